/*
 * Binds each KeyValueEntity to a message row. The key becomes the title text, and the value is
 * passed on as a drawable resource id for the icon, which is why MessageActivity fills it with
 * mipmap ids.
 */
package evsato.com.middleoil.module.netoil;

import android.content.Context;

import java.util.List;

import evsato.com.middleoil.R;
import evsato.com.middleoil.adapter.CommonAdapter;
import evsato.com.middleoil.adapter.ViewHolder;
import evsato.com.middleoil.entities.KeyValueEntity;

/*
 *  消息适配器
 */
class MessageAdapter extends CommonAdapter<KeyValueEntity>  {

    final MessageActivity activity;

    MessageAdapter(MessageActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder viewHolder, KeyValueEntity entity) {

        viewHolder.setText(R.id.textView_message_title, entity.getKey());
        viewHolder.setImageResource(R.id.imageView_message_icon, entity.getValue());

    }

}
