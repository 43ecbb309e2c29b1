/*
 * Loads the brand list of SelectBrandActivity. A reply with "success" 1 has its "data" array
 * parsed into CarAddEntity objects, which replace the shared brands list. From those the activity
 * builds sort models, orders them with its pinyin comparator and binds a new BrandListAdapter. A
 * network failure shows a retry toast.
 */
package evsato.com.middleoil.module.mycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Collections;
import java.util.List;

import evsato.com.middleoil.adapter.BrandListAdapter;
import evsato.com.middleoil.entities.CarAddEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class SelectBrandListCallback extends RequestCallBack<String> {
    final SelectBrandActivity activity;

    SelectBrandListCallback(SelectBrandActivity selectBrandActivity) {
        activity = selectBrandActivity;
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
                // An empty array skips everything, so the previous brands and adapter stay in
                // place.
                if(tempList.size()!=0){
                    activity.brands.clear();
                    activity.brands.addAll(tempList);
                    // sortModels is rebuilt from the whole brands list each time. It must be
                    // sorted before the adapter is made so rows appear in comparator order.
                    activity.sortModels=activity.buildSortModels(activity.brands);
                    Collections.sort(activity.sortModels, activity.pinyinComparator);
                    activity.brandAdapter=new BrandListAdapter(activity.getApplicationContext(),activity.sortModels);
                    activity.brandListView.setAdapter(activity.brandAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
