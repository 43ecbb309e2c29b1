/*
 * Handles the server reply to adding a car. On failure it shows a retry toast. When the JSON
 * "success" field is 1, it puts a "data" extra on the activity's shared intent, returns that
 * intent as the result and closes the screen.
 */
package evsato.com.middleoil.module.mycenter;

import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONObject;

class AddLoveCarResultCallback extends RequestCallBack<String> {
    final AddLoveCarActivity activity;

    AddLoveCarResultCallback(AddLoveCarActivity addLoveCarActivity) {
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
            // Any other value, or JSON that fails to parse, leaves the screen open without a
            // message.
            if(success==1){
                //添加爱车成功
                Bundle bundle=new Bundle();
                bundle.putString("data", "添加爱车信息");
                // The extras go onto the activity's own intent object, so extras already on it
                // travel back to the caller as well.
                activity.intent.putExtras(bundle);
                // The result is set before finish so the caller gets it with the extras.
                activity.setResult(activity.resultCode,activity.intent);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
