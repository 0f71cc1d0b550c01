/*
 * Sets up process-wide state once, when the application starts. It subscribes the device to the
 * "android" messaging topic, installs one global image loader configuration, and keeps the
 * Resources object in a static field so code without a Context can read it through getResources2,
 * which returns null until onCreate has run.
 */
package pl.bramevex.myconf.app;

import android.app.Application;
import android.content.res.Resources;

import com.google.firebase.messaging.FirebaseMessaging;

import pl.bramevex.hepa2023.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class C4meApp extends Application {

	private static C4meApp instance;
	private static Resources resources;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		FirebaseMessaging.getInstance().subscribeToTopic("android");
		
		/**
		 * Default display options and global configuration.
		 * **/
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
		.displayer(new SimpleBitmapDisplayer())
		.resetViewBeforeLoading(true)
		.showImageOnLoading(R.drawable.unknown)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		
		// While loading, images show the unknown drawable, and they are cached both in memory and
		// on disk; the disk cache is capped at 100 files.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
		.defaultDisplayImageOptions(defaultOptions)
		.diskCacheFileCount(100)				
		.build();
		
		ImageLoader.getInstance().init(configuration);
		
		instance = this;
		resources = getResources();
	}

	public static Resources getResources2() {
		return resources;
	}
}
