/*
 * Shows a list of recharge amount strings as cells. The cell at selectedPosition gets a blue
 * background and white text; the rest get a white outlined background and the selected-text color.
 * Cells are recycled through a holder kept in the view tag.
 */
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

public class RechargeNumAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;
	public RechargeNumAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Takes effect only after the caller calls notifyDataSetChanged; -1 marks no cell.
	 */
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
		RechargeNumHolder holder;
		if (convertView == null) {
			holder = new RechargeNumHolder(this);
			convertView = inflater.inflate(R.layout.item_recharge_num, parent, false);
			holder.numberView = (TextView) convertView.findViewById(R.id.textView_item_rechargeNum);
			convertView.setTag(holder);
		} else {
			holder = (RechargeNumHolder) convertView.getTag();
		}
		// Both branches set the background and the color because a recycled cell may still carry
		// the selected style of another position.
		if(selectedPosition == position){
			holder.numberView.setBackgroundResource(R.drawable.shape_bg_btn_blue);
			holder.numberView.setTextColor(Color.WHITE);
		}else{
			holder.numberView.setBackgroundResource(R.drawable.shape_bg_btnstroke_white);
			holder.numberView.setTextColor(context.getResources().getColor(R.color.color_text_selected));
		}
		// Positions run from 0 to items.size() - 1, matching getCount, so every bound position has
		// data.
		holder.numberView.setText(items.get(position));
		return convertView;
	}

}
