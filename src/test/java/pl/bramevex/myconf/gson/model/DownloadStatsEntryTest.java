/*
 * Checks that a download statistics entry describes the install. It covers the client name and
 * version, the OS and a device string built from Build fields, the selected congress, the current
 * time in seconds, and an install id that stays the same across entries and is serialized by Gson
 * under "uuid".
 */
package pl.bramevex.myconf.gson.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import pl.bramevex.myconf.gson.model.stats.DownloadStatsEntry;
import settings.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadStatsEntryTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private DownloadStatsEntry entry() {
		// Robolectric starts with empty preferences, so the congress passed here has id 0.
		return new DownloadStatsEntry.StatsBuilder(app, SettingsManager.getCongressSettings(app))
				.action("download").server("https://example.org").build();
	}

	@Test
	public void describesThisInstall() {
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setProduct("phone1");
		ShadowBuild.setModel("X2");
		DownloadStatsEntry entry = entry();

		assertEquals("MyConf 1.0", entry.getClient());
		assertEquals("Android", entry.getOs());
		// Manufacturer, product and then the model in parentheses.
		assertEquals("Acme phone1 (X2)", entry.getDevice());
		assertEquals(0, entry.getCongress());
		// The timestamp is in seconds, so the clock is divided by 1000. A one-minute tolerance
		// absorbs the delay between the two readings.
		assertTrue(Math.abs(System.currentTimeMillis() / 1000 - entry.getTimestamp()) < 60);
		assertTrue(new Gson().toJson(entry).contains("\"uuid\":\"" + entry.getUuid() + "\""));
		// A second, separately built entry must report the same install id as the first.
		assertEquals(entry.getUuid(), entry().getUuid());
	}

	@Test
	public void modelIsLeftOutWhenItRepeatsProductOrManufacturer() {
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setProduct("phone1");
		// When the model equals the product, and below the manufacturer, it adds nothing and is
		// left out.
		ShadowBuild.setModel("phone1");
		assertEquals("Acme phone1", entry().getDevice());
		ShadowBuild.setModel("Acme");
		assertEquals("Acme phone1", entry().getDevice());
	}
}
