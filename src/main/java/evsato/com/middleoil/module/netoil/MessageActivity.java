/*
 * Shows a message list with two tabs chosen in a RadioGroup; each tab refills one shared list with
 * three locally built entries and tells the adapter to redraw. onCreate inflates the layout,
 * injects the annotated views, then calls loadMessages. loadMessages registers the tab listener,
 * fills the list and attaches a MessageAdapter. Because the adapter keeps that same list,
 * onCheckedChanged changes it in place rather than building a new one. A click on the back button
 * closes the screen.
 */
package evsato.com.middleoil.module.netoil;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.app.BaseActivity;
import evsato.com.middleoil.entities.KeyValueEntity;

/*
 * 消息页面
 */
public class MessageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    /*布局*/
    @ViewInject(R.id.listView_message)
    private ListView messageListView;
    @ViewInject(R.id.radioGroup_message)
    private RadioGroup messageRadioGroup;

    /*数据*/
    private CommonAdapter<KeyValueEntity> adapter;
    /**
     * This list is shared with the adapter and is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<KeyValueEntity> messages = new ArrayList<KeyValueEntity>();//消息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // This must run after setContentView so the annotated fields resolve to views;
        // loadMessages dereferences both without a null check.
        ViewUtils.inject(this);

        loadMessages();

    }


    /*
     *  加载消息
     */
    public void loadMessages() {

        messageRadioGroup.setOnCheckedChangeListener(this);

        //模拟消息数据
        for (int i = 0; i < 3; i++) {
            KeyValueEntity key = new KeyValueEntity();
            key.setKey("示例站点");
            key.setValue(R.mipmap.img_net_wallet);
            messages.add(key);
        }

        adapter = new MessageAdapter(this, getApplicationContext(), messages, R.layout.item_message_layout);
        messageListView.setAdapter(adapter);
    }

    /*
     *  RadioGroup 选切换, 加载消息
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each tab clears the list first, so switching always leaves exactly three rows. An id
        // matching neither case leaves the list as it was but still triggers a redraw.
        switch (checkedId) {
            case R.id.radioButton_oilStation_broadcast:
                messages.clear();
                for (int i = 0; i < 3; i++) {
                    KeyValueEntity key = new KeyValueEntity();
                    key.setKey("示例站点");
                    key.setValue(R.mipmap.img_net_wallet);
                    messages.add(key);
                }
                break;
            case R.id.radioButton_sys_notification:
                messages.clear();
                for (int i = 0; i < 3; i++) {
                    KeyValueEntity key = new KeyValueEntity();
                    key.setKey("加油站收款成功啦!");
                    key.setValue(R.mipmap.img_money_success);
                    messages.add(key);
                }
                break;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Only the back button id closes the activity; any other id is ignored.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageButton_message_back:
                finish();
                break;

            default:
                break;

        }

    }



}
