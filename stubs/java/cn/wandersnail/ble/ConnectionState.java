// Stand-in for EasyBLE (cn.wandersnail.ble): connection states, written from the app's calls.
package cn.wandersnail.ble;

public enum ConnectionState {
    DISCONNECTED, CONNECTING, SCANNING_FOR_RECONNECTION, CONNECTED, SERVICE_DISCOVERED, DISCONNECTING
}
