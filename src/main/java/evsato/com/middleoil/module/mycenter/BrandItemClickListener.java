/*
 * Handles a tap on a brand row: it takes the SortModel at the tapped position from the activity's
 * adapter, stores it as the serializable "brand" extra on the activity's shared intent, sets that
 * intent as the result and closes the activity.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import evsato.com.middleoil.entities.SortModel;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final SelectBrandActivity activity;

    BrandItemClickListener(SelectBrandActivity selectBrandActivity) {
        activity = selectBrandActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SortModel selectedBrand = (SortModel) activity.brandAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("brand", selectedBrand);
        // putExtras merges the bundle into the activity's intent, so any extras already on it
        // travel back alongside "brand".
        activity.intent.putExtras(bundle);
        // The result code is 1, so the caller matches on 1 to read the "brand" extra.
        activity.setResult(activity.resultCode, activity.intent);
        activity.finish();
    }
}
