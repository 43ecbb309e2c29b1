/*
 * Scroll listener installed on PinnedSectionListView. It first forwards every event to the list's
 * own scrollListener, if one is set, and then decides whether the pinned header is shown. When the
 * first visible row has a pinned type, the header is hidden if that row sits exactly at the top
 * padding; otherwise that row is pinned. For any other row, the section found by
 * findSectionPosition is pinned, or the header is hidden when none is found.
 */
package evsato.com.middleoil.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView pinnedSectionListView) {
        this.listView = pinnedSectionListView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (this.listView.scrollListener != null)
            this.listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        ListAdapter adapter = listView.getAdapter();
        // With no adapter or no visible rows, the header state is left untouched.
        if (adapter == null || visibleItemCount == 0) return;

        final boolean parentViewIsPinned = PinnedSectionListView.isItemViewPinned(adapter, adapter.getItemViewType(firstVisibleItem));

        if (parentViewIsPinned) {
            View firstChildView = this.listView.getChildAt(0);
            // For example, with 8 px top padding, a row whose top is 8 is fully in place, so the
            // header is hidden; once it scrolls to -5, the header is shown for it.
            if (firstChildView.getTop() == this.listView.getPaddingTop())
                this.listView.hidePinnedView();
            else
                this.listView.showPinnedView(firstVisibleItem, firstVisibleItem, visibleItemCount);
        } else {
            int closestParentPosition = this.listView.findSectionPosition(firstVisibleItem);
            // findSectionPosition returns -1 when there is no section to pin.
            if (closestParentPosition > -1)
                this.listView.showPinnedView(closestParentPosition, firstVisibleItem, visibleItemCount);
            else
                this.listView.hidePinnedView();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.scrollListener != null)
            this.listView.scrollListener.onScrollStateChanged(view, scrollState);
    }

}
