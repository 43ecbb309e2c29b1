/*
 * Binds SortModel rows into a brand list grouped by first letter, where only the first row of each
 * letter group shows its letter header. convert asks getSectionForPosition for the row's letter
 * and getPositionForSection for the first index holding that letter. The header is visible only
 * when both agree, so the list must already be sorted by sort letter.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.SortModel;

/**
 * 按首字母分组的汽车品牌列表adapter，每组第一项显示首字母
 * @ClassName: BrandListAdapter
 */
public class BrandListAdapter extends CommonAdapter<SortModel> {

	public BrandListAdapter(Context context, List<SortModel> items) {
		super(context, items, R.layout.item_brand);
	}

	@Override
	public void convert(ViewHolder viewHolder, SortModel model) {
		// The position comes from the holder, which ViewHolder.get refreshes each time a row is
		// reused.
		int position = viewHolder.getPosition();
		// 该分组的第一项显示首字母
		boolean first = position == getPositionForSection(getSectionForPosition(position));
		viewHolder.getView(R.id.textView_item_letter).setVisibility(first ? View.VISIBLE : View.GONE);
		viewHolder.setText(R.id.textView_item_letter, model.getSortLetters());
		viewHolder.setText(R.id.textView_item_brand, model.getName());
	}

	/**
	 * 根据首字母取得其第一次出现的位置，没有则返回-1
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < data.size(); i++) {
			// This is a linear scan, so each header check costs one pass over the data. For
			// example, sort letters A, A, B with section 'B' return 2.
			if (data.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		// -1 never equals a real row position, so a missing section simply hides the header.
		return -1;
	}

	/**
	 * 取得该位置的首字母
	 */
	public int getSectionForPosition(int position) {
		// The first char is widened to an int, so section numbers are char codes, e.g. 'B' gives
		// 66.
		return data.get(position).getSortLetters().charAt(0);
	}
}
