/*
 * Lets the user pick a car brand from an alphabetically indexed list and returns the pick to the
 * caller. On each resume, initView sets up the pinyin parser and comparator, connects the side bar
 * to BrandSideBarListener and the rows to BrandItemClickListener, then posts to "user/car_brands"
 * with SelectBrandListCallback as the reply handler. buildSortModels turns fetched CarAddEntity
 * items into SortModel rows keyed by their first pinyin letter. The listeners read the
 * package-visible brandAdapter, brandListView, intent and resultCode.
 */
package evsato.com.middleoil.module.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.BrandListAdapter;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.config.AppConfig;
import evsato.com.middleoil.entities.CarAddEntity;
import evsato.com.middleoil.entities.SortModel;
import evsato.com.middleoil.util.ApiConstants;
import evsato.com.middleoil.util.CharacterParser;
import evsato.com.middleoil.util.DeviceUtils;
import evsato.com.middleoil.util.PreferenceUtils;
import evsato.com.middleoil.util.SortModelComparator;
import evsato.com.middleoil.widget.SideBar;

public class SelectBrandActivity extends BaseActivity {
    @ViewInject(R.id.listView_select_car)
    ListView brandListView;

    @ViewInject(R.id.sidrbar_select_index)
    private SideBar sideBar;
    @ViewInject(R.id.textView_dialog)
    private TextView dialogText;
    private CharacterParser characterParser;//汉字转拼音类
    SortModelComparator pinyinComparator;

    /**
     * No method in this class assigns it, yet both listeners read it, so it must be set before
     * rows are tapped or the side bar is touched.
     */
    BrandListAdapter brandAdapter;
    List<SortModel> sortModels;

    private HttpUtils httpUtils;

    List<CarAddEntity> brands = new ArrayList<CarAddEntity>();

    /**
     * Shared with BrandItemClickListener, which puts the picked brand on it and returns it as the
     * result.
     */
    Intent intent = DeviceUtils.createIntent();
    /**
     * The result code BrandItemClickListener returns the picked brand with; the caller matches on 1.
     */
    int resultCode = 1;

    /**
     * Depends on characterParser, which initView sets, so this can only run after initView; the
     * output keeps the input order and is not sorted here.
     */
    List<SortModel> buildSortModels(List<CarAddEntity> carAddBrands) {
        List<SortModel> sortModels = new ArrayList<SortModel>();
        for (int i = 0; i < carAddBrands.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(carAddBrands.get(i).getId());
            sortModel.setName(carAddBrands.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.toPinyin(carAddBrands.get(i).getName());
            // substring(0, 1) throws on an empty pinyin string, so every brand name must produce
            // at least one character.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            sortModels.add(sortModel);
        }

        return sortModels;
    }

    public void initView() {
        sideBar.setTextView(dialogText);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new SortModelComparator();

        // 字母边栏
        sideBar.setOnTouchingLetterChangedListener(new BrandSideBarListener(this));
        brandListView.setOnItemClickListener(new BrandItemClickListener(this));

        // initView runs from onResume, so the listeners are created again and brands are requested
        // again on every resume.
        loadBrands();
    }

    public void loadBrands() {
        RequestParams params = new RequestParams("UTF-8");
        String url = ApiConstants.baseUrl + "user/car_brands";
        // The token falls back to "1" when none has been saved.
        String token = (String) PreferenceUtils.getPreference(getApplicationContext(), "token", "1");
        params.addBodyParameter("uuid", DeviceUtils.getDeviceId(getApplicationContext()));
        params.addBodyParameter("token", token);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new SelectBrandListCallback(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButton_selectBrand_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_brand);
        ViewUtils.inject(this);

        httpUtils = AppConfig.getHttpUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
