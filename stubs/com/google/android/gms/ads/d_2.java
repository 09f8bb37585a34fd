// Stand-in for the Google Mobile Ads SDK (obfuscated names as the app calls them): no ad network here.
package com.google.android.gms.ads;

/** Builds an ad request. */
public class d_2 {
	public d a() {
		return new d();
	}
}
