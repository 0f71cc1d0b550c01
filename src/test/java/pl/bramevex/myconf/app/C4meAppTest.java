/*
 * Checks that starting the app under Robolectric yields a C4meApp that has subscribed to the
 * "android" topic and initialized the image loader. It also checks that getResources2 resolves
 * app_name to "MyConf".
 */
package pl.bramevex.myconf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.bramevex.hepa2023.R;

@RunWith(RobolectricTestRunner.class)
public class C4meAppTest {

	@Test
	public void startSubscribesAndSetsUpTheImageLoader() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof C4meApp);
		assertTrue(FirebaseMessaging.getInstance().getTopics().contains("android"));
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals("MyConf", C4meApp.getResources2().getString(R.string.app_name));
	}
}
