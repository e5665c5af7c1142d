/*
 * Shows an on/off switch for the splash video setting and stores it as an int under the key
 * "SplashVideoSet" through EasySP. initView reads the stored value, draws the toggle to match it,
 * and registers doToggle as the toggle's check listener. doToggle flips the in-memory flag, writes
 * it back and redraws, so the field, the stored value and the toggle stay in step.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.view.ToggleButton;

public class SplashVideoSetActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toggle_auto)
    ToggleButton toggleAuto;

    private int videoSwitch;//0关，1开

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_video_set_model;
    }

    @Override
    public void initView() {
        topbar.setTitle("").setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        //开机动画
        videoSwitch = EasySP.init(SplashVideoSetActivity.this).getInt("SplashVideoSet", 1);

        // Only exactly 1 counts as on; any other stored number shows the toggle off.
        if(videoSwitch==1){
            toggleAuto.setToggleOn();
        }else {
            toggleAuto.setToggleOff();
        }
        toggleAuto.setOnCheckListener(new ToggleButton.Onclick() {
            @Override
            public void onCheckListener() {
                doToggle();
            }
        });
    }

    private void doToggle() {
        // Any value other than 1 becomes 1, so 1 gives 0 and 0 gives 1.
        videoSwitch = videoSwitch==1?0:1;

        // Persisted on every change, so leaving the screen needs no separate save step.
        EasySP.init(SplashVideoSetActivity.this).putInt("SplashVideoSet", videoSwitch);
        // The toggle is set explicitly from the new value rather than left to the widget, keeping
        // it aligned with videoSwitch.
        if(videoSwitch==1){
            toggleAuto.setToggleOn();
        }else{
            toggleAuto.setToggleOff();
        }


    }

}
