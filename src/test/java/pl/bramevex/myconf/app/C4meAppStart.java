/*
 * Drives the app once under Robolectric and prints each stage to standard output instead of
 * asserting. It reports the subscribed topics and the image loader state, can select a congress
 * from a system property, and then feeds each push from a JSON file to the messaging service. When
 * a push posts a new notification, its title and text are printed and its tap intent is kept. At
 * the end it builds the activity that the last kept intent, or else the launch intent, names, and
 * prints its list rows; that activity must be a ListActivity.
 */
package pl.bramevex.myconf.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pl.bramevex.myconf.firebase.service.C4MFirebaseMessagingService;
import settings.SettingsManager;

/**
 * The start command (see README): runs the app in Robolectric as a phone would and prints what it
 * shows. Out of the default test run; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class C4meAppStart {

	@Test
	public void start() throws Exception {
		// Sends the app's android.util.Log output, including Logger's, to standard output
		// alongside the printed stages.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Subscribed topics: " + FirebaseMessaging.getInstance().getTopics());
		System.out.println("Image loader ready: " + ImageLoader.getInstance().isInited());

		// Reads the JVM system property "congress", as in -Dcongress=42. When it is absent,
		// nothing is written and the selection stays whatever the preferences already hold, which
		// is 0 on a fresh run.
		Integer congress = Integer.getInteger("congress");
		if(congress != null) {
			app.getSharedPreferences(SettingsManager.PREFERENCES, Context.MODE_PRIVATE).edit()
					.putInt(SettingsManager.CONGRESS_ID, congress).commit();
		}
		System.out.println("Selected congress: " + SettingsManager.getCongressSettings(app).getCongressId());

		List<Map<String, String>> pushes;
		// The path comes from the "pushes" property and defaults to stubs/pushes.json. The file
		// must be a JSON array of string-to-string objects, each one push's data map.
		try(Reader reader = new FileReader(System.getProperty("pushes", "stubs/pushes.json"))) {
			pushes = new Gson().fromJson(reader, new TypeToken<List<Map<String, String>>>() {}.getType());
		}
		C4MFirebaseMessagingService service = Robolectric.setupService(C4MFirebaseMessagingService.class);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// This fallback is used only when no push posts a notification. The launcher activity is
		// then opened instead.
		Intent open = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		for(Map<String, String> data : pushes) {
			// A count taken before each push tells whether this push added a notification. A
			// notify that reuses an id already shown replaces it without growing the count, so it
			// prints nothing.
			int before = shadowOf(manager).size();
			System.out.println("Push: " + data);
			service.onMessageReceived(new RemoteMessage.Builder("C4ME").setData(data).build());
			if(shadowOf(manager).size() > before) {
				Notification notification = shadowOf(manager).getAllNotifications().get(before);
				System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
						+ " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
				// Each new notification's tap intent overwrites the last one. The inbox is
				// therefore opened exactly as the latest notification would open it, congress
				// extra included.
				open = shadowOf(notification.contentIntent).getSavedIntent();
			}
		}

		// asSubclass throws ClassCastException when the named activity is not a ListActivity.
		// setup runs it through create, start and resume.
		ListActivity inbox = (ListActivity) Robolectric.buildActivity(
				Class.forName(open.getComponent().getClassName()).asSubclass(ListActivity.class), open).setup().get();
		ListView list = inbox.getListView();
		System.out.println("Inbox (" + list.getCount() + " messages):");
		for(int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, whose two TextViews hold
			// the bound values.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(android.R.id.text1)).getText()
					+ " | " + ((TextView) row.findViewById(android.R.id.text2)).getText());
		}
	}
}
