/*
 * Displays a fixed device-code help text under a transparent top bar whose back button closes the
 * screen.
 */
package com.fenlerix.springbreezepower.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;

public class InputCheckActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_check;
    }

    @Override
    public void initView() {
        // The title comes from a string resource rather than being left empty.
        topbar.setTitle(R.string.device_code_view)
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
        // The text is a static resource; nothing from the intent is shown.
        tvDeviceCode.setText(getString(R.string.device_code));
    }
}
