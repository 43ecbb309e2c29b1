/*
 * Fills PersonalCenterActivity's header from the server. The raw reply is logged, and when
 * "success" is 1 the "data" array is parsed into LabelEntity objects. The first entry's label is
 * then shown in both the nickname and account views. A network failure shows a retry toast.
 */
package evsato.com.middleoil.module.mycenter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import evsato.com.middleoil.entities.LabelEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class PersonalCenterInfoCallback extends RequestCallBack<String> {
    final PersonalCenterActivity activity;

    PersonalCenterInfoCallback(PersonalCenterActivity personalCenterActivity) {
        activity = personalCenterActivity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        ToastUtils.showToast(activity.getApplicationContext(),"亲，网络连接不稳定哦，请重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonStr=responseInfo.result;
        Log.i("jsonStr",jsonStr+"--->");
        try {
            JSONObject root=new JSONObject(jsonStr);
            int success=root.getInt("success");
            if(success==1){
                JSONArray array=root.getJSONArray("data");
                List<LabelEntity> tempList=JsonUtils.parseList(array.toString(),LabelEntity.class);
                // With an empty array both views keep their current text, and entries after the
                // first are ignored.
                if(tempList.size()!=0){
                    LabelEntity entity=tempList.get(0);
                    activity.nickNameView.setText(entity.getLabel());
                    activity.accountView.setText(entity.getLabel());
                }
            }
        } catch (Exception e) {
            // JSON errors land here after the log line, so the raw reply can still be read in the
            // log.
            e.printStackTrace();
        }
    }
}
