// Stand-in for EasyBLE (cn.wandersnail.ble): one GATT connection and its request queue, written from the app's calls.
package cn.wandersnail.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.UUID;

public class Connection {
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final EasyBLE easyBLE;
    private final Device device;
    private final ConnectionConfiguration config;
    private final LinkedList<Request> requests = new LinkedList<>();
    private BluetoothGatt gatt;
    private int mtu = 23;
    private boolean released;
    private boolean userDisconnect;
    private int reconnectTimes;
    private Request current;
    private BluetoothGattCharacteristic currentChar;
    private int offset;
    private final Runnable requestTimeout = () -> finish(false);
    private final Runnable connectTimeout = this::onConnectTimeout;

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g != gatt) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                setState(ConnectionState.CONNECTED);
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean connecting = device.connectionState == ConnectionState.CONNECTING;
                easyBLE.handler.removeCallbacks(connectTimeout);
                g.close();
                easyBLE.runOnMain(() -> {
                    requests.clear();
                    current = null;
                });
                setState(ConnectionState.DISCONNECTED);
                if (connecting && status != BluetoothGatt.GATT_SUCCESS) {
                    easyBLE.notifyObservers("onConnectFailed", new Class<?>[]{Device.class, int.class}, o -> o.onConnectFailed(device, status));
                }
                // This stub only reconnects at once, for up to reconnectImmediatelyMaxTimes
                // attempts, and never enters SCANNING_FOR_RECONNECTION; once those immediate
                // attempts run out, EasyBLE goes on by scanning for the device and then
                // reconnecting.
                if (!userDisconnect && !released && config.autoReconnect && reconnectTimes++ < config.reconnectImmediatelyMaxTimes) {
                    reconnect();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                easyBLE.handler.removeCallbacks(connectTimeout);
                reconnectTimes = 0;
                setState(ConnectionState.SERVICE_DISCOVERED);
            } else {
                g.disconnect();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            onCharacteristicChanged(g, ch, ch.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            easyBLE.notifyObservers("onCharacteristicChanged", new Class<?>[]{Device.class, UUID.class, UUID.class, byte[].class},
                    o -> o.onCharacteristicChanged(device, ch.getService().getUuid(), ch.getUuid(), value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            easyBLE.runOnMain(() -> {
                if (current != null && current.type == RequestType.WRITE_CHARACTERISTIC && current.writeOptions.waitWriteResult) {
                    packetWritten(status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            easyBLE.runOnMain(() -> {
                if (current != null && current.type == RequestType.SET_NOTIFICATION) {
                    finish(status == BluetoothGatt.GATT_SUCCESS);
                }
            });
        }
    };

    Connection(EasyBLE easyBLE, Device device, ConnectionConfiguration config) {
        this.easyBLE = easyBLE;
        this.device = device;
        this.config = config;
    }

    private void setState(ConnectionState state) {
        easyBLE.log(device.getAddress() + " " + state);
        device.connectionState = state;
        easyBLE.notifyObservers("onConnectionStateChanged", new Class<?>[]{Device.class}, o -> o.onConnectionStateChanged(device));
    }

    void connect() {
        userDisconnect = false;
        setState(ConnectionState.CONNECTING);
        easyBLE.handler.postDelayed(connectTimeout, config.connectTimeoutMillis);
        gatt = device.originDevice.connectGatt(easyBLE.application, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    private void onConnectTimeout() {
        easyBLE.notifyObservers("onConnectTimeout", new Class<?>[]{Device.class, int.class}, o -> o.onConnectTimeout(device, config.connectTimeoutMillis));
        BluetoothGatt g = gatt;
        gatt = null;
        g.disconnect();
        g.close();
        setState(ConnectionState.DISCONNECTED);
    }

    void reconnect() {
        if (released || device.connectionState != ConnectionState.DISCONNECTED) {
            return;
        }
        if (gatt != null) {
            gatt.close();
        }
        connect();
    }

    void disconnect() {
        userDisconnect = true;
        easyBLE.handler.removeCallbacks(connectTimeout);
        if (device.connectionState == ConnectionState.CONNECTED || device.connectionState == ConnectionState.SERVICE_DISCOVERED) {
            setState(ConnectionState.DISCONNECTING);
            gatt.disconnect();
        } else if (device.connectionState != ConnectionState.DISCONNECTED) {
            BluetoothGatt g = gatt;
            gatt = null;
            g.disconnect();
            g.close();
            setState(ConnectionState.DISCONNECTED);
        }
    }

    void release() {
        disconnect();
        released = true;
    }

    public Device getDevice() {
        return device;
    }

    public ConnectionState getConnectionState() {
        return device.connectionState;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public int getMtu() {
        return mtu;
    }

    private BluetoothGattCharacteristic characteristic(UUID service, UUID characteristic) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(service);
        return s == null ? null : s.getCharacteristic(characteristic);
    }

    public boolean hasProperty(UUID service, UUID characteristic, int property) {
        BluetoothGattCharacteristic ch = characteristic(service, characteristic);
        return ch != null && (ch.getProperties() & property) != 0;
    }

    public boolean isNotificationOrIndicationEnabled(UUID service, UUID characteristic) {
        BluetoothGattCharacteristic ch = characteristic(service, characteristic);
        BluetoothGattDescriptor d = ch == null ? null : ch.getDescriptor(CLIENT_CONFIG);
        byte[] v = d == null ? null : d.getValue();
        return Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
    }

    void execute(Request request) {
        easyBLE.runOnMain(() -> {
            requests.add(request);
            if (current == null) {
                next();
            }
        });
    }

    private void next() {
        current = requests.poll();
        if (current == null) {
            return;
        }
        currentChar = characteristic(current.service, current.characteristic);
        if (currentChar == null || device.connectionState != ConnectionState.SERVICE_DISCOVERED) {
            finish(false);
            return;
        }
        easyBLE.handler.postDelayed(requestTimeout, config.requestTimeoutMillis);
        if (current.type == RequestType.SET_NOTIFICATION) {
            BluetoothGattDescriptor d = currentChar.getDescriptor(CLIENT_CONFIG);
            if (d == null || !gatt.setCharacteristicNotification(currentChar, current.enable)) {
                finish(false);
                return;
            }
            boolean notify = (currentChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
            d.setValue(!current.enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : notify ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            gatt.writeDescriptor(d);
        } else {
            offset = 0;
            writePacket();
        }
    }

    private void writePacket() {
        WriteOptions options = current.writeOptions;
        int end = Math.min(offset + options.packageSize, current.value.length);
        currentChar.setWriteType(options.writeType);
        currentChar.setValue(Arrays.copyOfRange(current.value, offset, end));
        offset = end;
        boolean started = gatt.writeCharacteristic(currentChar);
        if (!started || !options.waitWriteResult) {
            packetWritten(started);
        }
    }

    private void packetWritten(boolean success) {
        if (!success) {
            finish(false);
        } else if (offset < current.value.length) {
            Request request = current;
            easyBLE.handler.postDelayed(() -> {
                if (current == request) {
                    writePacket();
                }
            }, current.writeOptions.packageWriteDelayMillis);
        } else {
            finish(true);
        }
    }

    /**
     * A request that fails or times out is dropped here without telling observers; EasyBLE reports
     * such failures through an onRequestFailed event.
     */
    private void finish(boolean success) {
        easyBLE.handler.removeCallbacks(requestTimeout);
        Request request = current;
        if (request == null) {
            return;
        }
        current = null;
        int delay = 0;
        if (success && request.type == RequestType.SET_NOTIFICATION) {
            easyBLE.notifyObservers("onNotificationChanged", new Class<?>[]{Request.class, boolean.class}, o -> o.onNotificationChanged(request, request.enable));
        } else if (success) {
            delay = request.writeOptions.requestWriteDelayMillis;
            easyBLE.notifyObservers("onCharacteristicWrite", new Class<?>[]{Request.class, byte[].class}, o -> o.onCharacteristicWrite(request, request.value));
        }
        easyBLE.handler.postDelayed(() -> {
            if (current == null) {
                next();
            }
        }, delay);
    }
}
