/*
 * Reuses ClearButtonWatcher for SearchActivity, so clearButton must already be assigned here.
 */
package evsato.com.middleoil.module.netoil;

import evsato.com.middleoil.widget.ClearButtonWatcher;

/**
 * Shows the clear button of SearchActivity while the search input has text.
 */
class SearchTextWatcher extends ClearButtonWatcher {

    SearchTextWatcher(SearchActivity activity) {
        super(activity.clearButton);
    }
}
