/*
 * Binds the views of an add-device screen onto fields of an AddDeviceActivity, and forwards taps
 * on the device-name row and the back-home button to the activity's onViewClicked(View). The
 * constructor looks up each view by id under a root view and keeps the two clickable ones so that
 * unbind can detach their listeners. unbind clears the activity's fields and may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.fenlerix.springbreezepower.ui.addDevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

import pl.droidsonroids.gif.GifImageView;

public class AddDeviceActivity_ViewBinding implements Unbinder {
    private AddDeviceActivity target;

    /**
     * Kept separately from the activity's fields so their listeners can still be removed in unbind
     * after those fields are nulled.
     */
    private View relativeDeviceNameClickView;
    private View btnBackHomeClickView;

    public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_deviceName, "field 'tvDeviceName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.relative_deviceName, "field 'relativeDeviceName' and method 'onViewClicked'");
        target.relativeDeviceName = Utils.castView(view, R.id.relative_deviceName, "field 'relativeDeviceName'", RelativeLayout.class);
        relativeDeviceNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
        // The device-type row is bound as a plain field; taps on it are not routed anywhere from
        // here.
        target.relativeDeviceType = Utils.findRequiredViewAsType(source, R.id.relative_device_type, "field 'relativeDeviceType'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'onViewClicked'");
        target.btnBackHome = Utils.castView(view, R.id.btn_back_home, "field 'btnBackHome'", QMUIRoundButton.class);
        btnBackHomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views reach the same handler, which must tell them apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        AddDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.topbar = null;
        target.gifImageView = null;
        target.tvDeviceName = null;
        target.relativeDeviceName = null;
        target.tvDeviceType = null;
        target.relativeDeviceType = null;
        target.btnBackHome = null;
        target.tvTips = null;

        // The listeners capture the activity, so they are detached to stop the views referencing
        // it.
        relativeDeviceNameClickView.setOnClickListener(null);
        relativeDeviceNameClickView = null;
        btnBackHomeClickView.setOnClickListener(null);
        btnBackHomeClickView = null;
    }
}
