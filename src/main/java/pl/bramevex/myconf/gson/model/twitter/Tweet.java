/*
 * Serializable model of one tweet, which may nest a retweeted or quoted Tweet, a TwitterUser and a
 * list of Media. Tweets are ordered by numeric id, so collections of them can be sorted and their
 * maximum found, as TwitterMetadata does to track the newest id.
 */
package pl.bramevex.myconf.gson.model.twitter;

import java.io.Serializable;
import java.util.List;

/**
 * Represents a Tweet object. 
 */
public class Tweet implements Serializable, Comparable<Tweet> {

	private String date;
	private long id;
	private Tweet retweetedTweet;
	private Tweet quotedTweet;
	private TwitterUser user;
	private String content;
	private List<Media> media;
	
	
	/**
	 * Ids are compared with Long.compare, so large ids cannot overflow and equal ids compare as 0.
	 * A null argument throws.
	 */
	@Override
	public int compareTo(Tweet tweet) {
		return Long.compare(getId(), tweet.getId());
	}
	
	public String getContent() {
		return content;
	}
	
	public String getDate() {
		return date;
	}
	
	public long getId() {
		return id;
	}
	
	public List<Media> getMedia() {
		return media;
	}
	
	public Tweet getQuotedTweet() {
		return quotedTweet;
	}
	
	public Tweet getRetweetedTweet() {
		return retweetedTweet;
	}
	
	public TwitterUser getUser() {
		return user;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public void setMedia(List<Media> media) {
		this.media = media;
	}
	
	public void setQuotedTweet(Tweet quotedTweet) {
		this.quotedTweet = quotedTweet;
	}
	
	public void setRetweetedTweet(Tweet retweetedTweet) {
		this.retweetedTweet = retweetedTweet;
	}
	
	public void setUser(TwitterUser user) {
		this.user = user;
	}
	
	/**
	 * The nested retweeted and quoted tweets are left out of this text.
	 */
	@Override
	public String toString() {
		return "Tweet{" +
				"date='" + date + '\'' +
				", id=" + id +
				", user=" + user +
				", content='" + content + '\'' +
				", media=" + media +
				'}';
	}
}
