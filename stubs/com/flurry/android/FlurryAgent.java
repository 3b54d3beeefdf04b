// Stand-in for the Flurry analytics SDK, whose servers these machines cannot reach.
// It has just the calls that showall makes, and they send nothing anywhere.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	public static void setLogEnabled(boolean enabled) {
	}

	/**
	 * Empty in this stub and the key is ignored, whereas Flurry's init starts its SDK with that
	 * key.
	 */
	public static void init(Context context, String apiKey) {
	}

	public static void onStartSession(Context context) {
	}

	public static void onEndSession(Context context) {
	}
}
