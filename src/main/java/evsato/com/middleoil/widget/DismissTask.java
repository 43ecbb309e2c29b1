/*
 * DismissDelayTask posts this through the popup's handler, so the popup closes on that handler's
 * thread.
 */
package evsato.com.middleoil.widget;

class DismissTask implements Runnable {
    final DismissDelayTask task;

    DismissTask(DismissDelayTask dismissDelayTask) {
        this.task = dismissDelayTask;
    }

    @Override
    public void run() {
        task.popup.dismiss();
    }
}
