/*
 * Caches the amount text view of one recycled recharge cell, along with the adapter that created
 * it.
 */
package evsato.com.middleoil.adapter;

import android.widget.TextView;

/**
 * The Class RechargeNumHolder.
 */
class RechargeNumHolder {
	
	// 名称
	TextView numberView;
	final RechargeNumAdapter owner;

	/*package*/ RechargeNumHolder(RechargeNumAdapter owner) {
		this.owner = owner;
	}
}
