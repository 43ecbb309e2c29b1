/*
 * Marks the tapped car as selected and redraws the list. The adapter index is one less than the
 * clicked position, e.g. position 3 selects index 2.
 */
package evsato.com.middleoil.module.mycenter;

import android.view.View;
import android.widget.AdapterView;

class LoveCarItemClickListener implements AdapterView.OnItemClickListener {
    final LoveCarActivity activity;

    LoveCarItemClickListener(LoveCarActivity loveCarActivity) {
        activity = loveCarActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.carAdapter.setSelectedPosition(position - 1);
        activity.carAdapter.notifyDataSetChanged();
    }
}
