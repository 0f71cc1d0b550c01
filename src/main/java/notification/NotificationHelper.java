package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import pl.bramevex.hepa2023.R;

import settings.CongressSettings;

/**
 * Posts the app's notifications.
 */
public class NotificationHelper {

	/** Extra of the opened activity's intent: the selected congress id. */
	public static final String EXTRA_CONGRESS_ID = "congressId";

	/**
	 * Posts one notification on the channel, creating the channel when it is missing; a tap opens
	 * activityClass with the selected congress id, and the extras when given, as intent extras.
	 */
	public static void showNotification(CongressSettings congressSettings,
										String message,
										String title,
										String ticker,
										int smallIcon,
										Class<?> activityClass,
										int notificationId,
										Context context,
										NotificationManager notificationManager,
										String channelId,
										Bundle extras,
										Uri sound,
										String bigTitle,
										int largeIcon) {
		// On Android 8 and later a notification posted to a channel that does not exist is not
		// shown, so the channel is created first.
		if(notificationManager.getNotificationChannel(channelId) == null) {
			notificationManager.createNotificationChannel(new NotificationChannel(channelId,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent intent = new Intent(context, activityClass);
		if(extras != null) {
			intent.putExtras(extras);
		}
		// Put after the caller's extras, so the selected congress id replaces any congressId those
		// extras carry.
		intent.putExtra(EXTRA_CONGRESS_ID, congressSettings.getCongressId());
		// The notificationId as request code keeps each notification's intent apart;
		// UPDATE_CURRENT gives a reused id the newest extras; Android 12 and later require a
		// mutability flag.
		PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder = new Notification.Builder(context, channelId)
				.setSmallIcon(smallIcon)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
				.setContentTitle(title)
				.setContentText(message)
				.setTicker(ticker)
				.setStyle(new Notification.BigTextStyle().setBigContentTitle(bigTitle).bigText(message))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		if(sound != null) {
			builder.setSound(sound);
		}
		// Posting again with the same notificationId replaces the shown notification.
		notificationManager.notify(notificationId, builder.build());
	}
}
