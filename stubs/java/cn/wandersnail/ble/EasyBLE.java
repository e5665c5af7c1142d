// Stand-in for EasyBLE (cn.wandersnail.ble): scanning, connections and observer events on Android's Bluetooth API, written from the app's calls.
package cn.wandersnail.ble;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import cn.wandersnail.ble.callback.ScanListener;
import cn.wandersnail.commons.poster.RunOn;
import cn.wandersnail.commons.poster.ThreadMode;

public class EasyBLE {
    private static final EasyBLE instance = new EasyBLE();
    private static final EasyBLEBuilder builder = new EasyBLEBuilder();
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final List<ScanListener> scanListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Connection> connections = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Device> devices = Collections.synchronizedMap(new LinkedHashMap<>());
    Application application;
    Handler handler;
    private BluetoothManager manager;
    private BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;
    private boolean logEnabled;
    private final Runnable stopScanRunnable = this::stopScan;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                stopScan();
            }
            notifyObservers("onBluetoothAdapterStateChanged", new Class<?>[]{int.class}, o -> o.onBluetoothAdapterStateChanged(state));
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (scanner == null) {
                return;
            }
            Device device = device(result.getDevice(), result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName());
            device.scanResult = result;
            boolean connectedBySys = manager.getConnectionState(result.getDevice(), BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED;
            runOnMain(() -> {
                for (ScanListener listener : scanListeners) {
                    listener.onScanResult(device, connectedBySys);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanner = null;
            handler.removeCallbacks(stopScanRunnable);
            scanError(ScanListener.ERROR_SCAN_FAILED, "Scan failed: " + errorCode);
        }
    };

    public static EasyBLE getInstance() {
        return instance;
    }

    public static EasyBLEBuilder getBuilder() {
        return builder;
    }

    public synchronized void initialize(Application application) {
        if (this.application == application) {
            return;
        }
        if (this.application != null) {
            detach();
        }
        this.application = application;
        handler = new Handler(Looper.getMainLooper());
        manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        application.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public boolean isInitialized() {
        return application != null;
    }

    public boolean isBluetoothOn() {
        return adapter != null && adapter.isEnabled();
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    void log(String msg) {
        if (logEnabled) {
            Log.d("EasyBLE", msg);
        }
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    /** Runs the event on each observer: on the main thread if its method has @RunOn(ThreadMode.MAIN), else on this thread. */
    void notifyObservers(String method, Class<?>[] types, Consumer<EventObserver> event) {
        for (EventObserver observer : observers) {
            RunOn runOn = null;
            try {
                runOn = observer.getClass().getMethod(method, types).getAnnotation(RunOn.class);
            } catch (NoSuchMethodException ignored) {
            }
            if (runOn != null && runOn.value() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(() -> event.accept(observer));
            } else {
                event.accept(observer);
            }
        }
    }

    void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    public void addScanListener(ScanListener listener) {
        if (!scanListeners.contains(listener)) {
            scanListeners.add(listener);
        }
    }

    public void removeScanListener(ScanListener listener) {
        scanListeners.remove(listener);
    }

    public synchronized void startScan() {
        if (scanner != null || !isInitialized() || !isBluetoothOn()) {
            return;
        }
        if (application.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && application.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            scanError(ScanListener.ERROR_LACK_LOCATION_PERMISSION, "Lack of location permission");
            return;
        }
        LocationManager lm = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            scanError(ScanListener.ERROR_LOCATION_SERVICE_CLOSED, "Location service is off");
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            scanError(ScanListener.ERROR_SCAN_FAILED, "No LE scanner");
            return;
        }
        log("startScan");
        runOnMain(() -> {
            for (ScanListener listener : scanListeners) {
                listener.onScanStart();
            }
        });
        BluetoothLeScanner current = scanner;
        current.startScan(scanCallback);
        if (scanner == current) {
            handler.postDelayed(stopScanRunnable, builder.scanConfiguration.scanPeriodMillis);
        }
    }

    public synchronized void stopScan() {
        if (scanner == null) {
            return;
        }
        log("stopScan");
        handler.removeCallbacks(stopScanRunnable);
        if (isBluetoothOn()) {
            scanner.stopScan(scanCallback);
        }
        scanner = null;
        // Posted, also on the main thread: the app's onScanResult stops the scan and only then marks its match.
        handler.post(() -> {
            for (ScanListener listener : scanListeners) {
                listener.onScanStop();
            }
        });
    }

    private void scanError(int code, String msg) {
        runOnMain(() -> {
            for (ScanListener listener : scanListeners) {
                listener.onScanError(code, msg);
            }
        });
    }

    private Device device(BluetoothDevice bluetoothDevice, String name) {
        synchronized (devices) {
            Device device = devices.get(bluetoothDevice.getAddress());
            if (device == null) {
                device = new Device(bluetoothDevice, name == null ? bluetoothDevice.getName() : name);
                devices.put(device.getAddress(), device);
            } else if (name != null) {
                device.name = name;
            }
            return device;
        }
    }

    public Connection connect(String address, ConnectionConfiguration configuration) {
        return connect(device(adapter.getRemoteDevice(address), null), configuration);
    }

    public Connection connect(Device device, ConnectionConfiguration configuration) {
        Connection connection;
        synchronized (connections) {
            connection = connections.get(device.getAddress());
            if (connection == null) {
                connection = new Connection(this, device, configuration == null ? new ConnectionConfiguration() : configuration);
                connections.put(device.getAddress(), connection);
                connection.connect();
                return connection;
            }
        }
        connection.reconnect();
        return connection;
    }

    public Connection getConnection(String address) {
        return connections.get(address);
    }

    public List<Connection> getConnections() {
        synchronized (connections) {
            return new ArrayList<>(connections.values());
        }
    }

    public void disconnectConnection(Device device) {
        disconnectConnection(device.getAddress());
    }

    public void disconnectConnection(String address) {
        Connection connection = connections.get(address);
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void releaseConnection(Device device) {
        Connection connection = connections.remove(device.getAddress());
        if (connection != null) {
            connection.release();
        }
    }

    public void disconnectAllConnections() {
        for (Connection connection : getConnections()) {
            connection.disconnect();
        }
    }

    public void releaseAllConnections() {
        for (Connection connection : getConnections()) {
            releaseConnection(connection.getDevice());
        }
    }

    public void reconnect(Device device) {
        Connection connection = connections.get(device.getAddress());
        if (connection != null) {
            connection.reconnect();
        }
    }

    public synchronized void release() {
        if (application != null) {
            detach();
        }
        observers.clear();
        scanListeners.clear();
    }

    private void detach() {
        stopScan();
        releaseAllConnections();
        application.unregisterReceiver(receiver);
        devices.clear();
        application = null;
        adapter = null;
    }
}
