/*
 * Handles taps in the first Chinese grid of the car picker. It moves the single mark into this
 * grid and records the tapped text as the owner's selectedFirst.
 */
package evsato.com.middleoil.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FirstGridClickListener implements AdapterView.OnItemClickListener {

	final TextGridAdapter otherAdapter;
	final TextGridAdapter ownAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clearing the other Chinese grid's mark keeps a single mark across both grids.
		otherAdapter.setSelectedPosition(-1);
		otherAdapter.notifyDataSetChanged();

		ownAdapter.setSelectedPosition(position);
		ownAdapter.notifyDataSetChanged();

		// The position indexes the same list the grid's adapter was built from, so the stored text
		// matches the tapped cell.
		owner.selectedFirst = items.get(position);
	}

	FirstGridClickListener(CarSelectPagerAdapter owner, TextGridAdapter otherAdapter,
			TextGridAdapter ownAdapter, List<String> items) {
		this.owner = owner;
		this.otherAdapter = otherAdapter;
		this.ownAdapter = ownAdapter;
		this.items = items;
	}

	final CarSelectPagerAdapter owner;
	final List<String> items;
}
