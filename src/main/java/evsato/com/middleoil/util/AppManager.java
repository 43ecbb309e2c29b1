/*
 * Keeps a process-wide list of activities behind a lazily created singleton. The list is created
 * only by the first addActivity call, so addActivity must run before removeActivity or
 * finishActivity.
 */
package evsato.com.middleoil.util;

import android.app.Activity;

import java.util.LinkedList;

public class AppManager {

    private static AppManager instance;

    private static LinkedList<Activity> activities;

    private AppManager() {

    }

    public static AppManager getInstance(){
        if(instance == null){
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 初始化Activity任务栈并加入Activity
     * @param activity
     */
    public void addActivity(Activity activity){
        if(activities == null){
            activities = new LinkedList<Activity>();
        }
        activities.add(activity);
    }

    /**
     * Removing an activity that was never added leaves the list unchanged.
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        if(activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }
}
