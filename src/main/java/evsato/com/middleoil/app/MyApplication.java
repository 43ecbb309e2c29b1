package evsato.com.middleoil.app;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import evsato.com.middleoil.config.AppConfig;

public class MyApplication extends Application {

	private static MyApplication instance;
	
	public static Context appContext;

	private AppConfig store;

	private String apkId = null;

	/**
	 * <p>
	 * Title: getInstance
	 * </p>
	 * <p>
	 * Description: 返回Application实例.
	 * </p>
	 * 
	 * @return MyApplication
	 */
	public static MyApplication getInstance() {
		return instance;
	}
	
	/**
	 * <p>Title: 获取Apk文件ID</p>
	 * <p>Description: </p>
	 * @return String
	 */
	public String getApkId() {
		// apkId is reset on every call, so the value is read from default preferences each time.
		// It is null when "apk_id" is unset.
		apkId=null;
		if (apkId == null) {
			apkId = PreferenceManager.getDefaultSharedPreferences(appContext).getString("apk_id", null);
		}
		return apkId;
	}

	/**
	 * <p>
	 * Title: onCreate
	 * </p>
	 * <p>
	 * Description:
	 * </p>
	 * 
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		//初始化本地数据
		store = new AppConfig(getApplicationContext());
		//初始化Application
		appContext=this;
		// instance and appContext stay null until this runs, and getApkId reads preferences
		// through appContext.
		instance = this;
	}

}
