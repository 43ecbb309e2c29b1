/*
 * Shows the payment summary. onCreate inflates the layout, injects the views and formats the
 * prices, and the confirm button opens SelectPayWayActivity. highlightPrices registers a
 * BottomMarginAdjuster that sizes the scroll view's bottom margin, strikes through the original
 * price and colors the digits after the currency sign. scrollView and bottomLayout are
 * package-private so the adjuster can read them.
 */
package evsato.com.middleoil.module.moneydesk;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.util.DeviceUtils;

public class MoneyDeskActivity extends BaseActivity {

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagButton_oilDesk_back:
                finish();
                break;

            case R.id.button_sure_pay:
                // payIntent is one reused Intent; setClass retargets it on each press before it is
                // started.
                payIntent.setClass(getApplicationContext(), SelectPayWayActivity.class);
                startActivity(payIntent);
                break;
        }
    }

    @ViewInject(R.id.scrollView)
    ScrollView scrollView;

    @ViewInject(R.id.linearLayout_bottom)
    LinearLayout bottomLayout;

    @ViewInject(R.id.textView_yuanjia)
    private TextView originalPrice;

    @ViewInject(R.id.textView_shifu_01)
    private TextView payAmount;

    @ViewInject(R.id.textView_real_money)
    private TextView realMoney;

    private Intent payIntent = DeviceUtils.createIntent();

    public void highlightPrices() {

        // The cast requires scrollView's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams scrollViewLayoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // 绘制前按bottomLayout的高度设置scrollView的底部边距
        bottomLayout.getViewTreeObserver().addOnPreDrawListener(new BottomMarginAdjuster(this, scrollViewLayoutParams));

        // 原价加上删除线
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // One opaque ARGB color span is shared by both builders below.
        ForegroundColorSpan priceColor = new ForegroundColorSpan(0xFFEF5555);

        String moneyShow = "\uffe5178";
        // The amount starts one past the last currency sign. Here the sign is at index 0 of a
        // four-character string, so the span runs from 1 to 4 and colors the three digits.
        int moneyPosition = moneyShow.lastIndexOf("\uffe5") + 1;

        SpannableStringBuilder spannableStringBuilderKanjia = new SpannableStringBuilder(moneyShow);
        spannableStringBuilderKanjia.setSpan(priceColor, moneyPosition, moneyShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payAmount.setText(spannableStringBuilderKanjia);

        // 高亮需实付的金额
        String realPaySummary = "\u9700\u5b9e\u4ed8 \uffe5178";
        // The same rule applies to this eight-character string, whose sign sits at index 4, so the
        // span covers 5 to 8, again the three digits.
        int realPosition = realPaySummary.lastIndexOf("\uffe5") + 1;

        SpannableStringBuilder spannableStringBuilderReal = new SpannableStringBuilder(realPaySummary);
        spannableStringBuilderReal.setSpan(priceColor, realPosition, realPaySummary.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        realMoney.setText(spannableStringBuilderReal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_desk);
        // Injection must come before highlightPrices, which dereferences all five injected fields.
        ViewUtils.inject(this);
        highlightPrices();
    }
}
