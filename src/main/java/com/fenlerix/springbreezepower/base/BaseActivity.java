/*
 * Base for the app's activities. onCreate registers the activity as an EasyBLE event observer and
 * adds it to AppManager. It then fixes the window to no title, portrait and a translucent status
 * bar. Only after that does it inflate getLayoutId(), bind ButterKnife fields and call initView,
 * in that order. onDestroy reverses the registrations, attachBaseContext applies the
 * MultiLanguages locale, and helper methods start other activities by class with an optional
 * Bundle.
 */
package com.fenlerix.springbreezepower.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.EventObserver;

import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity implements EventObserver {

    /**
     * Reset to false in every onCreate and set by onConfigurationChanged; onDestroy reads it.
     */
    private boolean isConfigChange = false;

    /**
     * set contentview
     */
    public abstract int getLayoutId();

    /**
     * initialize views and events after contentview
     */
    public abstract void initView();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isConfigChange = false;
        // Paired with unregisterObserver in onDestroy, so each instance receives EasyBLE events
        // only between those two callbacks.
        EasyBLE.getInstance().registerObserver(this);
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout. initView runs last so subclasses can use the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs before setContentView because requestWindowFeature throws once content has been set.
     */
    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // default set to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);//设置沉浸式状态栏

        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * startActivity
     */
    public void startActivity(Class<?> targetActivity) {
        startActivity(targetActivity, null);
    }

    /**
     * startActivityForResult
     */
    public void startActivityForResult(Class<?> targetActivity, int requestCode) {
        startActivityForResult(targetActivity, null, requestCode);
    }

    /**
     * startActivityForResult
     */
    public void startActivityForResult(Class<?> targetActivity, Bundle bundle, int requestCode) {
        // A null bundle simply starts the target with no extras.
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode); //提交数据意图对象
    }

    /**
     * startActivity with bundle
     */
    public void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * when configuration changed
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The flag is set only when the activity handles the change itself. onDestroy then leaves
        // the AppManager entry alone unless the activity is finishing.
        isConfigChange = true;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no BLE event reaches an activity that is being
        // torn down.
        EasyBLE.getInstance().unregisterObserver(this);
        super.onDestroy();
        if (!isConfigChange || isFinishing()) {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so resources of this activity resolve in the language chosen through
        // MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }
}
