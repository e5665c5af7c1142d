// Stand-in for EasyBLE (cn.wandersnail.ble): settings read by EasyBLE.startScan, written from the app's calls.
package cn.wandersnail.ble;

public class EasyBLEBuilder {
    ScanConfiguration scanConfiguration = new ScanConfiguration();

    public EasyBLEBuilder setScanConfiguration(ScanConfiguration scanConfiguration) {
        this.scanConfiguration = scanConfiguration;
        return this;
    }
}
