/*
 * Gson-mapped wrapper for a list of tweets read from the JSON key "tweets".
 */
package pl.bramevex.myconf.gson.model.twitter;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a collection of tweets.
 **/
public class Tweets implements Serializable {
	private static final long serialVersionUID = -5232136634009414613L;
	
	@SerializedName("tweets")
	private List<Tweet> tweets;
	
	public List<Tweet> getTweets() {
		return tweets;
	}
	
	public void setTweets(List<Tweet> tweets) {
		this.tweets = tweets;
	}
	
	@Override
	public String toString() {
		// Appends each tweet's content with no separator. A null list yields just the prefix.
		StringBuilder sb = new StringBuilder("Tweets object:");
		if(tweets != null) {
			for(Tweet tweet: tweets) {
				sb.append(tweet.getContent());
			}
		}
		return sb.toString();
	}
}
