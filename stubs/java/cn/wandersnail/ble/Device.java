// Stand-in for EasyBLE (cn.wandersnail.ble): a scanned or connected device, written from the app's calls.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

public class Device {
    final BluetoothDevice originDevice;
    String name;
    ScanResult scanResult;
    ConnectionState connectionState = ConnectionState.DISCONNECTED;

    Device(BluetoothDevice originDevice, String name) {
        this.originDevice = originDevice;
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getAddress() {
        return originDevice.getAddress();
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }
}
