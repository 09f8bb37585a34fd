package com.daltalin.easywallpaper.horizonallist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

// A horizontally scrolling list of thumbnails that reports the item tapped
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context) {
		super(context);
	}

	/**
	 * Inflating the view from a layout calls this two-argument constructor; XML use needs it.
	 */
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
