/*
 * Lists the saved push messages as two-line rows, with the title in text1 and the body in text2,
 * in the newest-first order that DetailedPushMessage.getAll returns. The list is built once in
 * onCreate, so a message saved later shows only when the activity is created again.
 */
package pl.bramevex.myconf.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.bramevex.myconf.gson.model.push.DetailedPushMessage;

/**
 * The inbox: every saved push message, newest first, each row its title and body.
 */
public class InboxSherlockFragmentActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<Map<String, String>> rows = new ArrayList<>();
		for(DetailedPushMessage message : DetailedPushMessage.getAll(this)) {
			Map<String, String> row = new HashMap<>();
			row.put("title", message.getTitle());
			row.put("body", message.getBody());
			rows.add(row);
		}
		// The from-keys must match the row map keys above. SimpleAdapter looks each one up per
		// row, and its getItem returns the row map, which the service test reads.
		setListAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] {"title", "body"}, new int[] {android.R.id.text1, android.R.id.text2}));
	}
}
