package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.SortModel;

/**
 * 按首字母分组的汽车品牌列表adapter
 * @ClassName: BrandListAdapter
 */
public class BrandListAdapter extends BaseAdapter {
	private Context context;
	private List<SortModel> items;
	private LayoutInflater inflater;

	public BrandListAdapter(Context context, List<SortModel> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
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
			convertView = inflater.inflate(R.layout.item_brand, parent, false);
			holder.letterView = (TextView) convertView.findViewById(R.id.textView_item_letter);
			holder.brandView = (TextView) convertView.findViewById(R.id.textView_item_brand);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		SortModel model = items.get(position);
		// 该分组的第一项显示首字母
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(model.getSortLetters());
		} else {
			holder.letterView.setVisibility(View.GONE);
		}
		holder.brandView.setText(model.getName());
		return convertView;
	}

	/**
	 * 根据首字母取得其第一次出现的位置，没有则返回-1
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < items.size(); i++) {
			char firstChar = items.get(i).getSortLetters().toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 取得该位置的首字母
	 */
	public int getSectionForPosition(int position) {
		return items.get(position).getSortLetters().charAt(0);
	}

	private static class Holder {
		TextView letterView;
		TextView brandView;
	}

}
