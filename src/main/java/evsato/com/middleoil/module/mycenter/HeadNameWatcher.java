/*
 * Reuses ClearButtonWatcher for AddInvoiceActivity, so clearButton must be assigned before
 * construction.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the clear button of AddInvoiceActivity while the head name input has text.
 */
class HeadNameWatcher extends ClearButtonWatcher {

    HeadNameWatcher(AddInvoiceActivity activity) {
        super(activity.clearButton);
    }
}
