package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import evsato.com.middleoil.entities.CarAddEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the car options of AddLoveCarActivity from the server's data array and opens their picker.
 */
class AddLoveCarListCallback extends RequestCallBack<String> {
    final AddLoveCarActivity activity;
    final int type;

    AddLoveCarListCallback(AddLoveCarActivity addLoveCarActivity, int type) {
        activity = addLoveCarActivity;
        this.type = type;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        ToastUtils.showToast(activity.getApplicationContext(),"亲，网络连接不稳定哦，请重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonStr=responseInfo.result;
        try {
            JSONObject root=new JSONObject(jsonStr);
            int success=root.getInt("success");
            if(success==1){
               JSONArray array=root.getJSONArray("data");
                List<CarAddEntity> tempList=JsonUtils.parseList(array.toString(),CarAddEntity.class);
                // Options of another type never stay, even when this array is empty.
                activity.carOptions.clear();
                activity.carOptions.addAll(tempList);
                // A closed screen has no window left to show the popup on.
                if(!activity.isFinishing()){
                    activity.showOptionPicker(activity.carOptions,type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
