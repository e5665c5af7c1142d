// Stand-in for the vehicle (a BLE device, not a library), for the tests and for running the app here. Through
// Robolectric's Bluetooth shadows it advertises under a name and address, accepts GATT connections, records what
// the app writes and answers with the frames the app's own parsers read. A name starting "9RH0N" makes it the 110
// model (CFBleMsg frames, AES handshake keyed with the advertised password), any other the protobuf model.
package com.fenlerix.springbreezepower.testing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass.Bluetooth;
import com.fenlerix.springbreezepower.ui.addDevice.Cf110Utils;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CFBleMsg;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CarSettingInfo;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CommonTool;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.DeviceInfo;
import com.fenlerix.springbreezepower.view.ByteUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plays a vehicle to the app over Robolectric's Bluetooth shadows: advertise publishes a scan
 * record and routes the app's GATT connections to accept, which wraps the app's callback in a
 * Link, offers the services and posts the connection. Each characteristic write the app makes
 * passes through Link.onCharacteristicWrite into packets and then, as a posted task, into receive,
 * which gathers packets until a frame starting 0xAB 0xCD holds its length field plus 7 bytes. The
 * protobuf model answers each command below 0x80 with command | 0x80 carrying ackResult, and sends
 * the model message once notifications are enabled. The 110 model runs the handshake (it decrypts
 * the app's block, sends its own encrypted random string, and sets authenticated when the app
 * returns that string), and answers setting and location requests only after it. Outgoing frames
 * go through notify, cut into packets of mtu - 3 bytes; connections and replies happen only when
 * the main looper runs its posted tasks.
 */
