/*
 * Extends ListAdapter with a query for whether a given index is a pinned item.
 */
package evsato.com.middleoil.widget;

import android.widget.ListAdapter;

public interface PinnedSectionAdapter extends ListAdapter {
	boolean isItemPinned(int position);
}
