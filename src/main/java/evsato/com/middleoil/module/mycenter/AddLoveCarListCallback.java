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
 * Loads the car options of AddLoveCarActivity from the server's data array.
 */
class AddLoveCarListCallback extends RequestCallBack<String> {
    final AddLoveCarActivity activity;

    AddLoveCarListCallback(AddLoveCarActivity addLoveCarActivity) {
        activity = addLoveCarActivity;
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
                // An empty array keeps the previous options rather than clearing them.
                if(tempList.size()!=0){
                     activity.carOptions.clear();
                    // Only the list contents change here; no adapter is notified.
                    activity.carOptions.addAll(tempList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
