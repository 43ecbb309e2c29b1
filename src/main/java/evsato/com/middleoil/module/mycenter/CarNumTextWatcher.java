/*
 * Reuses ClearButtonWatcher for SelectCarNumActivity. clearButton is read once here, so it must
 * already be assigned.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the clear button of SelectCarNumActivity while the plate number input has text.
 */
class CarNumTextWatcher extends ClearButtonWatcher {

    CarNumTextWatcher(SelectCarNumActivity activity) {
        super(activity.clearButton);
    }
}
