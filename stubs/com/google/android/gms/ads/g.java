// Stand-in for the Google Mobile Ads SDK (obfuscated names as the app calls them): no ad network here.
package com.google.android.gms.ads;

import android.content.Context;

/** The interstitial: a request marks it loaded, showing it uses it up. */
public class g {
	private boolean loaded;

	public g(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(d request) {
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		loaded = false;
	}
}
