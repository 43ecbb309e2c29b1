/*
 * Search screen for stations. A text watcher is attached to the search box, a footer layout is
 * added under the list, and three identical locally built history entries are shown through a
 * SearchAdapter. Clicks either close the screen or empty the search box.
 */
package evsato.com.middleoil.module.netoil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.app.BaseActivity;

/*
 *  搜索加油站
 */
public class SearchActivity extends BaseActivity
{


    /*布局*/
    @ViewInject(R.id.listView_search)
    private ListView listView;
    @ViewInject(R.id.editText_netoil_search)
    EditText searchEditText;
    @ViewInject(R.id.imageButton_search_clear)
    ImageButton clearButton;


    /*数据*/
    private CommonAdapter<String> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewUtils.inject(this);

        setupViews();
    }

    public void setupViews()
    {

        //监听搜索输入框
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        //添加搜索记录 listView footerView
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_listview_search, null);
        // The footer is added before setAdapter, an order that older Android versions require.
        listView.addFooterView(footerView);

        //添加搜索记录, 并使用自定义适配器
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            list.add("桃浦加油站");
        }
        adapter = new SearchAdapter(this, this, list, R.layout.item_search_layout);
        listView.setAdapter(adapter);
    }

    /*
     *  btn
     */
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.imageButton_message:
                finish();
                break;
            case R.id.imageButton_search_clear:
                // Clearing through setText counts as a text change, so the registered
                // SearchTextWatcher is notified as well.
                searchEditText.setText("");
                break;
            default:
                break;
        }

    }


}
