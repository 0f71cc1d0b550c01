package pl.bramevex.myconf.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.bramevex.hepa2023.R;

/**
 * Renders usual text into HTML data.
 * Allows to load an external browser to open links.
 */
public class WebViewFormatted extends WebView {
	public WebViewFormatted(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public boolean showFormattedText(String text) {
		// Fully transparent, so the layout's background shows through the page.
		setBackgroundColor(Color.TRANSPARENT);
		loadHtmlData(buildHtmlPage(text));
		setLinkHandler();
		
		// Always true; callers cannot tell whether the page loaded.
		return true;
	}

	/**
	 * Loads up a minimal html page
	 */
	private void loadHtmlData(String htmlPage) {
		// With no base URL, relative links in the text cannot resolve; the font is loaded by its
		// absolute asset path.
		loadDataWithBaseURL( null, htmlPage, "text/html", "utf-8", null);
	}

	/**
	 * Set new link handler on links loading.
	 */
	private void setLinkHandler() {
		this.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			        getContext().startActivity(intent);
				} catch(ActivityNotFoundException ex) {
					Toast.makeText(getContext(), 
								   getContext().getString(R.string.activity_not_found_exception_msg), 
								   Toast.LENGTH_LONG).show();
				} catch(Exception ex) {
					// Suppress any other exception
				}
		        return true;
			}
		});
	}
	/**
	 * Wraps plain URLs found in the text into HTML links.
	 */
	private String linkifyText(String text) {
		// Null text renders as an empty body.
		if(text == null) {
			return "";
		}
		Pattern p = Patterns.WEB_URL;
		Matcher m = p.matcher(text);
		StringBuilder sb = new StringBuilder();
		int last = 0;
		while(m.find()) {
			sb.append(TextUtils.htmlEncode(text.substring(last, m.start())));
			String url = TextUtils.htmlEncode(m.group());
			sb.append("<a href=\"").append(url).append("\">").append(url).append("</a>");
			last = m.end();
		}
		sb.append(TextUtils.htmlEncode(text.substring(last)));
		
		return sb.toString();
	}


	/**
	 * The WebView needs a HTML string to render the content properly.
	 */
	private String buildHtmlPage(String text) {
        return "<html><style type=\"text/css\">" +
        		"@font-face {font-family: MyFont; font-style: bold; src: url(\"file:///android_asset/font/Roboto-Light.ttf\")} " +
        		"body { font-family: MyFont; font-size: medium; text-align: justify; color: black;}" +
        		"</style><body>" + linkifyText(text) + "</body></html>";
    }
	
}
