/*
 * Binds plate keyboard strings into grid cells. The cell at selectedPosition gets white text on
 * the top_base02 color, and every other cell gets typeface_01 text on white. The selection is by
 * position and starts at -1, which highlights no cell.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import evsato.com.middleoil.R;

/**
 * 车牌选择键盘文字网格适配类，选中的格子蓝底白字 @ClassName: TextGridAdapter
 */
public class TextGridAdapter extends CommonAdapter<String> {
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public TextGridAdapter(Context context, List<String> items) {
		super(context, items, R.layout.item_text_grid);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public void convert(ViewHolder viewHolder, String text) {
		TextView textView = (TextView) viewHolder.getView(R.id.textView_item_grid);
		// Both branches set text and background colors, because a recycled cell may still carry
		// the selected look.
		if (viewHolder.getPosition() == selectedPosition) {
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundColor(context.getResources().getColor(R.color.top_base02));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.typeface_01));
			textView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		textView.setText(text);
	}
}
