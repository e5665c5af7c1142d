/*
 * Runs the launch screen. On the first launch a privacy dialog must be accepted before app setup
 * runs; after that, a countdown with a maximum of 3 leads on. Acceptance is stored as the
 * "isFirst" preference, so later launches go straight to SBApp initialisation and the countdown.
 * When the countdown ends or is tapped, the "SplashVideoSet" preference picks the next screen. A
 * value of 1, which is also the default, opens the splash video; any other value opens
 * MainActivity with a fade. Either way this activity finishes.
 */
package com.fenlerix.springbreezepower.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.fenlerix.springbreezepower.MainActivity;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.base.SBApp;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.ui.teachVideo.AgreementActivity;
import com.fenlerix.springbreezepower.view.CountdownView;

/**
 * 开机页
 */
public class SplashActivity extends BaseActivity {


    @BindView(R.id.countDownView)
    CountdownView countDownView;
    @BindView(R.id.linear)
    LinearLayout linear;

    private PrivacyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        QMUIDisplayHelper.setFullScreen(this);
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // When the launcher brings an existing task to the front, this activity is created on top
        // of it with FLAG_ACTIVITY_BROUGHT_TO_FRONT. Finishing at once returns the user to that
        // task instead of replaying the splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);//获取状态栏高度
        // setPadding takes pixels, so the row sits 20 px below the status bar and 40 px in from
        // the right edge.
        linear.setPadding(0, statusBarHeight + 20, 40, 0);
        // Despite its name, "isFirst" becomes true only after the user accepts the dialog, since
        // clickYes writes it; the default of false shows the dialog.
        boolean agreed = EasySP.init(this).getBoolean("isFirst", false);
        if (!agreed) {
            showDia();
        } else {
            SBApp.getInstance().init();
            doCountDown();
        }
    }

    //执行倒计时
    private void doCountDown() {
        skip();
        // Tapping the countdown does the same as letting it end: it calls timeEnd and navigates by
        // the same SplashVideoSet rule.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownView.timeEnd();
                Intent intent = new Intent();
                boolean videoWatch = EasySP.init(SplashActivity.this).getInt("SplashVideoSet", 1) == 1;
                if (videoWatch) {
                    intent.setClass(SplashActivity.this, SplashVideoActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeEnd runs here as well as before each navigation, so it is reached however the
        // activity is closed.
        countDownView.timeEnd();
    }


    /**
     * 显示dia
     */
    private void showDia() {
        privacyDialog = new PrivacyDialog(SplashActivity.this, new PrivacyDialog.DialogClickListener() {

            @Override
            public void clickPrivacyPolicy(Context context) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "agreement_privacy");
                startActivity(AgreementActivity.class, bundle);
            }

            @Override
            public void clickUserAgreement(Context context) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "agreement_user");
                startActivity(AgreementActivity.class, bundle);
            }

            @Override
            public void clickNo(Context context) {
                // Declining ends the whole process without saving anything, so the dialog appears
                // again on the next launch.
                System.exit(0);
            }

            @Override
            public void clickYes(Context context) {
                // Acceptance is saved first; then the same setup and countdown as a returning
                // launch run.
                EasySP.init(SplashActivity.this).putBoolean("isFirst", true);
                SBApp.getInstance().init();
                doCountDown();
            }
        });
        // Outside taps and the back key are both kept from dismissing the dialog; returning true
        // from onKey consumes the back key.
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //按了返回键，但什么都不做
                    return true;
                } else {
                    return false;
                }
            }
        });
        privacyDialog.show();

    }

    /**
     * 跳过倒计时
     */
    private void skip() {
        // Sets a maximum of 3 with the localized skip text. When the count runs out, the end
        // listener navigates exactly as a tap does, and timeStart starts it.
        countDownView.setMaxTime(3)
                .setConcatStr(getString(R.string.skip))
                .setBgStyle(CountdownView.BgStyle.FILL)
                .setBgColor(getResources().getColor(R.color.black_overlay))
                .setBgCorner(8)
                .setEndListener(new CountdownView.CountdownEndListener() {
                    @Override
                    public void countdownEnd() {
                        countDownView.timeEnd();
                        Intent intent = new Intent();
                        boolean videoWatch = EasySP.init(SplashActivity.this).getInt("SplashVideoSet", 1) == 1;
                        if (videoWatch) {
                            intent.setClass(SplashActivity.this, SplashVideoActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(0, 0);
                        } else {
                            intent.setClass(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                }).timeStart();
    }


}
