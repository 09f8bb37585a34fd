// Stand-in for the Google Mobile Ads SDK (obfuscated names as the app calls them): no ad network here.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner view: it loads nothing and draws nothing. */
public class f extends View {
	public f(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(e size) {
	}

	public void a(d request) {
	}
}
