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
 * 油品油枪列表适配类 @ClassName: OilGunAdapter
 */
public class OilGunAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public OilGunAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Stores the index only, so call notifyDataSetChanged afterwards. -1 marks no item.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		// 补足空白格，使总数为5的倍数
		int temp = items.size();
		// Pads the count to a multiple of 5. For example, 7 items give 5 - 2 = 3 extra cells, 10
		// in all; 10 items or none need no extra cell.
		int other = (5 - (temp % 5)) % 5;
		return temp + other;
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
		OilGunHolder holder;
		if (convertView == null) {
			holder = new OilGunHolder(this);
			convertView = inflater.inflate(R.layout.item_select_oilgun, parent, false);
			holder.gunView = (TextView) convertView.findViewById(R.id.textView_item_oilGun);
			convertView.setTag(holder);
		} else {
			holder = (OilGunHolder) convertView.getTag();
		}

		// Positions past the list are padding cells with no data, so items.get is only called
		// within range, and a recycled view is blanked for them.
		if (position >= 0 && position < items.size()) {
			// Colours are set in both branches because recycled views keep the previous row's
			// colours.
			if (selectedPosition == position) {
				holder.gunView.setTextColor(Color.WHITE);
				holder.gunView.setBackgroundColor(context.getResources().getColor(R.color.top_base02));
			} else {
				holder.gunView.setTextColor(context.getResources().getColor(R.color.typeface_01));
				holder.gunView.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
			holder.gunView.setText(items.get(position));
		} else {
			holder.gunView.setText("");
			holder.gunView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

}
