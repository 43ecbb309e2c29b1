/*
 * Callback receiving a clicked row's view, its data item and index.
 */
package evsato.com.middleoil.widget;

import android.view.View;

interface OnLinearItemClickListener {
    void onItemClick(View v, Object item, int position);
}
