package util;

/**
 * A new channel id gets a fresh channel at default importance.
 */
public class Constants {

	/** Id of the channel that push notifications are posted on. */
	public static final String NOTIFICATION_CHANNEL = "c4me_notifications";
}
