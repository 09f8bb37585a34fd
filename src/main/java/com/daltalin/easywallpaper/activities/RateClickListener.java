/*
 * Neutral button of the exit dialog: opens the app's store details page through an ACTION_VIEW
 * intent.
 */
package com.daltalin.easywallpaper.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateClickListener implements DialogInterface.OnClickListener{
	final FlashActivity activity;

	RateClickListener(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.daltalin.easywallpaper");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// startActivity throws ActivityNotFoundException if no installed app can handle this URI.
		activity.startActivity(it);
	}
}
