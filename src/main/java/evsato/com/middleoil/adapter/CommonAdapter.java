/*
 * Base list adapter that serves count, items and position-as-id from a list given by the caller.
 * In getView it gets a new or recycled ViewHolder for layoutId and hands it to the subclass's
 * convert. The list is held by reference, so changes to it appear once the adapter is notified.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器，子类只需在 convert 中给一行赋值
 * @ClassName: CommonAdapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> data;
	// 每一行的布局
	protected int layoutId;

	public CommonAdapter(Context context, List<T> data, int layoutId) {
		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id follows the slot rather than the item across insertions or
		// removals.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView inflates a new row; otherwise the holder in its tag is reused with
		// its position updated.
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
		convert(viewHolder, getItem(position));
		return viewHolder.getConvertView();
	}

	/**
	 * 给一行的组件赋值
	 */
	public abstract void convert(ViewHolder viewHolder, T entity);

}
