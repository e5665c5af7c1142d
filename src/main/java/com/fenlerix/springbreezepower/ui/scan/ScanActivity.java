/*
 * Runs a camera code scanner through CaptureHelper and turns a decoded result into the first step
 * of device setup. The activity forwards its lifecycle and touch events to the helper. When a code
 * is decoded, onResultCallback asks for Bluetooth, storage, phone and location permissions. Only
 * if all are granted does it post LocationStartEvent and pass the text to doBluetoothWork. That
 * method drops every other BLE connection, stops the camera and opens AddDeviceActivity with the
 * text under the key "result". A manual-input button skips scanning altogether.
 */
package com.fenlerix.springbreezepower.ui.scan;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.commons.util.ToastUtils;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.event.LocationStartEvent;
import com.fenlerix.springbreezepower.ui.ManualInputActivity;
import com.fenlerix.springbreezepower.ui.addDevice.AddDeviceActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ScanActivity extends BaseActivity implements OnCaptureCallback {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.ivTorch)
    ImageView ivTorch;
    /**
     * Built and started in initView; onResume, onPause, onDestroy and onTouchEvent forward to it.
     */
    private CaptureHelper mCaptureHelper;

    /**
     * Tied to this activity and used for the runtime permission prompts in onResultCallback.
     */
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        topbar.setTitle(getString(R.string.add_device)).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        topbar.updateBottomDivider(0, 0, 0, R.color.color_transparency);
        topbar.addLeftImageButton(R.mipmap.back, R.mipmap.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.addRightTextButton(R.string.manual_input, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to manual entry, and finishing means Back does not return to the
                // camera.
                startActivity(ManualInputActivity.class);
                ScanActivity.this.finish();
            }
        });

        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        // Runs the helper's own setup; its later lifecycle calls come from this activity's
        // matching overrides.
        mCaptureHelper.onCreate();
        mCaptureHelper.vibrate(true)
                .fullScreenScan(false)//全屏扫码
                .supportVerticalCode(false)// 支持扫垂直条码，建议有此需求时才使用。
                .supportLuminanceInvert(true)// 是否支持识别反色码（黑白反色的码），增加识别类型，但会影响性能。
                .supportAutoZoom(true)// 自动缩放，处理扫描远一点的小码。
                .playBeep(true)// 识别成功是否需要提示音。
                .tooDarkLux(100f)// 光线太暗的阈值
                .brightEnoughLux(200f)// 光线刚好亮的阈值
                .frontLightMode(FrontLightMode.AUTO)
                .continuousScan(true);// 是否连续扫码
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees each touch first, then the normal activity handling runs.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {

        // Permissions are gathered by API level. Bluetooth scan, advertise and connect are added
        // only from Android 12 (S), and storage, phone state and both location permissions from
        // Android 6 (M). On Android 12 or later both groups apply, giving eight entries.
        List<String> list = new ArrayList<>();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            list.add(Manifest.permission.BLUETOOTH_SCAN);
            list.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            list.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_PHONE_STATE);
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Copies the list into the array form that RxPermissions.request takes as varargs.
        String[] permissions = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            permissions[i] = list.get(i);
        }

        // RxPermissions emits one Boolean here, and it is true only when every requested
        // permission is granted.
        rxPermissions.request(permissions).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    EventBus.getDefault().post(new LocationStartEvent());
                    doBluetoothWork(result);
                } else {
                    // On denial a tip is shown and the scanner closes without using the result.
                    ToastUtils.showShort(R.string.open_permission_tip);
                    finish();
                }
                // On Android 10 (Q) and later, background location is requested separately after
                // the first answer, whether or not that answer was a grant; its result is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                        }
                    });
                }
            }
        });

        if (result != null && result.contains("CabinetNum=")) {
            try {
                int index_s = result.lastIndexOf("CabinetNum=") + 11;
                result.substring(index_s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * The decoded text is compared with each connected device's address, so the scan is expected
     * to carry a Bluetooth address. Every connection whose address differs is disconnected and
     * released, and a matching one is kept.
     */
    private void doBluetoothWork(String result) {
        for (Connection connection : EasyBLE.getInstance().getConnections()) {
            if (!result.equals(connection.getDevice().getAddress())) {
                EasyBLE.getInstance().disconnectConnection(connection.getDevice());
                EasyBLE.getInstance().releaseConnection(connection.getDevice());
            }
        }
        // Stops preview and decoding before leaving, since continuous scanning would otherwise
        // keep producing results.
        mCaptureHelper.onPause();
        Bundle bundle = new Bundle();
        // The scanned text is passed on under the key "result".
        bundle.putString("result", result);
        startActivity(AddDeviceActivity.class, bundle);
        // Finishing removes the scanner from the back stack.
        finish();
    }
}
