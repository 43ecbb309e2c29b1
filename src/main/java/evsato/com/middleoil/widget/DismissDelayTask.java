/*
 * Runs on a worker thread and posts a DismissTask to the popup's handler with a 100 ms delay.
 */
package evsato.com.middleoil.widget;

class DismissDelayTask implements Runnable {
    final LoveCarPopupWindow popup;

    DismissDelayTask(LoveCarPopupWindow loveCarPopupWindow) {
        this.popup = loveCarPopupWindow;
    }

    @Override
    public void run() {
        popup.handler.postDelayed(new DismissTask(this), 100);
    }
}
