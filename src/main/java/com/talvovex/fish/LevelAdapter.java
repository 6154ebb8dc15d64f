package com.talvovex.fish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter for the level grid. The item and the id are both simply the position.
 */
public class LevelAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private int unlockedCount;
	private int totalCount;

	/**
	 * Constructor
	 * 
	 * @param c
	 *            - Activity Context
	 * @param totalCount
	 *            - the number of items for the adapter
	 * @param unlockedCount
	 *            - the number of items that should be unlocked
	 */
	public LevelAdapter(Context c, int unlockedCount, int totalCount) {
		inflater = LayoutInflater.from(c);
		// The constructor takes the unlocked count first and the total count second.
		this.unlockedCount = unlockedCount;
		this.totalCount = totalCount;
	}

	public int getCount() {
		return totalCount;
	} // end getCount

	public Object getItem(int position) {
		return position;
	} // end getItem

	public long getItemId(int position) {
		return position;
	} // end getItemId

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled views keep their holder, so both branches below must set the background and the
		// text again.
		if (convertView == null) {
			// inflate a new view tree
			convertView = inflater.inflate(R.layout.grid_view_item, parent,
					false);

			// create a new ViewHolder
			holder = new ViewHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.descriptionText);

			// set the view's tag to hold the holder
			convertView.setTag(holder);

		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}
		// Unlocked cells show the 1-based level number, for example position 0 shows "1". Locked
		// cells show an empty label.
		if (position <= unlockedCount) { // here is where your set unlocked
											// images!!
			holder.label.setBackgroundResource(R.drawable.unlocked);
			holder.label.setText(position + 1 + "");
		} else {
			holder.label.setBackgroundResource(R.drawable.locked);
			holder.label.setText("");
		}
		return convertView;
	} // end getView

	// Holder Pattern for better performance
	static class ViewHolder {
		TextView label;
	} // end ViewHolder
} // end LevelAdapter class
