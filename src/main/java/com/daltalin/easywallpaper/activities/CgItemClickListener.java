/*
 * Handles taps in the first image list by previewing the tapped image and recording its resource
 * ID as the wallpaper to set.
 */
package com.daltalin.easywallpaper.activities;

import android.view.View;
import android.widget.AdapterView;

class CgItemClickListener implements AdapterView.OnItemClickListener {
	final FlashActivity activity;

	CgItemClickListener(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The list's adapter is built from cgRawIds itself, so the thumbnail and the chosen image
		// always share one index.
		activity.flashImage
				.setBackgroundResource(activity.cgRawIds[position]);
		activity.selectedWallpaper = activity.cgRawIds[position];
	}
}
