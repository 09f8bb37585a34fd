/*
 * Feeds the first horizontal list the same way: one inflated row per resource ID, with the image
 * set as the row's background. Recycled rows keep their holder in the view tag.
 */
package com.daltalin.easywallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalin.easywallpaper.R;

public class CgAdapter extends BaseAdapter {
	Context context;
	int[] resIds;

	public CgAdapter(Context context, int[] resIds) {
		this.context = context;
		this.resIds = resIds;
	}

	@Override
	public int getCount() {
		return resIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The boxed position stands in for the item; the activity resolves it through its own
		// arrays.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CgViewHolder cgViewHolder;
		// Inflation and the findViewById lookup happen only when no recycled row is supplied.
		if (convertView == null) {
			cgViewHolder = new CgViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater
					.inflate(R.layout.cg_horizonal_item, null);
			cgViewHolder.imageView = convertView
					.findViewById(R.id.image_item);
			convertView.setTag(cgViewHolder);
		} else {
			cgViewHolder = (CgViewHolder) convertView.getTag();
		}
		// Always rebound, since a reused row still carries the background of its old position.
		cgViewHolder.imageView.setBackgroundResource(resIds[position]);
		return convertView;
	}

}
