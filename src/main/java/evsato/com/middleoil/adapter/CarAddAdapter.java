/*
 * Feeds a list of car entries into a list view. Each row shows the entry's name, plus a check icon
 * on the one row whose position matches selectedPosition. Rows are inflated once and then recycled
 * through a holder stored as the view tag, so every bind must set both the icon state and the
 * text.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.CarAddEntity;

/**
 * 添加常用车辆的adapter
 * @ClassName: CarAddAdapter
 */
public class CarAddAdapter extends BaseAdapter {
	private Context context;
	private List<CarAddEntity> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;


	/**
	 * Instantiates a new car add adapter.
	 * @param context the context
	 * @param items the items
	 */
	public CarAddAdapter(Context context, List<CarAddEntity> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Only stores the value; the caller must call notifyDataSetChanged for the check icon to move.
	 * Passing -1 clears the check.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * 返回数据总数
	 * 
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * <p>
	 * Title: getItem
	 * </p>
	 * 
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * <p>
	 * Title: getItemId
	 * </p>
	 * 
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids follow positions if the list is reordered.
		return position;
	}

	/**
	 * <p>
	 * Title: getView
	 * </p>
	 * 
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CarAddHolder holder;
		if (convertView == null) {
			holder = new CarAddHolder(CarAddAdapter.this);
			// 初始化holder
			convertView = inflater.inflate(R.layout.item_popup_lovecar, parent,
					false);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.imagView_item_click);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.textView_select_loveCar);
			// The holder kept as the tag lets a recycled row skip the findViewById lookups on its
			// next bind.
			convertView.setTag(holder);
		} else {
			holder = (CarAddHolder) convertView.getTag();
		}

		// Both branches are needed because a recycled row may still show the icon from the
		// position it held before.
		if(selectedPosition == position){
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		// 给组件赋值
		holder.nameView.setText(items.get(position)
				.getName());
		return convertView;
	}

}
