// Stand-in for EasyBLE (cn.wandersnail.ble): connection settings, written from the app's calls.
package cn.wandersnail.ble;

public class ConnectionConfiguration {
    int connectTimeoutMillis = 10000;
    int requestTimeoutMillis = 3000;
    int reconnectImmediatelyMaxTimes = 3;
    /**
     * Stored but never read in this stub, so it limits nothing here; EasyBLE uses it to cap how
     * many times it tries to reconnect.
     */
    int tryReconnectMaxTimes = 3;
    boolean autoReconnect = true;

    public ConnectionConfiguration setConnectTimeoutMillis(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        return this;
    }

    public ConnectionConfiguration setRequestTimeoutMillis(int requestTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        return this;
    }

    public ConnectionConfiguration setReconnectImmediatelyMaxTimes(int reconnectImmediatelyMaxTimes) {
        this.reconnectImmediatelyMaxTimes = reconnectImmediatelyMaxTimes;
        return this;
    }

    public ConnectionConfiguration setTryReconnectMaxTimes(int tryReconnectMaxTimes) {
        this.tryReconnectMaxTimes = tryReconnectMaxTimes;
        return this;
    }

    public ConnectionConfiguration setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        return this;
    }
}
