// Stand-in for EasyBLE (cn.wandersnail.ble.callback): scan events, written from the app's calls.
package cn.wandersnail.ble.callback;

import cn.wandersnail.ble.Device;

public interface ScanListener {
    int ERROR_LACK_LOCATION_PERMISSION = 0;
    int ERROR_LOCATION_SERVICE_CLOSED = 1;
    int ERROR_SCAN_FAILED = 2;

    void onScanStart();

    void onScanStop();

    void onScanResult(Device device, boolean isConnectedBySys);

    void onScanError(int errorCode, String errorMsg);
}
