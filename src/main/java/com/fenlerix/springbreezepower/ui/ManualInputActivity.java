/*
 * Lets the user type a device code or go scan one, requesting runtime permissions before moving on
 * to adding the device. A text watcher keeps the confirm button enabled only while the field holds
 * text. Confirming asks for a permission set that depends on the API level. When every permission
 * is granted, it posts a location-start event, opens the add-device screen with the typed text
 * under "result", and closes itself. The scan entry first asks for camera permission.
 */
package com.fenlerix.springbreezepower.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wandersnail.commons.util.ToastUtils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.base.BaseActivity;
import com.fenlerix.springbreezepower.event.LocationStartEvent;
import com.fenlerix.springbreezepower.ui.addDevice.AddDeviceActivity;
import com.fenlerix.springbreezepower.ui.scan.ScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ManualInputActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    /**
     * Created in initView and used for both the camera request and the confirm-time request.
     */
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        topbar.setTitle("")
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
        // Only afterTextChanged acts; the other two callbacks are empty.
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty covers null and zero length; any character, even a space, enables the
                // button.
                if (TextUtils.isEmpty(editable)) {
                    btnSure.setEnabled(false);
                } else {
                    btnSure.setEnabled(true);
                }
            }
        });
    }


    @OnClick({R.id.tv_device_code, R.id.tv_scan, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_device_code:
                startActivity(InputCheckActivity.class);
                break;
            case R.id.tv_scan:
                // The subscriber gets true only if camera permission is granted; otherwise a toast
                // asks the user to enable it.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            startActivity(ScanActivity.class);
                        } else {
                            ToastUtils.showShort(R.string.open_permission_tip);
                        }
                    }
                });
                break;
            case R.id.btn_sure:
                List<String> list = new ArrayList<>();
                // API 31 and up adds three Bluetooth permissions, and API 23 and up adds storage,
                // phone-state and location ones, so API 31 requests eight in total.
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

                // Copies the list into an array for the varargs request call.
                String[] array = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    array[i] = list.get(i);
                }
                // RxPermissions emits one Boolean here, true only when every permission in the
                // array is granted.
                rxPermissions.request(array).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            //开启位置服务
                            EventBus.getDefault().post(new LocationStartEvent());
                            Bundle bundle = new Bundle();
                            // The typed text is handed to the add-device screen under the key
                            // "result".
                            bundle.putString("result", etResult.getText().toString());
                            startActivity(AddDeviceActivity.class, bundle);
                            finish();
                        } else {
                            ToastUtils.showShort(R.string.open_permission_tip);
                        }
                        // On API 29 and up, background location is requested after the first
                        // result whether or not that was granted, and its outcome is ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            rxPermissions.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                }
                            });
                        }
                    }
                });
                break;
        }
    }
}
