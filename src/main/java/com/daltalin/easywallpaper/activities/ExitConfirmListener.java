/*
 * Positive button of the exit dialog: requests an interstitial ad, then closes the activity.
 */
package com.daltalin.easywallpaper.activities;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final FlashActivity activity;

	ExitConfirmListener(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This only schedules the ad, which is shown three seconds later, after finish() has run.
		activity.loadAds();
		activity.finish();
	}
}
