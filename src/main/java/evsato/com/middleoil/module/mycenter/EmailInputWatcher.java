/*
 * Reuses ClearButtonWatcher for BindingEmailActivity. clearButton is captured here, so it must
 * already be set.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the clear button of BindingEmailActivity while the email input has text.
 */
class EmailInputWatcher extends ClearButtonWatcher {

    EmailInputWatcher(BindingEmailActivity activity) {
        super(activity.clearButton);
    }
}
