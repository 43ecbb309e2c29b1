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
import evsato.com.middleoil.entities.CarEntity;

/**
 * 爱车列表的adapter
 * @ClassName: CarListAdapter
 */
public class CarListAdapter extends BaseAdapter {
	private Context context;
	private List<CarEntity> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public CarListAdapter(Context context, List<CarEntity> items) {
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
			convertView = inflater.inflate(R.layout.item_love_car, parent, false);
			holder.plateView = (TextView) convertView.findViewById(R.id.textView_item_plate);
			holder.carView = (TextView) convertView.findViewById(R.id.textView_item_car);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.imageView_item_check);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (selectedPosition == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		CarEntity car = items.get(position);
		// 车牌号
		holder.plateView.setText(car.getPlate_number());
		// 品牌 车型 颜色
		holder.carView.setText(car.getCar_brand() + " " + car.getCar_type() + " " + car.getCar_color());
		return convertView;
	}

	private static class Holder {
		TextView plateView;
		TextView carView;
		ImageView checkIcon;
	}

}
