/*
 * Binds each FaultBean into a system_msg_item row: the title, one fixed content text, and the time
 * formatted as a date string, with the title coloured by the message's age. It follows the same
 * steps as FaultSystemMsgAdapter but has no choice by language. The Context is used only to
 * resolve colours.
 */
package com.fenlerix.springbreezepower.ui.message;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.adapter.BaseRecyclerAdapter;
import com.fenlerix.springbreezepower.adapter.SmartViewHolder;
import com.fenlerix.springbreezepower.bean.FaultBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class SystemMsgAdapter extends BaseRecyclerAdapter<FaultBean> {
    private AdapterView.OnItemClickListener mOnItemClickListener;

    private Context context;

    public SystemMsgAdapter(List<FaultBean> list, Context context) {
        super(list, R.layout.system_msg_item);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, FaultBean model, int position) {
        TextView view_content = (TextView) holder.itemView.findViewById(R.id.tv_content);
        TextView view_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
        TextView view_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
        try {
            // A message stamped 45 000 ms ago gives 45 000, which is above 30 000, so its title
            // turns white; one 30 000 ms old or newer stays red.
            if (System.currentTimeMillis() - model.getTime() > 1000 * 30) {
                view_title.setTextColor(ContextCompat.getColor(context, R.color.app_color_white));
            } else {
                view_title.setTextColor(ContextCompat.getColor(context, R.color.app_color_red));
            }
            // The tv_time view receives the message text, and tv_content below receives the
            // formatted time.
            view_time.setText(model.getContent());
            view_title.setText(model.getTitle());
            long time = model.getTime();
            // A long passed to format is read as epoch milliseconds and shown in the default time
            // zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            view_content.setText(formatter.format(time));
        } catch (Exception e) {

        }
    }

}
