/*
 * Returns true only for ACTION_MOVE, consuming drags, while other actions return false and pass
 * on, so taps still reach the grid.
 */
package evsato.com.middleoil.module.moneydesk;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截移动事件，禁止GridView滑动
 */
class MoveEventBlocker implements View.OnTouchListener {
    final PaySuccessActivity activity;

    MoveEventBlocker(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return MotionEvent.ACTION_MOVE == event.getAction();
    }
}