public class Vehicle {
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final UUID SPP_SERVICE = UUID.fromString(BleSppGattAttributes.BLE_SPP_Service);
    static final UUID SPP_NOTIFY = UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic);
    static final UUID SPP_WRITE = UUID.fromString(BleSppGattAttributes.BLE_SPP_Write_Characteristic);
    static final UUID AUTH_SERVICE = UUID.fromString(Cf110Utils.SERVICE_Auth_UUID);
    static final UUID AUTH_CHAR = UUID.fromString(Cf110Utils.Char_Auth_UUID);
    static final UUID CMD_SERVICE = UUID.fromString(Cf110Utils.SERVICE_Cmd_UUID);
    static final UUID CMD_CHAR = UUID.fromString(Cf110Utils.Char_Cmd_UUID);

    public final String name;
    public final String address;
    public final boolean model110;
    /** 110 model: 7 characters, advertised in the manufacturer data; the AES key is "AUTHKEY00" + password. */
    public String password = "k7Q2m9X";
    public int maxMtu = 247;
    /** Protobuf model state, sent by the send... methods. */
    public int type = 1, vin, speed, powerPer = 80, batTmp = 25, reMileage, mileage, mileUnit = 1, powerMode = 1, maxSpeed = 25;
    public int did, did1, receiverState = 1, receiverTime = 120, receiverPowerPer = 90, chargeType;
    public int distance, longitude, latitude, ackResult;
    /** 110 model state. */
    public final CarSettingInfo settings = new CarSettingInfo();
    public final DeviceInfo info = new DeviceInfo();
    public boolean authenticated;
    /** Every write of the app, packet by packet, and the whole frames they make. */
    public final List<byte[]> packets = Collections.synchronizedList(new ArrayList<>());
    public final List<byte[]> frames = new ArrayList<>();

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * The vehicle keeps a single MTU shared by every link, and resets it to 23 only when a new
     * connection finds no link connected. A real BLE link negotiates its own MTU, so with two
     * clients here, the last onMtuChanged sets the packet size for both.
     */
    private int mtu = 23;
    private byte[] devRandom;

    public Vehicle(String name, String address) {
        this.name = name;
        this.address = address;
        model110 = name.startsWith("9RH0N");
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        device = adapter.getRemoteDevice(address);
    }

    /** Becomes visible to LE scans (running ones and later ones) and connectable. Bluetooth must be on. */
    public Vehicle advertise() {
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(name);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return this;
    }

    /** Drops every connection, as when the vehicle goes out of range. */
    public void disconnect() {
        for (Link link : links) {
            ((ShadowBluetoothGatt) Shadow.extract(link.gatt)).notifyDisconnection(address);
        }
    }

    public void send(int cmd, Bluetooth message) {
        byte[] data = message.toByteArray();
        byte[] frame = ByteUtil.sendData((byte) cmd, data);
        // The app's parsers take the length field as body + 2.
        frame[3] = (byte) (data.length + 2);
        frame[4] = (byte) ((data.length + 2) >> 8);
        int sum = 0;
        for (int i = 2; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 2] = (byte) sum;
        notify(SPP_SERVICE, SPP_NOTIFY, frame);
    }

    public void sendModel() {
        send(0x01, Bluetooth.newBuilder().setType(type).setVin(vin).build());
    }

    public void sendRidingState() {
        send(0x03, Bluetooth.newBuilder().setSpeed(speed).setPowerPer(powerPer).setBatTmp(batTmp).setReMileage(reMileage).setMileage(mileage).build());
    }

    public void sendModeAndUnit() {
        send(0x04, Bluetooth.newBuilder().setType(powerMode).setMileUnit(mileUnit).setValue(maxSpeed * 10).build());
    }

    public void sendReceiverFaults() {
        send(0x05, Bluetooth.newBuilder().setDID(did).setDID1(did1).build());
    }

    public void sendReceiverState() {
        send(0x06, Bluetooth.newBuilder().setState(receiverState).setTime(receiverTime).setPowerPer(receiverPowerPer).setType(chargeType).build());
    }

    public void sendDistanceAlarm() {
        send(0x0A, Bluetooth.newBuilder().setDistance(distance).setValid(1).setLongitude(longitude).setLatitude(latitude).build());
    }

    public void sendSos() {
        send(0x0B, Bluetooth.newBuilder().setSos(1).build());
    }

    public void sendPosition() {
        send(0x0F, Bluetooth.newBuilder().setLongitude(longitude).setLatitude(latitude).build());
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        if (model110) {
            out.write(16);
            out.write(0xFF);
            out.write(0xCF);
            out.write(0xCF);
            for (String part : address.split(":")) {
                out.write(Integer.parseInt(part, 16));
            }
            out.write(password.getBytes(StandardCharsets.US_ASCII), 0, 7);
        }
        return out.toByteArray();
    }

    private List<BluetoothGattService> services() {
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE;
        if (model110) {
            return Arrays.asList(service(AUTH_SERVICE, characteristic(AUTH_CHAR, notify | write)),
                    service(CMD_SERVICE, characteristic(CMD_CHAR, notify | write)));
        }
        return Collections.singletonList(service(SPP_SERVICE, characteristic(SPP_NOTIFY, notify),
                characteristic(SPP_WRITE, write | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)));
    }

    private static BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService s = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) {
            s.addCharacteristic(c);
        }
        return s;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        int permissions = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, permissions);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, permissions));
        return c;
    }

    /** A new GATT client: offers the services and connects a moment later. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        Link link = new Link(gatt, shadowGatt.getGattCallback());
        shadowGatt.setGattCallback(link);
        for (BluetoothGattService s : services()) {
            shadowGatt.addDiscoverableService(s);
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                shadowGatt.allowCharacteristicNotification(c);
            }
        }
        links.add(link);
        handler.post(() -> {
            if (!shadowGatt.isClosed()) {
                if (links.stream().noneMatch(l -> ((ShadowBluetoothGatt) Shadow.extract(l.gatt)).isConnected())) {
                    mtu = 23;
                    authenticated = false;
                }
                shadowGatt.notifyConnection(address);
            }
        });
    }

    /** Sends a value to every connected client that subscribed (the 110 model sends without subscription). */
    private void notify(UUID service, UUID characteristic, byte[] value) {
        for (Link link : links) {
            BluetoothGattService s = link.gatt.getService(service);
            BluetoothGattCharacteristic c = s == null ? null : s.getCharacteristic(characteristic);
            if (c == null || !((ShadowBluetoothGatt) Shadow.extract(link.gatt)).isConnected()
                    || !model110 && !Arrays.equals(c.getDescriptor(CLIENT_CONFIG).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                continue;
            }
            for (int i = 0; i < value.length; i += mtu - 3) {
                byte[] packet = Arrays.copyOfRange(value, i, Math.min(value.length, i + mtu - 3));
                c.setValue(packet);
                link.app.onCharacteristicChanged(link.gatt, c, packet);
            }
        }
    }

    private void receive(byte[] packet) {
        buffer.write(packet, 0, packet.length);
        byte[] b = buffer.toByteArray();
        if (b[0] != (byte) 0xAB || b.length > 1 && b[1] != (byte) 0xCD) {
            buffer.reset();
            return;
        }
        if (b.length < 5 || b.length < ((b[3] & 0xFF) | (b[4] & 0xFF) << 8) + 7) {
            return;
        }
        buffer.reset();
        frames.add(b);
        int cmd = b[2] & 0xFF;
        byte[] body = Arrays.copyOfRange(b, 5, b.length - 2);
        if (!model110) {
            if (cmd < 0x80) {
                send(cmd | 0x80, Bluetooth.newBuilder().setResult(ackResult).build());
            }
        } else if (cmd == CFBleMsg.Cmd_App_En) {
            answer(CFBleMsg.Cmd_App_De, aes(Cipher.DECRYPT_MODE, body));
        } else if (cmd == CFBleMsg.Cmd_App_AuthOK) {
            devRandom = CommonTool.generateRandomString(16).getBytes(StandardCharsets.UTF_8);
            answer(CFBleMsg.Cmd_Dev_En, aes(Cipher.ENCRYPT_MODE, devRandom));
        } else if (cmd == CFBleMsg.Cmd_Dev_De) {
            authenticated = Arrays.equals(body, devRandom);
            if (authenticated) {
                answer(CFBleMsg.Cmd_Dev_AuthOK, new byte[]{0});
            }
        } else if (authenticated && cmd == CFBleMsg.CMD_Setting_Info) {
            answer(CFBleMsg.CMD_Setting_Info, settings.toBytes());
        } else if (authenticated && cmd == CFBleMsg.CMD_LBS_Info) {
            byte[] d = new byte[30];
            CommonTool.double2bytes(info.lat, d, 0);
            CommonTool.double2bytes(info.lng, d, 8);
            CommonTool.float2bytes(info.speed, d, 16);
            CommonTool.int2bytes(info.age, d, 20);
            d[24] = (byte) info.updateId;
            d[25] = info.uSize;
            d[26] = info.isCross;
            d[27] = info.isOverSpeed;
            d[28] = info.rOnOffState;
            d[29] = info.lOnOffState;
            answer(CFBleMsg.CMD_LBS_Info, d);
        } else if (authenticated && cmd == CFBleMsg.CMD_Write_Setting) {
            settings.lat = CommonTool.bytes2Double(body, 0);
            settings.lng = CommonTool.bytes2Double(body, 8);
            settings.speed = CommonTool.bytes2Float(body, 16);
            settings.radius = CommonTool.bytes2Int(body, 20);
            settings.alarmT = body[22] & 0xFF;
            settings.stopT = body[23] & 0xFF;
            settings.runT = body[24] & 0xFF;
            settings.rOnOffState = body[25] & 0xFF;
            answer(CFBleMsg.CMD_Write_Setting, new byte[]{1});
        }
    }

    /** 110 model: handshake steps go out on the auth characteristic, the rest on the command one. */
    private void answer(int cmd, byte[] body) {
        byte[] frame = new CFBleMsg(null).getSendCmdDatas(cmd, body);
        notify(cmd > 90 ? AUTH_SERVICE : CMD_SERVICE, cmd > 90 ? AUTH_CHAR : CMD_CHAR, frame);
    }

    private byte[] aes(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(("AUTHKEY00" + password).getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sits between one GATT client and its callback: hands the app's writes to the vehicle and caps the MTU. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            mtu = Math.min(requested, maxMtu);
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            app.onDescriptorWrite(g, d, status);
            if (!model110 && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                handler.post(Vehicle.this::sendModel);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] packet = c.getValue();
            packets.add(packet);
            app.onCharacteristicWrite(g, c, status);
            handler.post(() -> receive(packet));
        }
    }
}
