/*
 * Shows a device-info screen with a transparent top bar and a model label taken from an intent
 * extra. It also has two entries that open the history and fault screens. initView runs once the
 * bound views exist, and taps reach onViewClicked through the generated binding.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.view.CompoundIconTextView;

public class InfoStatisticsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_deviceName)
    CompoundIconTextView tvDeviceName;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_history_statis)
    CompoundIconTextView tvHistoryStatis;
    @BindView(R.id.tv_fault_message)
    CompoundIconTextView tvFaultMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Model code read from the "modelCar" extra, 0 when the extra is absent.
     */
    private int modelCar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_info_statistics;
    }

    @Override
    public void initView() {
        topbar.setTitle("")
                .setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        modelCar=getIntent().getIntExtra("modelCar",0);
        // Ranges are checked in order: 75 gives "Y-6", 30 gives "Y-10" and 110 gives "CF110"; 0
        // (the default), 100 or any negative value falls through to "---".
        if (modelCar>=60 && modelCar<=99){
            tvType.setText("Y-6");
        }else if (modelCar>=1 && modelCar<=59){
            tvType.setText("Y-10");
        }else if (modelCar==110){
            tvType.setText("CF110");
        }else {
            tvType.setText("---");
        }
    }



    /**
     * Both entries share this handler and are told apart by view id; any other id does nothing.
     */
    @OnClick({R.id.tv_history_statis, R.id.tv_fault_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_history_statis:
                startActivity(HistoricalCyclingInfoActivity.class);
                break;
            case R.id.tv_fault_message:
                startActivity(FaultMessageActivity.class);
                break;
        }
    }

}
