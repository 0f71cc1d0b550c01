package pl.bramevex.myconf.app;

import android.app.Application;
import android.content.res.Resources;

import com.google.firebase.messaging.FirebaseMessaging;

import pl.bramevex.hepa2023.R;

import u8.c_2;
import u8.d_2;
import u8.e_2;

import y8.b_2;

/**
 * Application subclass that sets up messaging and the image loader once per process and keeps
 * static handles to itself and its resources.
 */
public class C4meApp extends Application {

	private static C4meApp instance;
	private static Resources resources;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		FirebaseMessaging.getInstance().E("android");
		
		/**
		 * Default display options and global configuration.
		 * **/
		c_2 defaultOptions = new c_2.b_2()
		.y(new b_2())
		.A(true)
		.D(R.drawable.unknown)
		.u(true)
		.v(true)
		.t();
		
		e_2 configuration = new e_2.b_2(getApplicationContext())
		.u(defaultOptions)
		.v(100)				
		.t();
		
		d_2.h().i(configuration);
		
		// These statics are set only here, so getResources2 returns null if called before onCreate
		// has run.
		instance = this;
		resources = getResources();
	}

	public static Resources getResources2() {
		return resources;
	}
}
