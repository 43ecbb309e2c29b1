package evsato.com.middleoil.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;

import evsato.com.middleoil.R;
import evsato.com.middleoil.util.AppManager;
import evsato.com.middleoil.module.login.LoginFragment;
import evsato.com.middleoil.module.mycenter.MyFragment;
import evsato.com.middleoil.module.netoil.NetOilFragment;
import evsato.com.middleoil.module.order.OrderFragment;
import evsato.com.middleoil.module.wallet.WalletFragment;

/**
 * 
 * 功能描述: 主界面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	private FragmentManager fragmentManager;
	public FragmentTransaction fragmentTransaction;

	private NetOilFragment netOilFragment;
	private WalletFragment walletFragment;
	private OrderFragment orderFragment;
	private MyFragment myFragment;
	private LoginFragment loginFragment;

	/**
	 * Static, so the last chosen tab survives recreating this activity within the same process. 1
	 * is the value on first start.
	 */
	private static int currentTab = 1; // 页卡索引

	/**
	 * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
	 * toast.
	 */
	private long lastBackPressed;

	public String downloadUrl = "http://180.153.105.144/softfile.3g.qq.com/myapp/rcps/d/88917/com.tencent.android.qqdownloader_88917_151126140508a.apk?mkey=566282c4e5397790&f=858&p=.apk";

	/**
	 * <p>Title: 设置显示Tab</p>
	 * <p>Description: </p>
	 * @param index 参数index: 1:网上加油  2:加油钱包 3:加油订单 4:我的中心
	 * void
	 */
	public void showTab(int index) {
		//index  1:网上加油  2:加油钱包 3:加油订单 4:我的中心
		// hideFragments is applied to every fragment created so far before the chosen tab is
		// handled.
		fragmentTransaction = fragmentManager.beginTransaction();
		hideFragments(fragmentTransaction);

		switch (index) {
		case 1:
			// Each tab's fragment is built on its first visit, kept in its field and reused after
			// that. The tag names it in the manager.
			if (netOilFragment != null) {
				fragmentTransaction.show(netOilFragment);
			} else {
				netOilFragment = new NetOilFragment();
				fragmentTransaction.add(R.id.container_view, netOilFragment, "netOilFragment");
			}
			break;
		case 2:
			if (walletFragment != null) {
				fragmentTransaction.show(walletFragment);
			} else {
				walletFragment = new WalletFragment();
				fragmentTransaction.add(R.id.container_view, walletFragment, "walletFragment");
			}
			break;
		case 3:
			if (orderFragment != null) {
				fragmentTransaction.show(orderFragment);
			} else {
				orderFragment = new OrderFragment();
				fragmentTransaction.add(R.id.container_view, orderFragment, "orderFragment");
			}
			break;
		case 4:
			if (myFragment != null) {
				fragmentTransaction.show(myFragment);
			} else {
				myFragment = new MyFragment();
				fragmentTransaction.add(R.id.container_view, myFragment, "myFragment");
			}
			break;
		}
		fragmentTransaction.commit();
	}

	/**
	 * <p>Title: 隐藏全部Tab</p>
	 * <p>Description: </p>
	 * @param transaction  void
	 */
	public void hideFragments(FragmentTransaction transaction) {

		// Null checks are needed because fragments exist only for tabs already visited.
		if (netOilFragment != null) {
			transaction.hide(netOilFragment);
		}
		if (walletFragment != null) {
			transaction.hide(walletFragment);
		}
		if (orderFragment != null) {
			transaction.hide(orderFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
		if (loginFragment != null) {
			transaction.hide(loginFragment);
		}
	}

	/**
	 * <p>Title: 显示当前Fragment</p>
	 * <p>Description: </p> void
	 */
	public void showCurrentTab() {
		showTab(currentTab);
	}

	
	/**
	 * <p>Title: 添加监听RadioGroup</p>
	 * <p>Description: </p>
	 * @param group
	 * @param checkedId
	 * @see android.widget.RadioGroup.OnCheckedChangeListener#onCheckedChanged(android.widget.RadioGroup, int)
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		fragmentTransaction = fragmentManager.beginTransaction();
		switch (checkedId) {
		case R.id.index:
			// 网上加油
			currentTab = 1;
			// currentTab is set before showTab, so the next showCurrentTab restores this tab.
			showTab(currentTab);
			break;
		case R.id.wallet:
			// 加油钱包
			currentTab = 2;
			showTab(currentTab);
			break;
		case R.id.order:
			// 加油订单
			currentTab = 3;
			showTab(currentTab);
			break;
		case R.id.myCenter:
			// 我的中心
			currentTab = 4;
			showTab(currentTab);
			break;
		}
	}

	/**
	 * <p>Title: onCreate</p>
	 * <p>Description: </p>
	 * @param savedInstanceState
	 * @see evsato.com.middleoil.app.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
		// After a recreation the manager restores the tabs' fragments; take them back by tag.
		fragmentManager = getSupportFragmentManager();
		netOilFragment = (NetOilFragment) fragmentManager.findFragmentByTag("netOilFragment");
		walletFragment = (WalletFragment) fragmentManager.findFragmentByTag("walletFragment");
		orderFragment = (OrderFragment) fragmentManager.findFragmentByTag("orderFragment");
		myFragment = (MyFragment) fragmentManager.findFragmentByTag("myFragment");
		((RadioGroup) findViewById(R.id.radioGroup_main)).setOnCheckedChangeListener(this);
	}

	/**
	 * <p>Title: onDestroy</p>
	 * <p>Description: </p>
	 * @see evsato.com.middleoil.app.BaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * <p>Title: 点击返回键</p>
	 * <p>Description: </p>
	 * @param keyCode
	 * @param event
	 * @return
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键,两秒内连按两次退出

			// Example: a second press 1500 ms after the first is within 2000 ms and exits. At 2500
			// ms the toast shows again and the timer restarts.
			if (System.currentTimeMillis() - lastBackPressed > 2000) {
				Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressed = System.currentTimeMillis();
			} else {
				AppManager.getInstance().removeActivity(this);
				AppManager.getInstance().finishActivity(this);
			}
			// Returning true consumes the back key, so the default handling does not run.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * <p>Title: onPause</p>
	 * <p>Description: </p>
	 * @see evsato.com.middleoil.app.BaseActivity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * <p>Title: onResume</p>
	 * <p>Description: </p>
	 * @see evsato.com.middleoil.app.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the tab in currentTab is shown again when returning to this
		// activity.
		showCurrentTab();
	}

}
