/*
 * Handles the HTTP response for the head view's second list. When "success" is 1, it parses "data"
 * into AdvertEntity objects, replaces headView.pileList and sorts it. It then fills two display
 * slots: the first entry's image, name and description go to slot one, and the second entry's go
 * to slot two. A failed request shows a toast, and exceptions are caught and printed.
 */
package evsato.com.middleoil.widget;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Collections;
import java.util.List;

import evsato.com.middleoil.entities.AdvertEntity;
import evsato.com.middleoil.util.JsonUtils;
import evsato.com.middleoil.util.ToastUtils;

import org.json.JSONObject;

class PileDataCallback extends RequestCallBack<String> {
    final HeadView headView;

    PileDataCallback(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.showToast(headView.context, "亲，网络连接不稳定哦，请重试");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        try {
            JSONObject object = new JSONObject(result);
            // Any other success value leaves pileList and both slots unchanged.
            if (object.getInt("success") == 1) {
                String json1 = object.getJSONArray("data").toString();
                List<AdvertEntity> advertEntities = JsonUtils.parseList(json1, AdvertEntity.class);
                // An empty array keeps the previous pileList and whatever the slots already show.
                if (advertEntities.size() != 0) {
                    headView.pileList.clear();
                    // As in HeadDataCallback, the list is then sorted with its first element
                    // acting as the Comparator.
                    headView.pileList.addAll(advertEntities);
                    //信息播报排序
                    Collections.sort(headView.pileList, headView.pileList.get(0));
                    Log.i("pilesAll", headView.pileList.toString() + "--->");
                    // bitmapUtils loads the image from the entry's URL into advertImage1; only
                    // indexes 0 and 1 are ever displayed, and entries beyond the second stay in
                    // pileList without a slot.
                    headView.bitmapUtils.display(headView.advertImage1, headView.pileList.get(0).getUrl());
                    headView.advertText1.setText(headView.pileList.get(0).getName());
                    headView.advertName1.setText(headView.pileList.get(0).getDescription());
                    // With a single entry the second slot is emptied rather than left stale.
                    if (headView.pileList.size() > 1) {
                        headView.bitmapUtils.display(headView.advertImage2, headView.pileList.get(1).getUrl());
                        headView.advertText2.setText(headView.pileList.get(1).getName());
                        headView.advertName2.setText(headView.pileList.get(1).getDescription());
                    } else {
                        headView.advertImage2.setImageDrawable(null);
                        headView.advertText2.setText("");
                        headView.advertName2.setText("");
                    }
                }
            }
        } catch (Exception e) {
            // A missing key or malformed JSON ends here, possibly after slot one has already been
            // updated.
            e.printStackTrace();
        }
    }
}
