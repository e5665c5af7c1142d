// Stand-in for EasyBLE (cn.wandersnail.ble): one GATT request, run by Connection, written from the app's calls.
package cn.wandersnail.ble;

import java.util.UUID;

public class Request {
    final RequestType type;
    final UUID service;
    final UUID characteristic;
    final byte[] value;
    final boolean enable;
    final WriteOptions writeOptions;

    Request(RequestType type, UUID service, UUID characteristic, byte[] value, boolean enable, WriteOptions writeOptions) {
        this.type = type;
        this.service = service;
        this.characteristic = characteristic;
        this.value = value;
        this.enable = enable;
        this.writeOptions = writeOptions;
    }

    public RequestType getType() {
        return type;
    }

    public void execute(Connection connection) {
        connection.execute(this);
    }
}
