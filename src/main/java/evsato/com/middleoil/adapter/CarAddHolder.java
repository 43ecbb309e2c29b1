package evsato.com.middleoil.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The Class CarAddHolder.
 */
class CarAddHolder {
	
	// 名称
	TextView nameView;
	// 选中打钩
	ImageView checkIcon;
	/**
	 * One holder per inflated row, kept in the row's tag so recycled rows skip findViewById.
	 */
	final CarAddAdapter owner;

	/*package*/ CarAddHolder(CarAddAdapter owner) {
		this.owner = owner;
	}
}
