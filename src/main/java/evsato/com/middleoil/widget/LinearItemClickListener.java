/*
 * Click listener bound to one row of a LinearLayoutForListView; it forwards the clicked view, that
 * row's captured item and index to the layout's item listener.
 */
package evsato.com.middleoil.widget;

import android.view.View;

class LinearItemClickListener implements View.OnClickListener {
    final LinearLayoutForListView layout;
    final Object item;
    final int position;

    LinearItemClickListener(LinearLayoutForListView linearLayoutForListView, Object o, int index) {
        layout = linearLayoutForListView;
        item = o;
        position = index;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after the rows were bound still receives
        // clicks.
        if (layout.onItemClickListener != null) {
            layout.onItemClickListener.onItemClick(v, item, position);
        }
    }
}
