/*
 * Shows one day's riding summary: an arc progress with centered text, fixed speed and duration
 * strings, and a date label. The arc's value is the difference of two ints read from EasySP, in
 * thousandths. The date label starts at today, and tapping it opens a year-month-day picker whose
 * choice rewrites only that label.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.view.ArcProgress;
import com.fenlerix.springbreezepower.view.OnTextCenter;
import com.fenlerix.springbreezepower.view.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoricalCyclingInfoActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.mArcProgress)
    ArcProgress mArcProgress;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.ibtn_reduce)
    ImageButton ibtnReduce;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ibtn_add)
    ImageButton ibtnAdd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R.id.linear_mid)
    LinearLayout linearMid;
    @BindView(R.id.relative)
    RelativeLayout relative;


    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_cycling_info;
    }

    @Override
    public void initView() {

        topbar.setTitle("").setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The centered text is the daily-mileage string, and its last argument converts 60dp to
        // pixels for the current screen density.
        mArcProgress.setOnCenterDraw(new OnTextCenter(getResources().getColor(R.color.toast_white),getResources().getColor(R.color.colorAccent),54,getResources().getString(R.string.daily_mileage), QMUIDisplayHelper.dp2px(this,60)));


        // Both stored ints are read from EasySP, and their difference is divided by 1000 with
        // integer division. For example, 5000 and 12500 give 7, and if second is smaller the
        // result turns negative, such as -3 for a difference of -3500.
        int first = EasySP.init(this).getInt("first");
        int second = EasySP.init(this).getInt("second");
        int i = (second - first) / 1000;

        mArcProgress.setProgress(i);
        // These speed and duration values are fixed strings passed through TextUtil helpers, not
        // read from storage.
        tvElectric.setText(TextUtil.changTVsize2("20km/h"));
        tvMileage.setText(TextUtil.changTVsize3("20Min"));

        // Today's date as yyyy-MM-dd, using the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvTime.setText(format);


    }

    /**
     * Opens a year-month-day picker that starts at now with the current time as its maximum, so
     * future dates can't be picked. The chosen time is formatted the same way as in initView and
     * written to tvTime.
     */
    @OnClick(R.id.tv_time)
    public void onViewClicked() {



        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String format = simpleDateFormat.format(new Date(millseconds));
                        tvTime.setText(format);
                    }
                })
                .setCancelStringId(getString(R.string.cancle))
                .setSureStringId(getString(R.string.sure))
                .setTitleStringId(getString(R.string.timing))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.gray_ff98a9a8))
                .setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                .setWheelItemTextSize(15)
                .build();
        // "22" is the tag under which the picker dialog is added to the fragment manager.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "22");


    }
}
