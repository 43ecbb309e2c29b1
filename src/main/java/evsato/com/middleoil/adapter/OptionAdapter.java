/*
 * Binds popup option strings into rows with at most one check, tracked by position through
 * setSelectedPosition. -1 leaves every row unchecked.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import evsato.com.middleoil.R;

/**
 * 弹窗选项列表的adapter，选中的一行打钩
 * @ClassName: OptionAdapter
 */
public class OptionAdapter extends CommonAdapter<String> {
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public OptionAdapter(Context context, List<String> items) {
		super(context, items, R.layout.item_popup_lovecar);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public void convert(ViewHolder viewHolder, String label) {
		viewHolder.setText(R.id.textView_select_loveCar, label);
		// Setting both states on every bind keeps reused rows from keeping an old check mark.
		viewHolder.getView(R.id.imagView_item_click)
				.setVisibility(viewHolder.getPosition() == selectedPosition ? View.VISIBLE : View.GONE);
	}
}
