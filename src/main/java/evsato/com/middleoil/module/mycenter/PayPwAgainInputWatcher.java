/*
 * Reuses ClearButtonWatcher for ChangePayPwActivity02's repeat input. clearPwAgainButton must be
 * assigned before this is constructed.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the second clear button of ChangePayPwActivity02 while the repeated password input has text.
 */
class PayPwAgainInputWatcher extends ClearButtonWatcher {

    PayPwAgainInputWatcher(ChangePayPwActivity02 activity) {
        super(activity.clearPwAgainButton);
    }
}
