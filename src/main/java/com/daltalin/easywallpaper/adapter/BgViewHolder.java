/*
 * Caches a row's image view so recycled rows skip findViewById.
 */
package com.daltalin.easywallpaper.adapter;

import android.widget.ImageView;

class BgViewHolder {
	ImageView imageView;
	final BgAdapter adapter;

	BgViewHolder(BgAdapter adapter) {
		this.adapter = adapter;
	}
}
