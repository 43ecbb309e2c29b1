/*
 * Reuses ClearButtonWatcher for BindingPhoneActivity's code input. clearCodeButton must be
 * assigned before construction.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the code clear button of BindingPhoneActivity while the code input has text.
 */
class CodeInputWatcher extends ClearButtonWatcher {

    CodeInputWatcher(BindingPhoneActivity activity) {
        super(activity.clearCodeButton);
    }
}
