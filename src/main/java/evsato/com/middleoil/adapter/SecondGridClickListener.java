/*
 * Handles taps in the second Chinese grid the same way as the first grid's listener. It clears the
 * first grid's mark, marks the tapped cell in this grid, and stores the tapped text in
 * selectedFirst, the same field the first grid writes.
 */
package evsato.com.middleoil.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class SecondGridClickListener implements AdapterView.OnItemClickListener {

	final TextGridAdapter otherAdapter;
	final TextGridAdapter ownAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		otherAdapter.setSelectedPosition(-1);
		otherAdapter.notifyDataSetChanged();

		ownAdapter.setSelectedPosition(position);
		ownAdapter.notifyDataSetChanged();

		owner.selectedFirst = items.get(position);
	}

	SecondGridClickListener(CarSelectPagerAdapter owner, TextGridAdapter otherAdapter,
			TextGridAdapter ownAdapter, List<String> items) {
		this.owner = owner;
		this.otherAdapter = otherAdapter;
		this.ownAdapter = ownAdapter;
		this.items = items;
	}

	final CarSelectPagerAdapter owner;
	final List<String> items;
}
