/*
 * Lets the user pick one of three pay options and submit. onCreate injects the views and writes
 * the amount with its digits colored. checkBoxClick keeps at most one box checked. On the pay
 * button, onClick reads the boxes and shows a toast, and only for walletCheck does it start
 * PaySuccessActivity through the shared payIntent.
 */
package evsato.com.middleoil.module.moneydesk;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.ToastUtils;

public class SelectPayWayActivity extends BaseActivity {
    @ViewInject(R.id.textView_oil_money)
    private TextView oilMoney; // 金额

    @ViewInject(R.id.checkbox_pay_submit01)
    private CheckBox walletCheck;
    @ViewInject(R.id.checkbox_pay_submit02)
    private CheckBox wechatCheck;
    @ViewInject(R.id.checkbox_pay_submit03)
    private CheckBox alipayCheck;

    /**
     * 支付方式单选切换
     * @param v
     */
    public void checkBoxClick(View v) {
        // Read after the click has already toggled the box, so flag is its new state.
        boolean flag = ((CheckBox) v).isChecked();
        switch (v.getId()) {

            case R.id.checkbox_pay_submit01:
                // Only a newly checked box clears the other two, while unchecking can leave all
                // three unchecked. setChecked does not fire click handlers, so this does not
                // recurse.
                if (flag) {
                    wechatCheck.setChecked(false);
                    alipayCheck.setChecked(false);
                }
                break;

            case R.id.checkbox_pay_submit02:
                if (flag) {
                    walletCheck.setChecked(false);
                    alipayCheck.setChecked(false);
                }
                break;

            case R.id.checkbox_pay_submit03:
                if (flag) {
                    walletCheck.setChecked(false);
                    wechatCheck.setChecked(false);
                }
                break;

        }
    }

    /**
     * 显示加油的金额
     */
    public void showOilMoney() {
        ForegroundColorSpan priceColor = new ForegroundColorSpan(0xFFEF5555);
        String moneyShow = "\uffe5178";
        // The sign is at index 0 of this four-character string, so the color covers indices 1 to
        // 4, the three digits.
        int moneyPosition = moneyShow.lastIndexOf("\uffe5") + 1;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(moneyShow);
        spannableStringBuilder.setSpan(priceColor, moneyPosition, moneyShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        oilMoney.setText(spannableStringBuilder);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagButton_payWay_back:
                finish();
                break;

            case R.id.button_go_pay: // 去支付
                boolean checkState1 = walletCheck.isChecked();
                boolean checkState2 = wechatCheck.isChecked();
                boolean checkState3 = alipayCheck.isChecked();
                // Checks run in the order walletCheck, wechatCheck, alipayCheck, and the first
                // checked box wins. With none checked, the last branch shows its own toast.
                if (checkState1) {
                    ToastUtils.showToast(SelectPayWayActivity.this, "\u4ea7\u6cb9\u94b1\u5305");

                    // Only this branch leaves the screen; the other two just show a toast.
                    payIntent.setClass(getApplicationContext(), PaySuccessActivity.class);
                    startActivity(payIntent);

                } else if (checkState2) {
                    ToastUtils.showToast(SelectPayWayActivity.this, "\u5fae\u4fe1\u652f\u4ed8");

                } else if (checkState3) {
                    ToastUtils.showToast(SelectPayWayActivity.this, "\u652f\u4ed8\u5b9d\u652f\u4ed8");

                } else {
                    ToastUtils.showToast(SelectPayWayActivity.this, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                }
                break;
        }
    }

    /**
     * Field initializers run at construction, so payIntent exists before onCreate even though it
     * is declared below the methods.
     */
    private Intent payIntent = DeviceUtils.createIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_way);
        ViewUtils.inject(this);
        showOilMoney();
    }
}
