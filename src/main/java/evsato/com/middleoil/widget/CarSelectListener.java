package evsato.com.middleoil.widget;

import evsato.com.middleoil.entities.CarAddEntity;

/**
 * Implemented by the activity that opens LoveCarPopupWindow. It receives the chosen car and the
 * option type given to the popup.
 */
public interface CarSelectListener {
    /**
     * 实现回调
     * */
    void onCarSelected(CarAddEntity entity, int type);
}
