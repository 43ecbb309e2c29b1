/*
 * Drives a two-page picker inside a popup. Page 0 holds two grids of Chinese options and a cancel
 * button; page 1 holds a letter grid with back and submit buttons. Grid taps are handled by
 * separate listener objects that write the chosen text into selectedFirst or selectedSecond on
 * this adapter. Submit joins the two fields into one string, hands it to the SelectCarListener
 * callback and dismisses the popup.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.widget.SelectCarListener;
import evsato.com.middleoil.widget.SelectCarPopupWindow;

public class CarSelectPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private List<View> pageViews;
	private Context context;
	private ViewPager pager;
	/**
	 * Both Chinese-grid listeners write this field, so it holds the text from whichever of the two
	 * grids was tapped last. Both fields start as empty strings.
	 */
	String selectedFirst = new String();
	String selectedSecond = new String();
	private SelectCarPopupWindow dialog;
	private SelectCarListener callback;

	public CarSelectPagerAdapter(Context context, ViewPager pager, SelectCarPopupWindow dialog, List<View> pages,
			SelectCarListener callback) {
		this.context = context;
		this.dialog = dialog;
		this.pager = pager;
		this.pageViews = pages;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return super.getPageTitle(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view is attached before its widgets are wired, and the same view is returned so
		// isViewFromObject can match it by identity.
		container.addView(pageViews.get(position));
		// Each call builds new grid adapters, so a page recreated after destroyItem shows no mark
		// even though the selected fields keep their earlier values.
		switch (position) {
		case 0:
			View viewOne = pageViews.get(position);
			GridView gridChinese01 = (GridView) viewOne.findViewById(R.id.gridView_select_chinese01);
			GridView gridChinese02 = (GridView) viewOne.findViewById(R.id.gridView_select_chinese02);
			Button btncancel = (Button) viewOne.findViewById(R.id.button_cancle);

			List<String> chinese01 = loadOptions(1);
			List<String> chinese02 = loadOptions(2);

			TextGridAdapter adapter01 = new TextGridAdapter(context, chinese01);
			TextGridAdapter adapter02 = new TextGridAdapter(context, chinese02);

			gridChinese01.setAdapter(adapter01);
			gridChinese02.setAdapter(adapter02);

			// Each listener gets the other grid's adapter first and its own second, so a tap in
			// grid 01 clears grid 02 and marks grid 01, and the reverse for grid 02.
			gridChinese01.setOnItemClickListener(new FirstGridClickListener(this, adapter02, adapter01, chinese01));
			gridChinese02.setOnItemClickListener(new SecondGridClickListener(this, adapter01, adapter02, chinese02));
			
			btncancel.setOnClickListener(this);
			break;
		case 1:
			View viewTwo = pageViews.get(position);
			GridView gridEnglish = (GridView) viewTwo.findViewById(R.id.gridView_select_english);
			Button btnback = (Button) viewTwo.findViewById(R.id.button_back);
			Button btnsubmit = (Button) viewTwo.findViewById(R.id.button_submit);

			List<String> english = loadOptions(3);

			TextGridAdapter adapterEn = new TextGridAdapter(context, english);

			gridEnglish.setAdapter(adapterEn);
			gridEnglish.setOnItemClickListener(new LetterClickListener(this, adapterEn, english));

			btnback.setOnClickListener(this);
			btnsubmit.setOnClickListener(this);
			break;
		}

		return pageViews.get(position);
	}

	// 移除页面
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view by position from the same list instantiateItem added from, rather than
		// using the passed object.
		container.removeView(pageViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	/**
	 * <p>
	 * Title: 获取数据
	 * </p>
	 * <p>
	 * Description: type取值：
	 * 1为第一种汉字，2为第二种汉字，3为字母
	 * </p>
	 * 
	 * 
	 * @param type
	 * @return List<String>
	 */
	public List<String> loadOptions(int type) {
		// Only types 1, 2 and 3 pick a string array. The array is copied into a new list that the
		// grid adapter and its click listener both share, so a tapped position indexes the same
		// entry in both.
		List<String> options = new ArrayList<String>();
		String[] temp = null;
		switch (type) {
		case 1:
			temp = context.getResources().getStringArray(R.array.carChinese01);
			break;
		case 2:
			temp = context.getResources().getStringArray(R.array.carChinese02);
			break;
		case 3:
			temp = context.getResources().getStringArray(R.array.letters);
			break;
		}
		for (int i = 0; i < temp.length; i++) {
			options.add(temp[i]);
		}
		return options;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cancle:
			// 关闭dialog
			dialog.dismiss();
			break;
		case R.id.button_back:
			// Switches back to the Chinese page without clearing either selection.
			pager.setCurrentItem(0);
			break;
		case R.id.button_submit:
			// The Chinese part always comes first and the letter second; a part whose grid was
			// never tapped contributes nothing.
			String showTextCarType = selectedFirst + selectedSecond;
			callback.onTextSelected(showTextCarType);
			// 关闭dialog
			dialog.dismiss();
			break;
		default:
			break;
		}

	}
}
