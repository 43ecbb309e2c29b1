/*
 * Collects a car's brand, plate number, oil number, type and color, then posts them to
 * user/car_add. Brand and plate come back from SelectBrandActivity and SelectCarNumActivity
 * through onActivityResult. Oil number, type and color are picked in a LoveCarPopupWindow that is
 * opened through loadOptions and its callback, and they arrive in onCarSelected with a type code.
 * Each pick is stored in a selected* field and shown in its TextView in the typeface_01 color.
 * submitCar reads those fields, so a value picked again simply replaces the earlier one.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.CarAddEntity;
import evsato.com.middleoil.entities.SortModel;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.ToastUtils;
import evsato.com.middleoil.widget.CarSelectListener;
import evsato.com.middleoil.widget.LoveCarPopupWindow;

/**
 *
 * 添加爱车
 *
 */
public class AddLoveCarActivity extends BaseActivity implements CarSelectListener{

    @ViewInject(R.id.textView_select_oilNum)
    private TextView oilNumText;
    @ViewInject(R.id.textView_car_info)
    private TextView carInfoText;
    @ViewInject(R.id.textView_car_color)
    private TextView carColorText;
    @ViewInject(R.id.textView_select_brand)
    private TextView brandText;
    @ViewInject(R.id.textView_add_carNum)
    private TextView carNumText;


    private HttpUtils httpClient;
    /**
     * Set from the "brand" extra when result code 1 comes back; submitCar refuses to send without
     * it.
     */
    private SortModel selectedBrand;
    private CarAddEntity selectedOil;
    private CarAddEntity selectedCarType;
    private CarAddEntity selectedCarColor;
    /**
     * The plate number from result code 2. It stays null until SelectCarNumActivity returns.
     */
    private String carNum;
    int resultCode = 1;
    List<CarAddEntity> carOptions = new ArrayList<>();
    /**
     * One Intent is reused for both pickers, and each click only changes its target class.
     */
    Intent intent = DeviceUtils.createIntent();
    /**
     * Both pickers are started with this same code, so onActivityResult tells them apart by
     * resultCode instead.
     */
    private int requestCode = 1;


    /**
     * Codes: 2 loads car types, 3 loads car colors. The response goes to AddLoveCarListCallback,
     * which opens the picker of this code once the options are in.
     */
    public void loadOptions(int selectedType){
        RequestParams params = new RequestParams("UTF-8");
        String url = "";
        switch (selectedType){
            case 1:
                url = "";
                break;
            case 2:
                url = ApiConstants.baseUrl+"user/car_types";
                break;
            case 3:
                url = ApiConstants.baseUrl+"user/car_colors";
                break;
        }
        String token = (String)PreferenceUtils.getPreference(getApplicationContext(),"token","1");
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token",token);
        // The type code goes to the callback with the request so that the response can be routed
        // to the matching picker.
        httpClient.send(HttpMethod.POST, url, params,
                new AddLoveCarListCallback(AddLoveCarActivity.this, selectedType));
    }

