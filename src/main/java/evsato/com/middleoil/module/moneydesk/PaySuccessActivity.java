/*
 * Shows a non-scrolling grid of twelve numbered oil guns after payment. initGrid fills an
 * OilGunAdapter and wires MoveEventBlocker and OilItemClickListener; the listener reads the
 * package-private adapter.
 */
package evsato.com.middleoil.module.moneydesk;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.OilGunAdapter;
import evsato.com.middleoil.app.BaseActivity;

/**
 *  支付成功页
 */
public class PaySuccessActivity extends BaseActivity {

    @ViewInject(R.id.gridview_oil_qiang)
    private GridView oilGrid; // 油枪区域

    OilGunAdapter adapter; // 油枪适配器

    /**
     * 初始化网格视图
     */
    public void initGrid() {

        // 禁止GridView滑动
        this.oilGrid.setOnTouchListener(new MoveEventBlocker(this));

        List<String> datas = new ArrayList<String>();
        for (int index = 0; index < 12; ++index) {
            // index + 1 is evaluated before the string concatenation, so index 0 yields "1" and
            // index 11 yields "12".
            datas.add(index + 1 + "");
        }

        adapter = new OilGunAdapter(this, datas);
        this.oilGrid.setAdapter(adapter);
        this.oilGrid.setOnItemClickListener(new OilItemClickListener(this, datas));
    }

    public void onClick(View v) {
        // Only the back button id is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.imagButton_addOil_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Runs before initGrid, which needs the injected oilGrid.
        ViewUtils.inject(this);
        initGrid();
    }
}
