/*
 * Reuses ClearButtonWatcher for ChangeNickNameActivity. clearButton is read once here, so it must
 * already be set.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the clear button of ChangeNickNameActivity while the nickname input has text.
 */
class NickNameInputWatcher extends ClearButtonWatcher {

    NickNameInputWatcher(ChangeNickNameActivity activity) {
        super(activity.clearButton);
    }
}
