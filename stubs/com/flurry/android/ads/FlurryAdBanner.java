// Stand-in for the Flurry ads SDK's banner, whose ad servers these machines cannot reach.
// It has just the calls that showall makes; the banner space stays empty.
package com.flurry.android.ads;

import android.content.Context;
import android.view.ViewGroup;

public class FlurryAdBanner {

	/**
	 * This constructor keeps none of its arguments, whereas Flurry's banner binds to the given
	 * context, view group and ad space.
	 */
	public FlurryAdBanner(Context context, ViewGroup banner, String adSpaceName) {
	}

	public void fetchAndDisplayAd() {
	}
}
