/*
 * Handles a tap on an oil gun grid cell. It marks that position selected in the activity's
 * adapter, redraws the grid and toasts the cell's text.
 */
package evsato.com.middleoil.module.moneydesk;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import evsato.com.middleoil.util.ToastUtils;

class OilItemClickListener implements AdapterView.OnItemClickListener {
    final PaySuccessActivity activity;
    final List datas;

    OilItemClickListener(PaySuccessActivity activity, List datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // datas is the list given to the adapter in initGrid, so positions outside it are ignored.
        if (position >= 0 && position < datas.size()) {
            activity.adapter.setSelectedPosition(position);
            activity.adapter.notifyDataSetChanged();
            String qiangN = (String) activity.adapter.getItem(position);
            ToastUtils.showToast(activity.getApplicationContext(), qiangN);
        }
    }
}
