/*
 * Watches the adapter's data and rebuilds the list's pinned sections via refreshSections on both
 * change and invalidation.
 */
package evsato.com.middleoil.widget;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedSectionDataObserver(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void onChanged() {
        listView.refreshSections();
    }

    /**
     * Invalidation is handled the same as a change.
     */
    @Override
    public void onInvalidated() {
        listView.refreshSections();
    }
}
