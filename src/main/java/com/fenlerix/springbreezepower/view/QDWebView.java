/*
 * A QMUI web view that applies a fixed set of WebView settings when constructed and appends app
 * and screen details to the user agent. exec runs a JavaScript string in the loaded page. The top
 * inset is derived from the QMUI top bar height.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.fenlerix.springbreezepower.R;

public class QDWebView extends QMUIWebView {
    public QDWebView(Context context) {
        this(context, null);
    }

    public QDWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public QDWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        WebSettings setting = getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDefaultFontSize(44);
        setting.setAppCacheEnabled(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The tag records the app version, SDK level, screen size in pixels and density, for
        // example "Screen/1080x1920; Scale/3.0".
        String dimenPair = QMUIDisplayHelper.getScreenWidth(context) + "x" + QMUIDisplayHelper.getScreenHeight(context);
        String ua = "QMUIDemo/" + QMUIPackageHelper.getAppVersion(context) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + dimenPair + "; Scale/" + QMUIDisplayHelper.getDensity(context) + ")";
        String defaultUA = getSettings().getUserAgentString();
        // The contains check stops the tag being appended twice when the user agent already
        // carries it.
        if (defaultUA == null || !defaultUA.contains(ua)) {
            getSettings().setUserAgentString(defaultUA + " " + ua);
        }
    }

    public void exec(String trigger) {
        // evaluateJavascript exists from API 19. Older releases fall back to loadUrl, which runs
        // the string only when it is a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(trigger, null);
        } else {
            loadUrl(trigger);
        }
    }

    @Override
    protected int getExtraInsetTop(float density) {
        // Converts the top bar height from pixels to density-independent units, so a 168 px bar at
        // density 3.0 returns 56.
        return (int) (QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) / density);
    }
}
