package pl.bramevex.myconf.gson.model.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A push message kept in the inbox: stored as Gson JSON in SharedPreferences, one entry per id.
 */
public class DetailedPushMessage {

	/**
	 * The preferences file name; renaming it leaves every saved message behind.
	 */
	private static final String INBOX = "inbox";

	private String id;
	private Long timestamp;
	private String title;
	private String body;
	private String action;
	private String congress;

	public DetailedPushMessage(String id, Long timestamp, String title, String body, String action, String congress) {
		this.id = id;
		this.timestamp = timestamp;
		this.title = title;
		this.body = body;
		this.action = action;
		this.congress = congress;
	}

	/**
	 * Saves the message in the inbox; a message saved earlier with the same id is replaced.
	 */
	public void save(Context context) {
		// commit writes before returning, so a getAll straight after sees the message; keying by
		// id makes a repeated id replace the earlier entry.
		inbox(context).edit().putString(id, new Gson().toJson(this)).commit();
	}

	/**
	 * @return Every saved message, newest first.
	 */
	public static List<DetailedPushMessage> getAll(Context context) {
		List<DetailedPushMessage> messages = new ArrayList<>();
		Gson gson = new Gson();
		// Each value in this file is taken to be a JSON string; any other type fails the cast.
		for(Object json : inbox(context).getAll().values()) {
			messages.add(gson.fromJson((String) json, DetailedPushMessage.class));
		}
		// Every saved message needs a timestamp, or this comparison throws.
		messages.sort((a, b) -> b.timestamp.compareTo(a.timestamp));
		return messages;
	}

	private static SharedPreferences inbox(Context context) {
		return context.getSharedPreferences(INBOX, Context.MODE_PRIVATE);
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}
}
