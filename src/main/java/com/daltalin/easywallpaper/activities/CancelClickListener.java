/*
 * Negative button of the exit dialog; the dialog closes and the activity stays open.
 */
package com.daltalin.easywallpaper.activities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener{
	final FlashActivity activity;

	CancelClickListener(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
