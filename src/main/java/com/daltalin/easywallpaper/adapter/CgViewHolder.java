/*
 * Caches a row's image view so recycled rows skip findViewById.
 */
package com.daltalin.easywallpaper.adapter;

import android.widget.ImageView;

class CgViewHolder {
	ImageView imageView;
	final CgAdapter adapter;

	CgViewHolder(CgAdapter adapter) {
		this.adapter = adapter;
	}
}
