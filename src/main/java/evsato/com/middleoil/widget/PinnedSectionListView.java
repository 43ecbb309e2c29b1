/*
 * ListView that paints a copy of the current section header over its top edge. Both constructors
 * install a PinnedSectionScrollListener built with this list, and setAdapter registers a
 * PinnedSectionDataObserver likewise. showPinnedView, hidePinnedView and refreshSections maintain
 * pinnedSection, recycledSection and translateY. dispatchDraw paints pinnedSection's view after
 * the rows, shifted by translateY. That view is measured and laid out by hand because it is never
 * added as a child. Adapters that are not PinnedSectionAdapter get no pinned header.
 */
package evsato.com.middleoil.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose current section header stays pinned at the top. Sections are the rows for which
 * the PinnedSectionAdapter's isItemPinned returns true.
 */
public class PinnedSectionListView extends ListView {

    /**
     * The user's own scroll listener. PinnedSectionScrollListener forwards every event to it.
     */
    AbsListView.OnScrollListener scrollListener;

    /**
     * A single observer instance lets setAdapter unregister it from the old adapter before
     * registering it on the new one.
     */
    private final DataSetObserver dataSetObserver = new PinnedSectionDataObserver(this);

    /** 当前置顶的行, null表示没有 */
    private ListItemRecord pinnedSection;
    /** 上次隐藏的置顶行, 其view可被复用 */
    private ListItemRecord recycledSection;
    /** 下一个分组头顶上来时, 置顶行向上偏移的距离(<=0) */
    private int translateY;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is used because this class's own setOnScrollListener only stores the user's
        // listener, which keeps the internal one in place.
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    /**
     * A view type counts as pinned when isItemPinned is true for the first position of that type.
     */
    static boolean isItemViewPinned(ListAdapter adapter, int viewType) {
        // It returns at the first position of the type, so all rows of one type are assumed to
        // share the pinned flag. For example, types 0, 1, 1 with view type 1 check only position
        // 1.
        if (!(adapter instanceof PinnedSectionAdapter)) return false;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemViewType(i) == viewType)
                return ((PinnedSectionAdapter) adapter).isItemPinned(i);
        }
        return false;
    }

    /**
     * Nearest pinned position at or above position, or -1 if there is none.
     */
    int findSectionPosition(int position) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof PinnedSectionAdapter)) return -1;
        // Walks upward from position: with headers at 0 and 5, position 7 gives 5 and position 4
        // gives 0.
        for (int i = position; i >= 0; i--) {
            if (((PinnedSectionAdapter) adapter).isItemPinned(i)) return i;
        }
        return -1;
    }

    void hidePinnedView() {
        if (pinnedSection != null) {
            // The hidden view is kept so the next showPinnedView can offer it to the adapter as
            // convertView.
            recycledSection = pinnedSection;
            pinnedSection = null;
        }
    }

    /**
     * sectionPosition must come from findSectionPosition and be above -1, which only happens for a
     * PinnedSectionAdapter, so the cast in the loop below holds.
     */
    void showPinnedView(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
        ListAdapter adapter = getAdapter();
        // A different section replaces the pinned one, while the same section keeps its view and
        // only recomputes the offset.
        if (pinnedSection != null && pinnedSection.position != sectionPosition) hidePinnedView();

        if (pinnedSection == null) {
            // 同类型的旧置顶view才交给adapter复用
            View convertView = null;
            // A view is offered only when the view types match, so the adapter never receives a
            // convertView of another layout.
            if (recycledSection != null
                    && adapter.getItemViewType(recycledSection.position) == adapter.getItemViewType(sectionPosition))
                convertView = recycledSection.view;
            // Cleared in both cases, so an old view is offered at most once.
            recycledSection = null;

            View view = adapter.getView(sectionPosition, convertView, this);
            // Because the view is not a child, it is measured against the list's inner width. A
            // positive layout height is used exactly; otherwise UNSPECIFIED lets the view take its
            // natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            // The view is laid out at the origin, and dispatchDraw applies the padding offset
            // through translate.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            pinnedSection = new ListItemRecord();
            pinnedSection.position = sectionPosition;
            pinnedSection.view = view;
            pinnedSection.itemId = adapter.getItemId(sectionPosition);
        }

        // 下一个分组头进入置顶行范围时, 把置顶行往上推
        translateY = 0;
        int pinnedBottom = getPaddingTop() + pinnedSection.view.getHeight();
        // The scan is capped at the adapter count, so no position past the data is asked about.
        int last = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        for (int i = firstVisibleItem + 1; i < last; i++) {
            if (((PinnedSectionAdapter) adapter).isItemPinned(i)) {
                // Child indexes are relative to the first visible row, and only the first later
                // header counts. For example, a pinned bottom of 80 with the next header's top at
                // 50 gives translateY -30, which moves the pinned view up 30 pixels.
                View next = getChildAt(i - firstVisibleItem);
                if (next.getTop() < pinnedBottom) translateY = next.getTop() - pinnedBottom;
                break;
            }
        }
    }

    /**
     * Rebuilds the pinned view from the current first visible row, e.g. after a data change.
     */
    void refreshSections() {
        // Both the pinned and the recycled views are dropped, so views built for the old data are
        // not shown or reused.
        hidePinnedView();
        recycledSection = null;
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        // Nothing is pinned when there is no adapter, no laid-out row, or a first visible position
        // at or beyond the adapter's count.
        if (adapter != null && getChildCount() > 0 && first < adapter.getCount()) {
            int sectionPosition = findSectionPosition(first);
            if (sectionPosition > -1) showPinnedView(sectionPosition, first, getChildCount());
        }
        // Redraws even when nothing is pinned, so a header that was removed disappears.
        invalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The override keeps callers from replacing the internal listener installed in the
        // constructors.
        scrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter oldAdapter = getAdapter();
        // Moving the observer limits data-change callbacks to the adapter currently shown.
        if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(dataSetObserver);
        if (adapter != null) adapter.registerDataSetObserver(dataSetObserver);
        super.setAdapter(adapter);
        // The pinned view is rebuilt for the new data, which discards any view from the old
        // adapter.
        refreshSections();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度变了要重新量置顶行, 等布局完成后再做
        post(new PinnedSectionUpdateTask(this));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rows are drawn first, so the pinned copy lands on top of them.
        super.dispatchDraw(canvas);
        if (pinnedSection != null) {
            View view = pinnedSection.view;
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
            // After translating by the padding and the push offset, clipRect confines drawing to
            // the header's own bounds.
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            view.draw(canvas);
            canvas.restore();
        }
    }
}
