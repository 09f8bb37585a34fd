/*
 * Delayed task that shows the activity's interstitial ad, but only if it has finished loading.
 */
package com.daltalin.easywallpaper.activities;

class AdShowRunnable implements Runnable{
	final FlashActivity activity;

	AdShowRunnable(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}
	}
}
