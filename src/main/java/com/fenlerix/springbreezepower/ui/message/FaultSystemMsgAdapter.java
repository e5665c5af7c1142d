/*
 * Binds each FaultCopyBean into a row of the system_msg_item layout, picking the message text for
 * the app's current language, colouring the title by the message's age and showing its timestamp
 * as a date string. The base adapter holds the list and calls onBindViewHolder for each row. The
 * Context given to the constructor is kept only to resolve colours.
 */
package com.fenlerix.springbreezepower.ui.message;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.language.MultiLanguages;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.adapter.BaseRecyclerAdapter;
import com.fenlerix.springbreezepower.adapter.SmartViewHolder;
import com.fenlerix.springbreezepower.bean.FaultCopyBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FaultSystemMsgAdapter extends BaseRecyclerAdapter<FaultCopyBean> {
    private AdapterView.OnItemClickListener mOnItemClickListener;

    private Context context;

    public FaultSystemMsgAdapter(List<FaultCopyBean> list, Context context) {
        super(list, R.layout.system_msg_item);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(final SmartViewHolder holder, FaultCopyBean model, int position) {
        TextView view_content = (TextView) holder.itemView.findViewById(R.id.tv_content);
        TextView view_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
        TextView view_time = (TextView) holder.itemView.findViewById(R.id.tv_time);
        try {
            // Messages up to 30 000 ms old get a red title and older ones a white title; a message
            // stamped 10 000 ms ago gives 10 000, which is not above 30 000, so its title stays
            // red.
            if (System.currentTimeMillis() - model.getTime() > 1000 * 30) {
                view_title.setTextColor(ContextCompat.getColor(context, R.color.app_color_white));
            } else {
                view_title.setTextColor(ContextCompat.getColor(context, R.color.app_color_red));
            }
            // Language codes are checked in the order zh, en, fr, pt, es, tr, de (the language of
            // Locale.GERMANY). Any other code, such as "it", falls back to the English text. The
            // chosen text goes into the tv_time view.
            Locale locale = MultiLanguages.getAppLanguage();
            view_time.setText(locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? model.getContent() : locale.getLanguage().equals(Locale.ENGLISH.getLanguage()) ? model.getContent_en() : locale.getLanguage().equals(Locale.FRENCH.getLanguage()) ? model.getContent_fr() : locale.getLanguage().equals("pt") ? model.getContent_pt() : locale.getLanguage().equals("es") ? model.getContent_es() : locale.getLanguage().equals("tr") ? model.getContent_tr() : locale.getLanguage().equals(Locale.GERMANY.getLanguage()) ? model.getContent_de() : model.getContent_en());
            view_title.setText(model.getTitle());
            long time = model.getTime();
            // DateFormat.format reads the long as epoch milliseconds and renders it in the
            // device's default time zone; the tv_content view receives this string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            view_content.setText(formatter.format(time));
        } catch (Exception e) {

        }
    }

}
