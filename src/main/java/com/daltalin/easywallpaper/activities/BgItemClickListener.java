/*
 * Handles taps in the second image list by previewing the tapped image full size and recording it
 * as the wallpaper to set.
 */
package com.daltalin.easywallpaper.activities;

import android.view.View;
import android.widget.AdapterView;

class BgItemClickListener implements AdapterView.OnItemClickListener {
	final FlashActivity activity;

	BgItemClickListener(FlashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// The position indexes bgRawIds, while the list's thumbnails come from bgDrawableIds, so
		// both arrays must keep the same order.
		activity.flashImage
				.setBackgroundResource(activity.bgRawIds[position]);
		activity.selectedWallpaper = activity.bgRawIds[position];
	}
}
