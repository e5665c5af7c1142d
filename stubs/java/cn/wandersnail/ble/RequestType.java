// Stand-in for EasyBLE (cn.wandersnail.ble): request kinds, written from the app's calls.
package cn.wandersnail.ble;

public enum RequestType {
    SET_NOTIFICATION, WRITE_CHARACTERISTIC
}
