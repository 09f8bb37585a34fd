/*
 * Feeds the second horizontal list: one row per resource ID, each drawn as the background of an
 * inflated item view. Recycled views reuse the holder stored in their tag.
 */
package com.daltalin.easywallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalin.easywallpaper.R;

public class BgAdapter extends BaseAdapter {
	Context context;
	int[] resIds;

	public BgAdapter(Context context, int[] resIds) {
		this.context = context;
		this.resIds = resIds;
	}

	@Override
	public int getCount() {
		return resIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by position; callers map positions back to resource IDs
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BgViewHolder bgViewHolder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// image view is looked up once and cached.
		if (convertView == null) {
			bgViewHolder = new BgViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater
					.inflate(R.layout.bg_horizonal_item, null);
			bgViewHolder.imageView = convertView
					.findViewById(R.id.image_item);
			convertView.setTag(bgViewHolder);
		} else {
			bgViewHolder = (BgViewHolder) convertView.getTag();
		}
		// Set on every call because a recycled view still shows the image of its previous
		// position.
		bgViewHolder.imageView.setBackgroundResource(resIds[position]);
		return convertView;
	}

}
