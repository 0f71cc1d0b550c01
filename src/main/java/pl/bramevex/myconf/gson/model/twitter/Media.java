/*
 * Serializable holder for one media attachment of a tweet: a full URL, a preview URL and a type
 * string. Its toString prints all three fields quoted, for logging.
 */
package pl.bramevex.myconf.gson.model.twitter;

import java.io.Serializable;

/**
 * Represents the media associated with a tweet.
 */
public class Media implements Serializable {

	private String fullUrl;
	private String previewUrl;
	private String type;
	
	public String getFullUrl() {
		return fullUrl;
	}
	
	public String getPreviewUrl() {
		return previewUrl;
	}
	
	public String getType() {
		return type;
	}
	
	public void setFullUrl(String fullUrl) {
		this.fullUrl = fullUrl;
	}
	
	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	@Override
	public String toString() {
		return "Media{"+
				"fullUrl='" + fullUrl + '\'' +
				", previewUrl='" + previewUrl + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
