/*
 * Plain holder pairing a list position with its view and item id.
 */
package evsato.com.middleoil.widget;

import android.view.View;

/**
 * 列表holder
 */
class ListItemRecord {

    public int position;
    public View view;
    public long itemId;

}
