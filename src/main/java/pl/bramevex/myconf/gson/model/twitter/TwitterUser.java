/*
 * Serializable author data of a tweet: display name, profile image URL and username.
 */
package pl.bramevex.myconf.gson.model.twitter;

import java.io.Serializable;

/**
 * Represents the user object associated with a tweet. 
 */
public class TwitterUser implements Serializable {

	private String displayname;
	private String profileImageUrl;
	private String username;
	
	/**
	 * The arguments come in the order username, image URL, token, display name, which differs from
	 * the field order, so callers must pass the display name last.
	 */
	public TwitterUser(String username, String profileImageUrl, String accessToken, String displayname) {
		this.username = username;
		this.profileImageUrl = profileImageUrl;
		this.displayname = displayname;
	}
	
	public String getDisplayname() {
		return displayname;
	}
	
	public String getProfileImageUrl() {
		return profileImageUrl;
	}
	
	public String getUsername() {
		return username;
	}
	
	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}
	
	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		// Prints username, image URL and display name, each quoted, for example
		// TwitterUser{username='a', profileImageUrl='b', displayname='c'}.
		return "TwitterUser{" +
				"username='" + username + '\'' +
				", profileImageUrl='" + profileImageUrl + '\'' +
				", displayname='" + displayname + '\'' +
				'}';
	}
}
