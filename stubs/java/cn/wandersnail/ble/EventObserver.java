// Stand-in for EasyBLE (cn.wandersnail.ble): the events EasyBLE sends to registered observers, written from the app's calls.
package cn.wandersnail.ble;

import java.util.UUID;

public interface EventObserver {
    default void onBluetoothAdapterStateChanged(int state) {
    }

    default void onConnectionStateChanged(Device device) {
    }

    default void onConnectFailed(Device device, int failType) {
    }

    default void onConnectTimeout(Device device, int connectTimeoutMillis) {
    }

    default void onNotificationChanged(Request request, boolean isEnabled) {
    }

    default void onCharacteristicWrite(Request request, byte[] value) {
    }

    default void onCharacteristicChanged(Device device, UUID service, UUID characteristic, byte[] value) {
    }
}
