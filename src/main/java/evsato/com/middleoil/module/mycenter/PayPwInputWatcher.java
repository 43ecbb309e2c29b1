/*
 * Reuses ClearButtonWatcher for ChangePayPwActivity02's password input. clearPwButton must be
 * assigned before construction.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the password clear button of ChangePayPwActivity02 while the password input has text.
 */
class PayPwInputWatcher extends ClearButtonWatcher {

    PayPwInputWatcher(ChangePayPwActivity02 activity) {
        super(activity.clearPwButton);
    }
}
