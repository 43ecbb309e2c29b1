/*
 * Row holder shared by all CommonAdapter subclasses: it inflates a row once, stores itself in the
 * row's tag and caches child views by id. get is the entry point. It returns a new holder for a
 * null convertView, or the tagged holder with its position replaced, so getPosition matches the
 * row being bound.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder，保存在行视图的tag中
 * @ClassName: ViewHolder
 */
public class ViewHolder {
	// 已查找过的组件
	private SparseArray<View> views;
	private View convertView;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.views = new SparseArray<View>();
		this.position = position;
		// Passing parent with attachToRoot false keeps the layout params from the row layout
		// without adding the row to the parent.
		this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		convertView.setTag(this);
	}

	/**
	 * 取得一行的ViewHolder，复用时只更新位置
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// This assumes convertView was inflated here for the same layout, since any other tag
		// fails the cast.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.position = position;
		return holder;
	}

	public View getConvertView() {
		return convertView;
	}

	/**
	 * 通过id取得组件，第一次查找后缓存
	 */
	public View getView(int id) {
		View view = views.get(id);
		// An id that is not found caches null, so the lookup runs again on the next call.
		if (view == null) {
			view = convertView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public void setText(int id, String text) {
		TextView textView = (TextView) getView(id);
		textView.setText(text);
	}

	public void setImageResource(int id, int resId) {
		ImageView imageView = (ImageView) getView(id);
		imageView.setImageResource(resId);
	}

	public int getPosition() {
		return position;
	}
}
