/*
 * Checks the Twitter model classes without Robolectric. It confirms that Gson fills nested users,
 * media, and retweeted and quoted tweets, and that a parsed list survives Java serialization. It
 * also checks how TwitterMetadata derives its last id from its posts, and that the stored one is
 * kept when there are none.
 */
package pl.bramevex.myconf.gson.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pl.bramevex.myconf.gson.model.twitter.Tweet;
import pl.bramevex.myconf.gson.model.twitter.TwitterMetadata;
import pl.bramevex.myconf.gson.model.twitter.TwitterType;
import pl.bramevex.myconf.gson.model.twitter.Tweets;

public class TweetsTest {

	/**
	 * Three tweets with ids 5, 9 and 7 are listed out of order. Only the first has nested objects,
	 * so the others exercise missing fields.
	 */
	private static final String JSON = "{\"tweets\":["
			+ "{\"id\":5,\"date\":\"2023-05-01\",\"content\":\"first\",\"user\":{\"username\":\"hepa\"},"
			+ "\"media\":[{\"fullUrl\":\"https://example.org/f.jpg\",\"type\":\"photo\"}],"
			+ "\"retweetedTweet\":{\"id\":2,\"content\":\"old\"},\"quotedTweet\":{\"id\":1}},"
			+ "{\"id\":9,\"content\":\"second\"},{\"id\":7,\"content\":\"third\"}]}";

	@Test
	public void parsesNestedTweetsAndFindsTheLastId() {
		Tweets tweets = new Gson().fromJson(JSON, Tweets.class);
		Tweet first = tweets.getTweets().get(0);
		assertEquals("hepa", first.getUser().getUsername());
		assertEquals("https://example.org/f.jpg", first.getMedia().get(0).getFullUrl());
		assertEquals("old", first.getRetweetedTweet().getContent());
		assertEquals(1, first.getQuotedTweet().getId());

		TwitterMetadata metadata = new TwitterMetadata(42, "hepa", true, tweets.getTweets(), 3, TwitterType.CHANNEL);
		// 9 is the largest id among 5, 9 and 7. It is neither the list's last id, 7, nor the
		// stored 3 passed in.
		assertEquals(9, metadata.getLastId());
		// Index 2 holding id 9 means the posts are now in ascending id order, 5, 7, 9, rather than
		// the order they were given in.
		assertEquals(9, metadata.getPosts().get(2).getId());
	}

	@Test
	public void tweetsWithUsersSurviveJavaSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject throws NotSerializableException unless Tweets and every object reachable
		// from it, including the nested user, are Serializable.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new Gson().fromJson(JSON, Tweets.class));
		}
		Tweets read = (Tweets) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("hepa", read.getTweets().get(0).getUser().getUsername());
	}

	@Test
	public void withNoPostsTheStoredLastIdStays() {
		List<Tweet> none = new ArrayList<>();
		// Both an empty list and a null list leave the stored 3 in place, with no exception.
		assertEquals(3, new TwitterMetadata(42, "hepa", true, none, 3, TwitterType.TAG).getLastId());
		assertEquals(3, new TwitterMetadata(42, "hepa", true, null, 3, TwitterType.TAG).getLastId());
	}
}
