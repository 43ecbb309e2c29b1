/*
 * Binds InvoiceEntity rows to their head name and checks only the row whose position matches the
 * value given to selectItem. -1 means none is checked, and the selection follows the position
 * rather than the invoice.
 */
package evsato.com.middleoil.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.entities.InvoiceEntity;

/**
 * 开票档案列表的adapter，选中的一行打钩
 * @ClassName: InvoiceAdapter
 */
public class InvoiceAdapter extends CommonAdapter<InvoiceEntity> {
	// 选中位置值，未选中为-1
	private int selectedPosition = -1;

	public InvoiceAdapter(Context context, List<InvoiceEntity> items) {
		super(context, items, R.layout.item_invoice);
	}

	public void selectItem(int position) {
		selectedPosition = position;
	}

	@Override
	public void convert(ViewHolder viewHolder, InvoiceEntity invoice) {
		viewHolder.setText(R.id.textView_item_invoice, invoice.getHead_name());
		// Visibility is set both ways on every bind, because a recycled row may still show an old
		// check.
		viewHolder.getView(R.id.imageView_item_invoice)
				.setVisibility(viewHolder.getPosition() == selectedPosition ? View.VISIBLE : View.GONE);
	}
}
