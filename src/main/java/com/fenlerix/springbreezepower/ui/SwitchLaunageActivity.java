/*
 * Lets the user pick the app language and apply it. initView reads the current app language
 * through MultiLanguages, pre-selects the matching buttons and wires listeners. The llChoose1 and
 * llEnglish buttons track posi, while the language radio group records a Locale in locale.
 * Clicking simulation_vehicle applies a language chosen from posi and shows a loading tip for 1.5
 * seconds. If the library reports a change, it relaunches SplashActivity in a fresh task so every
 * screen reloads. onDestroy drops the language listener.
 */
package com.fenlerix.springbreezepower.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.language.MultiLanguages;
import com.hjq.language.OnLanguageListener;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;

import java.util.Locale;

public class SwitchLaunageActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.llChoose1)
    RadioButton llChoose1;
    @BindView(R.id.llEnglish)
    RadioButton llEnglish;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.simulation_vehicle)
    QMUIRoundButton simulationVehicle;
    @BindView(R.id.qmui_relative)
    QMUIRelativeLayout qmuiRelative;
    @BindView(R.id.group_language)
    RadioGroup radioGroupLanguage;

    /**
     * 0 selects Chinese and 1 English when the button is clicked.
     */
    private int posi;
    private QMUITipDialog tipDialog;
    private Locale locale;
    private int checkId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_launage;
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
        //获取用户默认语言
        locale = MultiLanguages.getAppLanguage();
        Locale appLanguage = MultiLanguages.getAppLanguage();
        // Only the language code is compared, so zh-CN and zh-TW both give posi 0, and every other
        // language, not just English, gives posi 1.
        if (appLanguage.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            posi=0;
            setSimplifiedVisible();
        }else {
            setEnglishVisible();
            posi=1;
        }
        // Maps the language code to a radio button id. For example, "pt" checks rb_pt, while an
        // unlisted code such as "ja" falls back to rb_en; Locale.GERMANY.getLanguage() is "de".
        if (appLanguage.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            checkId=R.id.rb_zh;
        }else if(appLanguage.getLanguage().equals(Locale.ENGLISH.getLanguage())){
            checkId=R.id.rb_en;
        }else if(appLanguage.getLanguage().equals(Locale.FRENCH.getLanguage())){
            checkId=R.id.rb_fr;
        }else if(appLanguage.getLanguage().equals("pt")){
            checkId=R.id.rb_pt;
        }else if(appLanguage.getLanguage().equals("es")){
            checkId=R.id.rb_es;
        }else if(appLanguage.getLanguage().equals("tr")){
            checkId=R.id.rb_tr;
        }else if(appLanguage.getLanguage().equals(Locale.GERMANY.getLanguage())){
            checkId=R.id.rb_de;
        }else {
            checkId=R.id.rb_en;
        }
        // Checked before the group listener below is registered, so this start-up selection does
        // not reassign locale.
        RadioButton radioButton=findViewById(checkId);
        radioButton.setChecked(true);
        // Only logs app and system language changes; nothing on screen is updated.
        MultiLanguages.setOnLanguageListener(new OnLanguageListener() {

            @Override
            public void onAppLocaleChange(Locale oldLocale, Locale newLocale) {
                Log.d("MultiLanguages", "监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale);
            }

            @Override
            public void onSystemLocaleChange(Locale oldLocale, Locale newLocale) {
                Log.d("MultiLanguages", "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + MultiLanguages.isSystemLanguage());
            }
        });

        // Radius 20 px, shadow elevation 8 dp converted to pixels, shadow alpha 0.3.
        qmuiRelative.setRadiusAndShadow(20, QMUIDisplayHelper.dp2px(this, 8), 0.3f);

        // Keeps llChoose1 and llEnglish mutually exclusive and posi in step. The cross calls end
        // because a CompoundButton calls its listener only when its checked state actually
        // changes. Checking llChoose1 unchecks llEnglish, whose listener then sets values that are
        // already in place.
        llChoose1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llEnglish.setChecked(false);
                    llChoose1.setChecked(true);

                    posi=0;
                }else {
                    llEnglish.setChecked(true);
                    llChoose1.setChecked(false);
                    posi=1;
                }
            }
        });

        // Mirror of the listener above, with posi 1 when English is checked.
        llEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llEnglish.setChecked(true);
                    llChoose1.setChecked(false);
                    posi=1;
                }else {
                    llEnglish.setChecked(false);
                    llChoose1.setChecked(true);
                    posi=0;
                }
            }
        });

        // Loading-style tip with the "setting" text, created once and reused on each click.
        tipDialog = new QMUITipDialog.Builder(SwitchLaunageActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.setting))
                .create();

        // Chinese becomes Locale.CHINA, while Spanish, Portuguese and Turkish are built from bare
        // language codes. Any unknown id falls back to English.
        radioGroupLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zh://中文
                        locale = Locale.CHINA;
                        break;
                    case R.id.rb_en://英文
                        locale = Locale.ENGLISH;
                        break;
                    case R.id.rb_fr:
                        locale = Locale.FRENCH;
                        break;
                    case R.id.rb_es:
                        locale = new Locale("es", "", "");
                        break;
                    case R.id.rb_pt:
                        locale = new Locale("pt", "", "");
                        break;
                    case R.id.rb_tr:
                        locale = new Locale("tr", "", "");
                        break;
                    case R.id.rb_de:
                        locale = Locale.GERMAN;
                        break;
                    default:
                        locale = Locale.ENGLISH;
                        break;
                }
            }
        });
    }

    /**
     * Called before the button listeners exist, so the caller sets posi itself.
     */
    private void setEnglishVisible() {
        llEnglish.setChecked(true);
        llChoose1.setChecked(false);
    }

    private void setSimplifiedVisible() {
        llEnglish.setChecked(false);
        llChoose1.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener set in initView so the library no longer holds this destroyed
        // activity's callback.
        MultiLanguages.setOnLanguageListener(null);
    }

    @OnClick(R.id.simulation_vehicle)
    public void onViewClicked() {
        // Assigned exactly once in either branch, so it is effectively final and the Runnable
        // below may read it.
        boolean restart;
        // posi 0 applies Locale.CHINA and anything else Locale.ENGLISH. The returned flag decides
        // whether to relaunch.
        if(posi==0){
            restart = MultiLanguages.setAppLanguage(this, Locale.CHINA);

        }else {
            restart = MultiLanguages.setAppLanguage(this, Locale.ENGLISH);

        }

        tipDialog.show();
        // Runs on the current thread's looper after 1500 ms, and the tip is hidden then whether or
        // not anything changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.hide();
                if(restart){
                    // 语言已变更，回到启动页重新加载界面
                    Intent intent = new Intent(SwitchLaunageActivity.this, SplashActivity.class);
                    // CLEAR_TASK with NEW_TASK discards the existing task, so SplashActivity
                    // starts alone and every screen is rebuilt under the new language.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        }, 1500);
    }
}
