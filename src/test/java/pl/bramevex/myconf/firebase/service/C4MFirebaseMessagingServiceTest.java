/*
 * Feeds data pushes straight to the messaging service, with congress 42 selected, and checks what
 * ends up in the inbox and in the notification tray. A push is saved whenever its numbers parse.
 * It is notified only when its topic and congress match the selection and its action opens the
 * inbox, and its notification's tap opens the inbox with the congress id. A push with a bad or
 * missing number is dropped entirely, and repeated push data collapses into one stored message.
 */
package pl.bramevex.myconf.firebase.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.bramevex.myconf.activities.InboxSherlockFragmentActivity;
import pl.bramevex.myconf.gson.model.push.DetailedPushMessage;
import notification.NotificationHelper;
import settings.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class C4MFirebaseMessagingServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * setupService creates the service and calls its onCreate before any test pushes to it.
	 */
	private final C4MFirebaseMessagingService service = Robolectric.setupService(C4MFirebaseMessagingService.class);

	@Before
	public void selectCongress42() {
		// commit writes synchronously, so the service sees 42 on the first push in every test.
		app.getSharedPreferences(SettingsManager.PREFERENCES, Context.MODE_PRIVATE).edit()
				.putInt(SettingsManager.CONGRESS_ID, 42).commit();
	}

	/**
	 * The title and body are derived from the timestamp, so the inbox rows can be told apart. A
	 * null argument is stored as a null map value, which HashMap and the RemoteMessage stub's
	 * builder both keep.
	 */
	private void push(String timestamp, String action, String topic, String congressId) {
		Map<String, String> data = new HashMap<>();
		data.put("title", "Title " + timestamp);
		data.put("body", "Body " + timestamp);
		data.put("timestamp", timestamp);
		data.put("action", action);
		data.put("topic", topic);
		data.put("congressId", congressId);
		service.onMessageReceived(new RemoteMessage.Builder("C4ME").setData(data).build());
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void matchingPushIsSavedNotifiedAndOpensTheInbox() {
		// All three markers agree with the selected congress: topic C4ME42, congressId 42 and the
		// inbox action.
		push("1700000000", "c4me_open_inbox", "C4ME42", "42");

		assertEquals(1, DetailedPushMessage.getAll(app).size());
		assertEquals(1, notifications().size());
		Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
		assertEquals(InboxSherlockFragmentActivity.class.getName(), tap.getComponent().getClassName());
		// The default 0 stands in for a missing extra, so 42 proves that the selected congress was
		// attached.
		assertEquals(42, tap.getIntExtra(NotificationHelper.EXTRA_CONGRESS_ID, 0));
		ListAdapter rows = Robolectric.buildActivity(InboxSherlockFragmentActivity.class, tap).setup().get().getListAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("Title 1700000000", ((Map<?, ?>) rows.getItem(0)).get("title"));
	}

	@Test
	public void otherCongressOrActionIsSavedButNotNotified() {
		// This push is for congress 7, and the next has a non-inbox action. Each is still saved,
		// which shows that saving happens whatever the notification decision.
		push("1", "c4me_open_inbox", "C4ME7", "7");
		push("2", "other_action", "C4ME42", "42");

		assertEquals(2, DetailedPushMessage.getAll(app).size());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void badOrMissingNumberIsDropped() {
		// A non-numeric timestamp, a missing timestamp and a non-numeric congressId each leave
		// nothing saved and nothing posted.
		push("not a number", "c4me_open_inbox", "C4ME42", "42");
		push(null, "c4me_open_inbox", "C4ME42", "42");
		push("3", "c4me_open_inbox", "C4ME42", "x");

		assertTrue(DetailedPushMessage.getAll(app).isEmpty());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void sameIdSavedTwiceIsOneMessageNewestFirst() {
		push("5", "other_action", "C4ME42", "42");
		push("9", "other_action", "C4ME42", "42");
		// This repeats the first push's data and is expected to land under the same id, so the
		// save replaces that entry instead of adding one.
		push("5", "other_action", "C4ME42", "42");

		List<DetailedPushMessage> inbox = DetailedPushMessage.getAll(app);
		assertEquals(2, inbox.size());
		// getAll sorts by timestamp in descending order, so 9 comes before 5.
		assertEquals("Title 9", inbox.get(0).getTitle());
	}
}
