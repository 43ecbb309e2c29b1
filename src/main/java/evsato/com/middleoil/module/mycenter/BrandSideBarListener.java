/*
 * Moves the brand list when the side bar reports a letter: the first character of the value is
 * looked up as a section in the adapter.
 */
package evsato.com.middleoil.module.mycenter;

import evsato.com.middleoil.widget.ValueChangeListener;

class BrandSideBarListener implements ValueChangeListener {
    final SelectBrandActivity activity;

    BrandSideBarListener(SelectBrandActivity selectBrandActivity) {
        activity = selectBrandActivity;
    }

    @Override
    public void onValueChanged(String value) {
        //该字母首次出现的位置
        int position = activity.brandAdapter.getPositionForSection(value.charAt(0));
        // A position of -1 means no brand starts with that letter, so the list stays where it is.
        if (position != -1) {
            activity.brandListView.setSelection(position);
        }

    }
}
