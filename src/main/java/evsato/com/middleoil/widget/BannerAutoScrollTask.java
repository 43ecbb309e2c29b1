/*
 * Background loop that, as long as the banner head view's running flag stays true, sleeps five
 * seconds and then sends message 0 to that view's slide handler.
 */
package evsato.com.middleoil.widget;

import android.os.SystemClock;

class BannerAutoScrollTask implements Runnable {
    final HeadDataCallback callback;

    BannerAutoScrollTask(HeadDataCallback headDataCallback) {
        this.callback = headDataCallback;
    }

    @Override
    public void run() {
        while (callback.headView.running) {
            SystemClock.sleep(5000);
            callback.headView.slideHandler.sendEmptyMessage(0);
        }
    }
}
