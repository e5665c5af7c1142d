/*
 * Shows a teaching-video web page below a top bar with a back button. initView titles the bar,
 * builds a QDWebView inside the bound container and loads the address kept in the app's settings.
 * onDestroy destroys the container before the superclass teardown, and getLayoutId names the
 * layout that holds the bound views.
 */
package com.fenlerix.springbreezepower.ui.teachVideo;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.view.QDWebView;

public class TeachVideoActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.webview_container)
    QMUIWebViewContainer webviewContainer;

    @Override
    public void initView() {

        topbar.setTitle(getString(R.string.teaching_video)).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final QDWebView webView = new QDWebView(this);
        webView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        boolean autoDispatchSafeAreaInset = needDispatchSafeAreaInset();
        webviewContainer.addWebView(webView, autoDispatchSafeAreaInset);

        // The page comes from the "teachVideoUrl" setting, this address by default; nothing from
        // the intent changes it.
        String url = EasySP.init(this).getString("teachVideoUrl");
        // TextUtils.isEmpty treats null and an empty string alike, so either case loads the fixed
        // address.
        webView.loadUrl(TextUtils.isEmpty(url) ? "http://192.168.1.91:8080/#/pages/community/community" : url);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the container is destroyed before the base activity's
        // own teardown begins.
        webviewContainer.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teach_video;
    }

    /**
     * Returns false, so addWebView is told not to dispatch safe-area insets; a subclass can
     * override this to pass true instead.
     */
    protected boolean needDispatchSafeAreaInset() {
        return false;
    }
}
