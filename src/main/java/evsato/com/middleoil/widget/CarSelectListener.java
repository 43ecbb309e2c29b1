package evsato.com.middleoil.widget;

import evsato.com.middleoil.entities.CarAddEntity;

/**
 * Implemented by the activity that opens LoveCarPopupWindow. It receives the chosen car and the
 * index given to the popup.
 */
public interface CarSelectListener {
    /**
     * 实现回调
     * */
    void onCarSelected(CarAddEntity entity, int postition);
}
