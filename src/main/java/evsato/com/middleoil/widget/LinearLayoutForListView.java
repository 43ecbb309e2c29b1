/*
 * Lays out every adapter row at once as a child of a plain LinearLayout, without recycling or
 * scrolling. Each row gets a click listener that carries the row's item and position.
 */
package evsato.com.middleoil.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

    private BaseAdapter adapter;
    OnLinearItemClickListener onItemClickListener;

    public LinearLayoutForListView(Context context) {
        super(context);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void populateViews() {

        // 先移除旧的行，再次设置适配器时不重复
        removeAllViews();
        if (adapter == null)
            return;

        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView and parent force the adapter to build every row fresh. No adapter
            // observer is registered here, so data changes appear only after setAdapter is called
            // again.
            View currentView = adapter.getView(i, null, null);
            final Object modelObj = adapter.getItem(i);
            currentView.setOnClickListener(new LinearItemClickListener(this, modelObj, i));

            addView(currentView);
        }
    }


    /**
     * The rows are built immediately, so the adapter's data should be ready before this call.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        populateViews();
    }

    public void setOnItemClickListener(OnLinearItemClickListener itemClickListener){
        this.onItemClickListener = itemClickListener;
    }

}
