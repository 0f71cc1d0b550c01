/*
 * Holds per-congress settings for one Twitter source, either a channel or a tag, together with its
 * fetched posts and the highest tweet id seen.
 */
package pl.bramevex.myconf.gson.model.twitter;

import java.util.Collections;
import java.util.List;

/**
 * Metadata information about a twitter object (or profile)
 */
public class TwitterMetadata {

	private int congressId;
	private boolean enabled;
	private long lastId;
	private String name;
	private List<Tweet> posts;
	private TwitterType type;
	
	
	public TwitterMetadata(int congressId, 
						   String name, 
						   boolean enabled, 
						   List<Tweet> posts, 
						   long lastId, 
						   TwitterType type) {
		this.congressId = congressId;
		this.name = name;
		this.enabled = enabled;
		this.posts = posts;
		this.lastId = lastId;
		this.type = type;
	}
	
	
	/**
	 * When posts exist, this sorts them by id in ascending order, in place, and stores the largest
	 * id in lastId. With a null or empty list, the stored lastId is returned unchanged. For
	 * example, posts with ids 5, 9, 2 are reordered to 2, 5, 9, and 9 is returned.
	 */
	public long getLastId() {
		if(posts != null && posts.size() > 0) {
			Collections.sort(posts);
			lastId = Collections.max(posts).getId();
		}
		return lastId;
	}

	public int getCongressId() {
		return congressId;
	}

	public String getName() {
		return name;
	}

	public List<Tweet> getPosts() {
		return posts;
	}

	public TwitterType getType() {
		return type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setCongressId(int congressId) {
		this.congressId = congressId;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setLastId(long lastId) {
		this.lastId = lastId;
	}
	

	public void setName(String name) {
		this.name = name;
	}

	public void setPosts(List<Tweet> posts) {
		this.posts = posts;
	}
	
	public void setType(TwitterType type) {
		this.type = type;
	}
}
