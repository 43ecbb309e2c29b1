/*
 * Applies a finished invoice-delete request to InvoiceActivity. On a reply with "success" 1, it
 * drops the given entry from the shared invoice list, refreshes the adapter and closes the delete
 * dialog. A network failure only shows a retry toast and leaves the dialog open.
 */
package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import evsato.com.middleoil.entities.InvoiceEntity;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONObject;

class InvoiceDeleteCallback extends RequestCallBack<String> {
    final InvoiceActivity activity;
    final InvoiceEntity entity;

    InvoiceDeleteCallback(InvoiceActivity invoiceActivity, InvoiceEntity entity1) {
        activity = invoiceActivity;
        entity = entity1;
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
                //发票删除成功
                activity.invoices.remove(entity);
                activity.invoiceAdapter.notifyDataSetChanged();
                activity.deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
