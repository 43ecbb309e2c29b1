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
import evsato.com.middleoil.entities.InvoiceEntity;

/**
 * 开票档案列表的adapter
 * @ClassName: InvoiceAdapter
 */
public class InvoiceAdapter extends BaseAdapter {
	private Context context;
	private List<InvoiceEntity> items;
	private LayoutInflater inflater;
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public InvoiceAdapter(Context context, List<InvoiceEntity> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}

	public void selectItem(int position) {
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
			convertView = inflater.inflate(R.layout.item_invoice, parent, false);
			holder.headView = (TextView) convertView.findViewById(R.id.textView_item_invoice);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.imageView_item_invoice);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		if (selectedPosition == position) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}
		// 发票抬头
		holder.headView.setText(items.get(position).getHead_name());
		return convertView;
	}

	private static class Holder {
		TextView headView;
		ImageView checkIcon;
	}

}
