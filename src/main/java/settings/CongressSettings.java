package settings;

/**
 * The congress the user selected.
 */
public class CongressSettings {

	/**
	 * 0 means no congress was selected yet.
	 */
	private final int congressId;

	public CongressSettings(int congressId) {
		this.congressId = congressId;
	}

	public int getCongressId() {
		return congressId;
	}
}
