/*
 * Checks that WebViewFormatted turns plain text into an HTML page, with URLs made into links and
 * other markup characters escaped, and that the page uses the bundled Roboto Light font. It also
 * checks that a tapped link goes to an ACTION_VIEW activity rather than loading in the view, and
 * that a toast appears when nothing can open it.
 */
package pl.bramevex.myconf.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewFormattedTest {

	private static final String URL = "https://example.org/a?b=1";

	@Test
	public void showsEscapedTextWithLinksThatOpenElsewhere() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		WebViewFormatted view = new WebViewFormatted(activity, Robolectric.buildAttributeSet().build());
		view.showFormattedText("See " + URL + " & <more>");

		String page = shadowOf(view).getLastLoadDataWithBaseURL().data;
		// The URL is wrapped in an anchor and keeps its own characters. The text's & and angle
		// brackets are escaped, so "<more>" can't become a tag.
		assertTrue(page, page.contains("See <a href=\"" + URL + "\">" + URL + "</a> &amp; &lt;more&gt;"));
		assertTrue(page.contains("file:///android_asset/font/Roboto-Light.ttf"));

		WebViewClient client = shadowOf(view).getWebViewClient();
		// Returning true means the WebView doesn't navigate itself. The started intent below
		// carries the link instead.
		assertTrue(client.shouldOverrideUrlLoading(view, URL));
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(URL, opened.getDataString());

		// With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
		// when no activity matches the intent, and the test expects a toast in its place.
		shadowOf(activity.getApplication()).checkActivities(true);
		client.shouldOverrideUrlLoading(view, URL);
		assertEquals("No application can open this link.", ShadowToast.getTextOfLatestToast());
	}
}
