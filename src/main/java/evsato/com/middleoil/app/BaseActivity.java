/*
 * Hides the soft keyboard when a touch begins outside the focused text field, and registers each
 * activity with AppManager from onCreate until onDestroy. The check runs in dispatchTouchEvent
 * before the event reaches any child view, so it happens even when a child consumes the touch.
 */
package evsato.com.middleoil.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import evsato.com.middleoil.util.AppManager;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity{

	/**
	 * <p>Title: 隐藏软键盘</p>
	 * <p>Description: </p> void
	 * @param token
	 */
	private void hideKeyboard(IBinder token){
		// A null token skips the call.
		if(token != null){
			InputMethodManager input = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			input.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * 判断点击位置是否在输入框外面
	 * 
	 * @param view 输入框
	 * @param event 动作事件
	 * 触摸点在view之外，返回true;
	 *			 触摸点在view之内，返回false。
	 * @return true or false
	 */
	private boolean  isOutsideEditText(View view, MotionEvent event){
		// A null focus, or a focused view that is not an EditText, returns false, so the caller
		// never reads the token of a null view.
		if(view != null && ( view instanceof EditText)){
			int[] location = {0, 0};
			view.getLocationInWindow(location);
			int left = location[0]; 
			int top = location[1];
			// The comparisons are strict. For a field at left 100, top 200, width 300 and height
			// 50, a touch is inside only for x in (100, 400) and y in (200, 250), so x = 100
			// exactly counts as outside.
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			// 点击位置处于编辑框内部时返回false，否则返回true
			return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
		}
		return false;
	}
	
	/**
	 * <p>Title: 作用是点击输入框外面可以关闭键盘</p>
	 * <p>Description: </p>
	 * <p>Description: 单纯的重写onTouchEvent并没有效果，因为输入框会把触摸事件拦截。
	 * 要想让其他控件也能获得触摸事件，可以重写下面的dispatchTouchEvent()方法。
	 * .事件分发机制:从最外层的Activity开始一层一层向子View传递，当子View的dispatchTouchEvent方法
	 * 返回true, 而在它的onTouch方法中返回false的时候，它的onTouchEvent就不会被执行，同样，该子View的onClick方法也不会被执行，
	 * 最直接的表现就是捕捉不到点击事件。所以通过上面方法获得触摸事件的像素点，判断是否在输入框之外</p> 
	 * @param ev
	 * @return
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// ACTION_DOWN事件时检查当前焦点
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// view是输入框
			View view = getCurrentFocus();
			if (isOutsideEditText(view, ev)) {
				hideKeyboard(view.getWindowToken());
			}
		}
		// The event always continues to normal dispatch, so hiding the keyboard never swallows the
		// touch.
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//把每个Activity添加到应用管理的栈里面
		AppManager.getInstance().addActivity(this);
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		//销毁Activity后把它从应用管理的栈里面移除
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
