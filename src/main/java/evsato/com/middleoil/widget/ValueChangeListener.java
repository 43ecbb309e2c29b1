/*
 * Callback interface with one method, handed the new value as a String.
 */
package evsato.com.middleoil.widget;

public interface ValueChangeListener {

	/**
	 * 文字变化监听器
	 * 
	 * */
	void onValueChanged(String value);
	
}
