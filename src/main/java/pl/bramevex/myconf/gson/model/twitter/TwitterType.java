package pl.bramevex.myconf.gson.model.twitter;

/**
 * Definitions of twitter types to differentiate the data source
 */
public enum TwitterType {
	/**
	 * CHANNEL and TAG separate the two kinds of source.
	 */
	CHANNEL, TAG
}
