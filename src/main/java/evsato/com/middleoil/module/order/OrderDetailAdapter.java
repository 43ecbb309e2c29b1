/*
 * Fills the price rows of an order. The title comes from the list item, while the value text, the
 * colours and the divider are chosen by row position. Positions 0 to 3 match the four titles
 * OrderDetailActivity supplies.
 */
package evsato.com.middleoil.module.order;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.adapter.ViewHolder;

/*
 *  订单详情适配器
 */
class OrderDetailAdapter extends CommonAdapter<String> {

    final OrderDetailActivity activity;

    OrderDetailAdapter(OrderDetailActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder viewHolder, String entity) {

        viewHolder.setText(R.id.textView_item_orderTitle, entity);

        // The position alone decides the value, so the title order in OrderDetailActivity must
        // stay in step with these cases.
        int position = viewHolder.getPosition();
        final TextView titleTextView = (TextView) viewHolder.getView(R.id.textView_item_orderTitle);
        final TextView valueTextView = (TextView) viewHolder.getView(R.id.textView_item_orderValue);
        LinearLayout lineLayout = (LinearLayout) viewHolder.getView(R.id.linearLayout_line);
        // A recycled row keeps the colours and divider of the row it showed before, so each row
        // starts plain.
        titleTextView.setTextColor(activity.getResources().getColor(R.color.typeface_01));
        valueTextView.setTextColor(activity.getResources().getColor(R.color.typeface_01));
        lineLayout.setVisibility(View.VISIBLE);

        // For example, position 2 shows "-￥12.00" with both title and value in base_red. Position
        // 3 shows "￥188.00", colours only the value red and hides the divider.
        switch (position) {
            case 0:
                viewHolder.setText(R.id.textView_item_orderValue, "94#");
                break;
            case 1:
                viewHolder.setText(R.id.textView_item_orderValue, "￥200");
                break;
            case 2:
                viewHolder.setText(R.id.textView_item_orderValue, "-￥12.00");
                titleTextView.setTextColor(activity.getResources().getColor(R.color.base_red));
                valueTextView.setTextColor(activity.getResources().getColor(R.color.base_red));
                break;
            case 3:
                viewHolder.setText(R.id.textView_item_orderValue, "￥188.00");
                valueTextView.setTextColor(activity.getResources().getColor(R.color.base_red));
                lineLayout.setVisibility(View.GONE);
                break;
        }

    }

}
