/*
 * Handles the server reply to an invoice submission from AddInvoiceActivity. A network failure
 * shows a retry toast, and a JSON reply whose "success" field is 1 closes the screen.
 */
package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import evsato.com.middleoil.util.ToastUtils;

class AddInvoiceResultCallback extends RequestCallBack<String> {
    final AddInvoiceActivity activity;

    AddInvoiceResultCallback(AddInvoiceActivity addInvoiceActivity) {
        activity = addInvoiceActivity;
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
            // getInt throws when "success" is missing or not numeric, and the catch below swallows
            // it, so the screen stays open with no message.
            int success=root.getInt("success");
            if(success==1){
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
