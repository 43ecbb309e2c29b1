/*
 * Reuses ClearButtonWatcher for BindingPhoneActivity's phone input. clearPhoneButton must be set
 * before construction.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the phone clear button of BindingPhoneActivity while the phone input has text.
 */
class PhoneInputWatcher extends ClearButtonWatcher {

    PhoneInputWatcher(BindingPhoneActivity activity) {
        super(activity.clearPhoneButton);
    }
}
