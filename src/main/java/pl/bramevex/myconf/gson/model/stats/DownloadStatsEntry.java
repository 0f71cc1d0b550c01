/*
 * Builds one statistics record about a download. The StatsBuilder constructor reads the stored
 * uuid, the app name and version, the OS release, a device description and the selected congress.
 * Callers can then override congress, action and server before build copies the builder's values
 * into a new entry through the private constructor. Entries can only be created through the
 * builder.
 */
package pl.bramevex.myconf.gson.model.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import settings.CongressSettings;
import settings.SettingsManager;

import java.util.Date;

import pl.bramevex.hepa2023.R;

import util.AppInfo;

/**
 * Represents a download stats entry. 
 * Uses Builder pattern to simplify 
 * the process of object creation.
 */ 
public class DownloadStatsEntry {

	private int congress;
	private String uuid;
	private String client;
	private String server;
	/**
	 * Seconds since the Unix epoch, not milliseconds.
	 */
	private long timestamp;
	private String device;
	private String os;	
	private String osVersion;
	private String action;
	private String id;
	
	public static class StatsBuilder {
		private String action;
		private String uuid;
		private String client;
		private String server;
		private String device;
		private String model;
		private String product;
		private String manufacturer;
		private int congress;
		private long timestamp;
		private String os;	
		private String osVersion;
		
		
		/**
		 * Collects client, device and congress information.
		 */
		public StatsBuilder(Context context, CongressSettings congressSettings) {
			// Read uuid
			SharedPreferences sharedPrefs = context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
			// The uuid comes from the private "chat_settings" preferences file, not from the
			// congress settings.
			uuid = SettingsManager.getUuid(sharedPrefs);
			
			// The client is the app name and the version name joined by one space.
			client = context.getString(R.string.app_name) + " " + AppInfo.getVersionName(context);
			os = "Android";
			osVersion = Build.VERSION.RELEASE;			
			device = Build.DEVICE;
			product = Build.PRODUCT;
			manufacturer = Build.MANUFACTURER;
			model = Build.MODEL;
			// Milliseconds are divided by 1000 using integer division, so 1234567 ms becomes 1234
			// s.
			timestamp = new Date().getTime() / 1000;
			
			// The device text joins manufacturer and product, and adds the model in parentheses
			// only when it differs from both. Null parts are skipped, and trim removes the leading
			// space. For example, manufacturer "maker", product "prod" and model "mdl" give "maker
			// prod (mdl)", while a model equal to the product gives "maker prod".
			StringBuilder stringBuilder = new StringBuilder();
			if(manufacturer != null) {
				stringBuilder.append(" ").append(manufacturer);
			}
			if(product != null) {
				stringBuilder.append(" ").append(product);
			}
			if(model != null && !model.equals(product) && !model.equals(manufacturer)) {
				stringBuilder.append(" (").append(model).append(")");
			}
			device = stringBuilder.toString().trim();
			
			// The congress id starts from the settings and can be replaced through congress(int)
			// or setCongress before build.
			congress = congressSettings.getCongressId();
		}
		
		/**
		 * Sets the congress id.
		 * @param congress The congress id.
		 * @return The updated StatsBuilder instance to allow chaining.
		 */
		public StatsBuilder congress(int congress) {
			this.congress = congress;
			return this;
		}
		
		/**
		 * Sets the action.
		 * @param action The action performed.
		 * @return The updated StatsBuilder instance to allow chaining.
		 */
		public StatsBuilder action(String action) {			
			// Action and server have no default and stay null unless they are set before build.
			this.action = action;
			return this;
		}
		
		
		/**
		 * Sets the server.
		 * @param server The server.
		 * @return The updated StatsBuilder instance to allow chaining.
		 */
		public StatsBuilder server(String server) {
			this.server = server;
			return this;
		}
		
		public String getAction() {
			return action;
		}

		public String getClient() {
			return client;
		}

		public int getCongress() {
			return congress;
		}

		public String getDevice() {
			return device;
		}

		public String getModel() {
			return model;
		}

		public String getOs() {
			return os;
		}

		public String getOsVersion() {
			return osVersion;
		}

		public String getProduct() {
			return product;
		}

		public String getServer() {
			return server;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public String getUuid() {
			return uuid;
		}

		/**
		 * Builds a DownloadStatsEntry object.
		 * @return DownloadStatsEntry object.
		 */
		public DownloadStatsEntry build() {
			// Values are copied at call time, so later builder changes don't alter an entry
			// already built, and build can be called more than once.
			return new DownloadStatsEntry(this);
		}


		public void setAction(String action) {
			this.action = action;
		}

		public void setClient(String client) {
			this.client = client;
		}

		public void setCongress(int congress) {
			this.congress = congress;
		}

		public void setDevice(String device) {
			this.device = device;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public void setOs(String os) {
			this.os = os;
		}

		public void setOsVersion(String osVersion) {
			this.osVersion = osVersion;
		}

		public void setProduct(String product) {
			this.product = product;
		}

		public void setServer(String server) {
			this.server = server;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}
	}
	
	/**
	 * Takes action, client, timestamp, congress, device, os, osVersion, server and uuid from the
	 * builder. Model, product and manufacturer reach the entry only through the combined device
	 * string.
	 */
	private DownloadStatsEntry(StatsBuilder builder) {
		action = builder.getAction();
		client = builder.getClient();
		timestamp = builder.getTimestamp();
		congress = builder.getCongress();
		device = builder.getDevice();
		os = builder.getOs();
		osVersion = builder.getOsVersion();
		server = builder.getServer();
		uuid = builder.getUuid();
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public String getClient() {
		return client;
	}
	
	public String getDevice() {
		return device;
	}
	
	public String getOs() {
		return os;
	}
	
	public String getOsVersion() {
		return osVersion;
	}
	
	/**
	 * @return The congress id.
	 */
	public int getCongress() {
		return congress;
	}
	
	
	/**
	 * @return The server.
	 */
	public String getServer() {
		return server;
	}
	
	/**
	 * @return The POSIX timestamp of the event.
	 */
	public long getTimestamp() {
		return timestamp;
	}
	
	
	/**
	 * @return A string representing the performed action
	 */
	public String getAction() {
		return action;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	
	public void setClient(String client) {
		this.client = client;
	}
	
	public void setCongress(int congress) {
		this.congress = congress;
	}
	
	public void setDevice(String device) {
		this.device = device;
	}
	
	public void setOs(String os) {
		this.os = os;
	}
	
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	
	public void setServer(String server) {
		this.server = server;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
