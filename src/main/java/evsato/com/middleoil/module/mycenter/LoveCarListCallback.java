/*
 * Reloads LoveCarActivity's car list. A reply with "success" 1 has its "data" array parsed into
 * CarEntity objects, which replace the shared list, update the count text and refresh the adapter.
 * A network failure shows a retry toast.
 */
package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import evsato.com.middleoil.entities.CarEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class LoveCarListCallback extends RequestCallBack<String> {
    final LoveCarActivity activity;

    LoveCarListCallback(LoveCarActivity loveCarActivity) {
        activity = loveCarActivity;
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
                JSONArray jsonArray=root.getJSONArray("data");
                List<CarEntity> tempList=JsonUtils.parseList(jsonArray.toString(),CarEntity.class);
                // An empty array empties the list too, so removed cars don't stay shown.
                activity.carList.clear();
                activity.carList.addAll(tempList);
                // The count is read after the list is replaced, so it matches what the adapter
                // will show, e.g. "共有2辆车" for two cars.
                activity.carCountView.setText("共有"+activity.carList.size()+"辆车");
                activity.carAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key ends here before the clear, so the old cars and
            // count stay as they were.
            e.printStackTrace();
        }
    }
}