    /**
     * Anchors the picker at the bottom of the decor view. The popup receives this activity, which
     * implements CarSelectListener, and the type code that onCarSelected later switches on.
     */
    public void showOptionPicker(List<CarAddEntity> data,int type){
        LoveCarPopupWindow popup = new LoveCarPopupWindow(AddLoveCarActivity.this,data,type);
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,0,0);
        popup.setOnDismissListener(new AddLoveCarDismissListener(AddLoveCarActivity.this));
    }

    /**
     * Type 1 is the oil number, 2 the car type and 3 the car color; any other code changes
     * nothing. The chosen name is shown and its text recolored to mark the row as filled. For
     * example, a pick with type 3 sets selectedCarColor, which submitCar then requires.
     */
    @Override
    public void onCarSelected(CarAddEntity carAddEntity, int type) {
        int color = getResources().getColor(R.color.typeface_01);
        Log.i("fsdfsd",carAddEntity.toString()+"--->");
        switch (type){
            case 1:
                selectedOil = carAddEntity;
                oilNumText.setText(selectedOil.getName());
                oilNumText.setTextColor(color);
                break;
            case 2:
                selectedCarType = carAddEntity;
                carInfoText.setText(selectedCarType.getName());
                carInfoText.setTextColor(color);
                break;
            case 3:
                selectedCarColor = carAddEntity;
                carColorText.setText(selectedCarColor.getName());
                carColorText.setTextColor(color);
                break;
        }
    }

    /**
     * selectedCarType, selectedCarColor and selectedBrand must all be set first, else a toast asks
     * for them. carNum may still be null. id_oil_number is "1" while no oil number is chosen.
     */
    public void submitCar(){
        if(selectedCarType == null || selectedCarColor == null || selectedBrand == null){
            ToastUtils.showToast(getApplicationContext(),"请选择品牌、车型和颜色");
            return;
        }
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl+"user/car_add";
        String token = (String)PreferenceUtils.getPreference(getApplicationContext(),"token","1");
        params.addBodyParameter("uuid",DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token",token);
        // A blank id and id_user, a blank sequence and default "1" are fixed values sent for every
        // new car.
        params.addBodyParameter("id","");
        params.addBodyParameter("id_user","");
        // These three getId calls are reached only after the null check above has passed.
        params.addBodyParameter("id_car_type",selectedCarType.getId());
        params.addBodyParameter("id_car_color",selectedCarColor.getId());
        params.addBodyParameter("id_car_brand",selectedBrand.getId());
        params.addBodyParameter("id_oil_number",selectedOil == null ? "1" : selectedOil.getId());
        params.addBodyParameter("plate_number",carNum);
        params.addBodyParameter("default","1");
        params.addBodyParameter("sequence","");
        httpClient.send(HttpMethod.POST, url, params,
                new AddLoveCarResultCallback(AddLoveCarActivity.this));

    }

    /**
     * The switch is on resultCode because both pickers share requestCode 1. Code 1 carries a
     * SortModel under "brand" and code 2 a String under "carNum". Other codes change nothing,
     * including RESULT_CANCELED (0), which a back press without a set result returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int color = getResources().getColor(R.color.typeface_01);
        switch (resultCode){
            case 1:
                selectedBrand = (SortModel) data.getExtras().getSerializable("brand");
                if(selectedBrand != null){
                    brandText.setText(selectedBrand.getName());
                    brandText.setTextColor(color);
                }
                break;
            case 2:
                carNum = data.getExtras().getString("carNum");
                carNumText.setText(carNum);
                carNumText.setTextColor(color);
                break;
        }
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.imageButton_addCar_back:
                finish();
                break;
            // The plate and brand pickers are both launched with requestCode 1, so their results
            // differ only by the result code they set.
            case R.id.linearLayout_select_carNum:
                intent.setClass(getApplicationContext(),SelectCarNumActivity.class);
                startActivityForResult(intent,requestCode);
                break;
            case R.id.linearLayout_brand:
                intent.setClass(getApplicationContext(),SelectBrandActivity.class);
                startActivityForResult(intent,requestCode);
                break;
            case R.id.linearLayout_select_oilNum:
                // HttpUtils.send returns before the response arrives, so the callback opens the
                // popup once carOptions holds this type's options.
                loadOptions(1);
                break;
            case R.id.linearLayout_car_info:
                loadOptions(2);
                break;
            case R.id.linearLayout_car_color:
                loadOptions(3);
                break;
            case R.id.button_addCar_submit:
                submitCar();
                break;
        }

    }


    /**
     * Only wires the views and the HTTP client. Every selected* field starts null and is filled by
     * the pickers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_love_car);
        ViewUtils.inject(AddLoveCarActivity.this);
        httpClient = AppConfig.getHttpUtils();

    }
}
