/*
 * Handles incoming push payloads. Each received message is first logged field by field, then its
 * data map is turned into a DetailedPushMessage that is saved whatever its action. A system
 * notification that opens the inbox screen is raised only when the action is c4me_open_inbox and
 * the topic equals "C4ME" followed by the selected congress id. Parse and lookup failures are
 * logged, and the message is dropped without rethrowing.
 */
package pl.bramevex.myconf.firebase.service;

import android.app.NotificationManager;
import android.content.Context;

import settings.CongressSettings;
import settings.SettingsManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.NotificationHelper;

import pl.bramevex.hepa2023.R;
import pl.bramevex.myconf.activities.InboxSherlockFragmentActivity;
import pl.bramevex.myconf.gson.model.push.DetailedPushMessage;

import util.Constants;
import util.Logger;

public class C4MFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.debug("C4MFirebaseMessagingService", "From: " + message.getFrom());
        Logger.debug("C4MFirebaseMessagingService", "MessageId: " + message.getMessageId());
        Logger.debug("C4MFirebaseMessagingService", "CollapseKey: " + message.getCollapseKey());
        Logger.debug("C4MFirebaseMessagingService", "MessageType: " + message.getMessageType());
        Logger.debug("C4MFirebaseMessagingService", "SentTime: " + message.getSentTime());
        Logger.debug("C4MFirebaseMessagingService", "TTL: " + message.getTtl());
        Logger.debug("C4MFirebaseMessagingService", "To: " + message.getTo());
		
        if (message.getData() != null) {
        	try {
        		String title = message.getData().get("title");
        		String body = message.getData().get("body");
        		// Both timestamp and congressId must be decimal strings. A missing or malformed
        		// value throws NumberFormatException before anything is saved or shown.
        		long timestamp = Long.parseLong(message.getData().get("timestamp"));
		        String action = message.getData().get("action");
		        String fbTopic = message.getData().get("topic");
		        int congressId = Integer.parseInt(message.getData().get("congressId"));
		        // The timestamp is also used as the message's string identifier, and the congress
		        // is stored as "ID" plus its number, so congressId 7 becomes "ID7".
		        DetailedPushMessage pushMessage 
		        	= new DetailedPushMessage(String.valueOf(timestamp), 
		        							  timestamp,  
		        							  title, 
		        							  body, 
		        							  action, 
		        							  "ID" + congressId);

                Context context = getApplicationContext();
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
               
		        pushMessage.save(context);
				CongressSettings congressSettings = SettingsManager.getCongressSettings(context);
				int selectedCongressId = congressSettings.getCongressId();
				
				
				if("c4me_open_inbox".equals(action)) {
					// A missing topic field throws here, after the message has already been saved,
					// and ends in the NullPointerException handler. With selected congress 12,
					// only topic "C4ME12" passes.
					if(fbTopic.equals("C4ME" + selectedCongressId)) {
						NotificationHelper.showNotification(congressSettings, 
								 body,
								 title,
								 title,
								 R.drawable.c4me_512, 
								 InboxSherlockFragmentActivity.class, 
								 20, 
								 context, 
								 notificationManager,
								 Constants.NOTIFICATION_CHANNEL, 
								 null, 
								 null, 
								 title, 
								 R.drawable.ic_drawer);
					}
				}
			} catch (NullPointerException ex) {
				Logger.error("C4MFirebaseMessagingService", 
                         ex.getMessage() != null ? ex.getMessage() : "Something was null");
			} catch (NumberFormatException ex) {
				Logger.error("C4MFirebaseMessagingService", 
                         ex.getMessage() != null ? ex.getMessage() : "Can't parse the timestamp or congressId");
			} catch (Exception ex) {
				Logger.error("C4MFirebaseMessagingService", 
                         ex.getMessage() != null ? ex.getMessage() : "Something went very wrong!");
			}
        }
    }
}
