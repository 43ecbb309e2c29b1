package evsato.com.middleoil.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import evsato.com.middleoil.R;

/**
 * 车牌选择键盘文字网格适配类 @ClassName: TextGridAdapter
 */
public class TextGridAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public TextGridAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_text_grid, parent, false);
			textView = (TextView) convertView.findViewById(R.id.textView_item_grid);
			convertView.setTag(textView);
		} else {
			textView = (TextView) convertView.getTag();
		}

		if (selectedPosition == position) {
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundColor(context.getResources().getColor(R.color.top_base02));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.typeface_01));
			textView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
		textView.setText(items.get(position));
		return convertView;
	}

}
