/*
 * Holds one row's gun TextView together with the OilGunAdapter that created it, and owner never
 * changes.
 */
package evsato.com.middleoil.adapter;

import android.widget.TextView;

/**
 * The Class OilGunHolder.
 */
class OilGunHolder {
	
	// 油枪
	TextView gunView;
	/**
	 * One holder per inflated row, kept in the row's tag so recycled rows skip findViewById.
	 */
	final OilGunAdapter owner;

	/*package*/ OilGunHolder(OilGunAdapter owner) {
		this.owner = owner;
	}
}
