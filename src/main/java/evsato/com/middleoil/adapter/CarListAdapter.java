/*
 * Binds CarEntity rows to the plate and a space-joined brand, type and color line, with a check
 * mark only on the row whose position equals selectedPosition. setSelectedPosition only stores the
 * value, so the caller has to refresh the list before the mark moves.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.CarEntity;

/**
 * 爱车列表的adapter：车牌、品牌车型颜色，选中的一行打钩
 * @ClassName: CarListAdapter
 */
public class CarListAdapter extends CommonAdapter<CarEntity> {
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public CarListAdapter(Context context, List<CarEntity> items) {
		super(context, items, R.layout.item_love_car);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public void convert(ViewHolder viewHolder, CarEntity car) {
		viewHolder.setText(R.id.textView_item_plate, car.getPlate_number());
		// A null field appears as the text null in this line, because of string concatenation.
		viewHolder.setText(R.id.textView_item_car, car.getCar_brand() + " " + car.getCar_type() + " " + car.getCar_color());
		viewHolder.getView(R.id.imageView_item_check)
				.setVisibility(viewHolder.getPosition() == selectedPosition ? View.VISIBLE : View.GONE);
	}
}
