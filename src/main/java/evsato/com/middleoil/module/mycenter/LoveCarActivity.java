/*
 * Shows the user's cars in a list with a count header and an empty view, and loads them from the
 * "user/cars" endpoint each time the activity resumes. onCreate injects the views and takes the
 * shared HttpUtils. onResume then calls initView, which builds a fresh adapter over carList, sets
 * LoveCarItemClickListener and starts loadCars. The reply goes to LoveCarListCallback, which is
 * given this activity and can reach its package-visible list, adapter and count view. The register
 * button opens AddLoveCarActivity for a result, and a returned result code of 1 is shown as a
 * toast.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CarListAdapter;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.CarEntity;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.ToastUtils;

/**
 * 爱车列表
 */
public class LoveCarActivity extends BaseActivity {
    @ViewInject(R.id.listView_love_car)
    private ListView carListView;
    @ViewInject(R.id.textView_empty)
    private TextView emptyView;
    /**
     * Set only when the header is first inflated, and kept across later resumes because the header
     * is not added again.
     */
    TextView carCountView;//车辆个数

    /**
     * The same list object backs every adapter that initView creates, so its contents survive a
     * resume.
     */
    List<CarEntity> carList = new ArrayList<CarEntity>();
    CarListAdapter carAdapter;//车辆列表适配器
    private HttpUtils httpUtils;

    private Intent intent = DeviceUtils.createIntent();
    /**
     * Request code for AddLoveCarActivity; onActivityResult switches on the result code, not on
     * this value.
     */
    private int requestCode = 1;

    public void initView() {
        // 头部只添加一次，避免每次 onResume 重复添加
        if (carListView.getHeaderViewsCount() == 0) {
            View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_love_car, null);
            carCountView = (TextView) headView.findViewById(R.id.textView_car_count);
            carListView.addHeaderView(headView);
        }

        carAdapter = new CarListAdapter(getApplicationContext(), carList);
        carListView.setAdapter(carAdapter);
        carListView.setEmptyView(emptyView);

        carListView.setOnItemClickListener(new LoveCarItemClickListener(this));

        loadCars();
    }

    public void loadCars() {
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl + "user/cars";
        // The token falls back to "1" when no preference is stored; the device id is posted along
        // with it.
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "1");
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token", token);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new LoveCarListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled, and the returned intent is then expected to carry extras
        // with a "data" string, which is shown as a toast.
        switch (resultCode) {
            case 1:
                String alertText = data.getExtras().getString("data");
                ToastUtils.showToast(getApplicationContext(), alertText);
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagButton_loveCar_back:
                finish();
                break;
            case R.id.textView_register:
                intent.setClass(getApplicationContext(), AddLoveCarActivity.class);
                // The shared intent is reused for each launch, so only its target class is set
                // here.
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_car);
        ViewUtils.inject(this);

        httpUtils = AppConfig.getHttpUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initView runs on every resume, the car list is requested again whenever the user
        // comes back, including after AddLoveCarActivity finishes.
        initView();
    }
}
