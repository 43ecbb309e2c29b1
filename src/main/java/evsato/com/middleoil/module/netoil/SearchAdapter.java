/*
 * Binds each history string to the single text view of a search row; convert reads only the string
 * passed in.
 */
package evsato.com.middleoil.module.netoil;

import android.content.Context;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.adapter.ViewHolder;

/*
 *  搜索记录适配器
 */
class SearchAdapter extends CommonAdapter<String> {

    final SearchActivity activity;

    SearchAdapter(SearchActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder viewHolder, String entity) {

        viewHolder.setText(R.id.textView_item_search, entity);

    }

}
