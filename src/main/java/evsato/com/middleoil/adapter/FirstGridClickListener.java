package evsato.com.middleoil.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FirstGridClickListener implements AdapterView.OnItemClickListener {

	final TextGridAdapter firstAdapter;
	final TextGridAdapter secondAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// firstAdapter is the other Chinese grid's adapter as wired by the pager adapter. Clearing
		// it keeps a single mark across both grids.
		firstAdapter.setSelectedPosition(-1);
		firstAdapter.notifyDataSetChanged();

		secondAdapter.setSelectedPosition(position);
		secondAdapter.notifyDataSetChanged();

		owner.selectedFirst = (String) items.get(position);
	}

	FirstGridClickListener(CarSelectPagerAdapter owner, TextGridAdapter ad01, TextGridAdapter ad02,
			List items) {
		this.owner = owner;
		this.firstAdapter = ad01;
		this.secondAdapter = ad02;
		this.items = items;
	}

	final CarSelectPagerAdapter owner;
	final List items;
}
