/*
 * Fills the order information rows. The title comes from the list item, and the value is a fixed
 * text picked by row position 0 to 5, matching the six titles OrderDetailActivity supplies. The
 * divider is hidden on every row except position 3.
 */
package evsato.com.middleoil.module.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.adapter.ViewHolder;

/*
 *  订单信息适配器
 */
class OrderInfoAdapter extends CommonAdapter<String> {

    final OrderDetailActivity activity;

    OrderInfoAdapter(OrderDetailActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder viewHolder, String entity) {

        viewHolder.setText(R.id.textView_item_orderTitle, entity);

        // A position with no case gets only its title set here, so its value text is whatever the
        // view last held.
        int position = viewHolder.getPosition();
        LinearLayout lineLayout = (LinearLayout) viewHolder.getView(R.id.linearLayout_line);
        // A recycled row keeps the divider of the row it showed before, so each row starts with
        // its divider hidden.
        lineLayout.setVisibility(View.GONE);

        // For example, position 2 shows the plate text, and position 3 shows "92#" and makes its
        // divider visible again after the reset above.
        switch (position) {
            case 0:
                viewHolder.setText(R.id.textView_item_orderValue, "1002 1489 0553 5284 83");
                break;
            case 1:
                viewHolder.setText(R.id.textView_item_orderValue, "12-07 12:42");
                break;
            case 2:
                viewHolder.setText(R.id.textView_item_orderValue, "沪A9L303");
                break;
            case 3:
                viewHolder.setText(R.id.textView_item_orderValue, "92#");
                // Only the fuel-grade row shows its divider.
                lineLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.setText(R.id.textView_item_orderValue, "4#");
                break;
            case 5:
                viewHolder.setText(R.id.textView_item_orderValue, "产油钱包");
                break;
        }

    }

}
