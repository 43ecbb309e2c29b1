/*
 * Fills InvoiceActivity's invoice list from the server. A reply with "success" 1 has its "data"
 * array parsed into InvoiceEntity objects, which replace the shared list before the adapter is
 * refreshed. A network failure shows a retry toast.
 */
package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import evsato.com.middleoil.entities.InvoiceEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class InvoiceListCallback extends RequestCallBack<String> {
    final InvoiceActivity activity;

    InvoiceListCallback(InvoiceActivity invoiceActivity) {
        activity = invoiceActivity;
    }

    @Override
    public void onFailure(HttpException exception, String o) {
        ToastUtils.showToast(activity.getApplicationContext(),"亲，网络连接不稳定哦，请重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonStr=responseInfo.result;
        try {
            JSONObject root=new JSONObject(jsonStr);
            int success=root.getInt("success");
            if(success==1){
                JSONArray jsonArray=root.getJSONArray("data");
                List<InvoiceEntity> tempList=JsonUtils.parseList(jsonArray.toString(),InvoiceEntity.class);
                // An empty array is ignored and the list keeps its previous entries, e.g. three
                // shown invoices stay shown when the server returns [].
                if(tempList.size()!=0){
                    activity.invoices.clear();
                    activity.invoices.addAll(tempList);
                    activity.invoiceAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Parse errors, a missing "success" or "data" key, or an exception from parseList all
            // end here, leaving the list unchanged.
            e.printStackTrace();
        }
    }
}
