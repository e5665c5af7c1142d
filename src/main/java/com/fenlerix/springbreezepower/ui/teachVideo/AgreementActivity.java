/*
 * Shows either the user agreement or the privacy policy in a web view, chosen by the "agreement"
 * intent extra and by the app language. initView sets up the top bar and its back button, builds a
 * QDWebView, places it in the bound container and loads one of four fixed pages. The bound fields
 * topbar and webviewContainer are used in initView, so they must already be bound from the layout
 * named by getLayoutId.
 */
package com.fenlerix.springbreezepower.ui.teachVideo;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.hjq.language.MultiLanguages;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.view.QDWebView;

import java.util.Locale;

public class AgreementActivity extends BaseActivity {
    public static final String CSS_STYLE = "<style>* {}p{color:#ffffff;}</style>";

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.webview_container)
    QMUIWebViewContainer webviewContainer;

    @Override
    public void initView() {
        //agreement_user 显示用户协议，否则显示隐私政策
        String show = getIntent().getStringExtra("agreement");
        // TextUtils.equals accepts null, so a missing extra compares unequal without throwing and
        // falls through to the privacy policy.
        boolean agreement = TextUtils.equals(show, "agreement_user");

        // setTitle returns the title view, so the white text color applies to the title only.
        topbar.setTitle(getString(agreement ? R.string.user_agreement : R.string.privacy_policy)).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_transparent));
        // The same drawable is passed for both image arguments, and tapping the button finishes
        // this activity.
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The web view is created in code rather than declared in the layout, then handed to the
        // container.
        final QDWebView webView = new QDWebView(this);
        webView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        boolean autoDispatchSafeAreaInset = needDispatchSafeAreaInset();
        // needDispatchSafeAreaInset returns false here, so addWebView is told not to dispatch
        // safe-area insets to the page.
        webviewContainer.addWebView(webView, autoDispatchSafeAreaInset);
        //语言类型
        Locale curLocale = MultiLanguages.getAppLanguage();

        //设置网页字体大小
        webView.getSettings().setDefaultFontSize(14);

        // Only the language code is compared, so any Chinese locale, whatever its region, gets the
        // Chinese pages; for example zh_TW gives "zh" and matches, while every other language gets
        // the English pages.
        if(curLocale.getLanguage().equals(Locale.CHINESE.getLanguage())){
            if(agreement){
                webView.loadUrl("https://docs.example/app/user/youthUserAgreement.html");
            }else{
                webView.loadUrl("https://docs.example/app/user/youthPrivacyPolicy.html");
            }
        }else{
            if(agreement){
                webView.loadUrl("https://docs.example/app/user/youthENUserAgreement.html");
            }else{
                webView.loadUrl("https://docs.example/app/user/youthENPrivacyPolicy.html");
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * Overridable hook read once in initView; its result is passed to addWebView as the safe-area
     * inset flag.
     */
    protected boolean needDispatchSafeAreaInset() {
        return false;
    }
}
