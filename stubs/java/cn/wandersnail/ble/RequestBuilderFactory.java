// Stand-in for EasyBLE (cn.wandersnail.ble): makes request builders, written from the app's calls.
package cn.wandersnail.ble;

import java.util.UUID;

public class RequestBuilderFactory {
    public RequestBuilder getSetNotificationBuilder(UUID service, UUID characteristic, boolean enable) {
        return new RequestBuilder(RequestType.SET_NOTIFICATION, service, characteristic, null, enable);
    }

    public WriteCharacteristicBuilder getWriteCharacteristicBuilder(UUID service, UUID characteristic, byte[] value) {
        return new WriteCharacteristicBuilder(service, characteristic, value);
    }
}
