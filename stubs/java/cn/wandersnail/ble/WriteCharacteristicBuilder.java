// Stand-in for EasyBLE (cn.wandersnail.ble): builds a write request, written from the app's calls.
package cn.wandersnail.ble;

import java.util.UUID;

public class WriteCharacteristicBuilder extends RequestBuilder {
    WriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        super(RequestType.WRITE_CHARACTERISTIC, service, characteristic, value, false);
    }

    public WriteCharacteristicBuilder setWriteOptions(WriteOptions writeOptions) {
        this.writeOptions = writeOptions;
        return this;
    }
}
