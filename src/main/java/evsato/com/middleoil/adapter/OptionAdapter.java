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

/**
 * 弹出菜单选项的adapter
 * @ClassName: OptionAdapter
 */
public class OptionAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public OptionAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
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
		final Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_popup_lovecar, parent, false);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.imagView_item_click);
			holder.nameView = (TextView) convertView.findViewById(R.id.textView_select_loveCar);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (selectedPosition == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		holder.nameView.setText(items.get(position));
		return convertView;
	}

	private static class Holder {
		TextView nameView;
		ImageView checkIcon;
	}

}
