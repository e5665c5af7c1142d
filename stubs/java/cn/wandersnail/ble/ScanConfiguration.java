// Stand-in for EasyBLE (cn.wandersnail.ble): scan settings, written from the app's calls.
package cn.wandersnail.ble;

public class ScanConfiguration {
    int scanPeriodMillis = 10000;

    public ScanConfiguration setScanPeriodMillis(int scanPeriodMillis) {
        this.scanPeriodMillis = scanPeriodMillis;
        return this;
    }
}
