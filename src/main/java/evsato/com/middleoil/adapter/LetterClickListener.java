/*
 * Handles taps in the letter grid. It marks the tapped cell and stores its text as the owner's
 * selectedSecond, which submit appends after selectedFirst.
 */
package evsato.com.middleoil.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class LetterClickListener implements AdapterView.OnItemClickListener {

	final TextGridAdapter adapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.setSelectedPosition(position);
		// Without this refresh the previous mark would stay drawn.
		adapter.notifyDataSetChanged();

		owner.selectedSecond = items.get(position);
	}

	LetterClickListener(CarSelectPagerAdapter owner, TextGridAdapter adapter, List<String> items) {
		this.owner = owner;
		this.adapter = adapter;
		this.items = items;
	}

	final CarSelectPagerAdapter owner;
	final List<String> items;
}
