package evsato.com.middleoil.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SecondGridClickListener implements AdapterView.OnItemClickListener {

	final TextGridAdapter firstAdapter;
	final TextGridAdapter secondAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clears the other Chinese grid's mark first. This listener also writes selectedFirst, so
		// it replaces a pick made in the other grid.
		firstAdapter.setSelectedPosition(-1);
		firstAdapter.notifyDataSetChanged();

		secondAdapter.setSelectedPosition(position);
		secondAdapter.notifyDataSetChanged();

		owner.selectedFirst = (String) items.get(position);
	}

	SecondGridClickListener(CarSelectPagerAdapter owner, TextGridAdapter ad01, TextGridAdapter ad02,
			List items) {
		this.owner = owner;
		this.firstAdapter = ad01;
		this.secondAdapter = ad02;
		this.items = items;
	}

	final CarSelectPagerAdapter owner;
	final List items;
}
