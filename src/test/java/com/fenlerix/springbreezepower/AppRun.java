package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.springbreezepower.base.AppManager;
import com.fenlerix.springbreezepower.base.SBApp;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.jobscheduler.Notifier;
import com.fenlerix.springbreezepower.jobscheduler.PhoneService;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.CarSettingInfo;
import com.fenlerix.springbreezepower.ui.addDevice.cf110.DeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import cn.wandersnail.ble.EasyBLE;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as the host (Android and the user) would: consent given at an earlier start, the user's Allow on
 * every permission, Bluetooth on, starting the activities the app asks for, letting time pass, and keeping the
 * app's System.exit from ending the test JVM.
 */
public final class AppRun {

    private AppRun() {
    }

    private static final List<Activity> created = new ArrayList<>();

    /**
     * A new process: the app's static state as a fresh start has it (Robolectric keeps statics from test to test),
     * and the activities it creates are noted for {@link #endProcess()}. Call first in each test.
     */
    public static void newProcess() {
        created.clear();
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        ReflectionHelpers.setField(Notifier.get(), "notification", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        MainActivity.mIsConnected = false;
        MainActivity.mAuthChar = MainActivity.mCmdChar = null;
        MainActivity.mBleGatt = null;
        MainActivity.modelCar = MainActivity.curPosition = 0;
        MainActivity.beanRealmResults = null;
        MainActivity.result = MainActivity.regType = MainActivity.cff110Identify = MainActivity.addMac = null;
        MainActivity.unUpdate = MainActivity.isShowPermission = true;
        MainActivity.isAdd = MainActivity.isRemove = MainActivity.AddUpdate = false;
        MainActivity.mSettingInfo = new CarSettingInfo();
        MainActivity.mDeviceInfo = new DeviceInfo();
    }

    /**
     * The process ends: its timers stop, also those the app no longer holds (MainActivity lets go of its scan
     * timer when the scan finds the vehicle, and it fires 6 s later), the activities it created hear no more
     * events, EasyBLE is let go.
     */
    public static void endProcess() throws ReflectiveOperationException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) cancelTimer(thread);
        }
        for (Activity activity : created) {
            if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        }
        created.clear();
        allowExit();
        EasyBLE.getInstance().release();
    }

    /** What Timer.cancel does, on the timer's thread (java.util is opened to the tests in the pom). */
    private static void cancelTimer(Thread timerThread) throws ReflectiveOperationException {
        Field queueField = timerThread.getClass().getDeclaredField("queue");
        Field scheduling = timerThread.getClass().getDeclaredField("newTasksMayBeScheduled");
        queueField.setAccessible(true);
        scheduling.setAccessible(true);
        Object queue = queueField.get(timerThread);
        Method clear = queue.getClass().getDeclaredMethod("clear");
        clear.setAccessible(true);
        synchronized (queue) {
            scheduling.setBoolean(timerThread, false);
            clear.invoke(queue);
            queue.notify();
        }
    }

    /**
     * Each test as a new process, which ends after it: {@code @Rule public final AppRun.Process process = new AppRun.Process();}
     * {@link #agreedAndAllowed()} starts it as a later start that the terms were agreed at, with every permission
     * allowed and Bluetooth on.
     */
    public static class Process extends ExternalResource {
        private boolean agreedAndAllowed;

        public static Process agreedAndAllowed() {
            Process process = new Process();
            process.agreedAndAllowed = true;
            return process;
        }

        @Override
        protected void before() throws Throwable {
            newProcess();
            if (agreedAndAllowed) {
                agreed();
                allowAllAndBluetoothOn();
            }
        }

        @Override
        protected void after() {
            try {
                endProcess();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Android runs the keep-alive job that MainActivity schedules: it starts PhoneService in the app's task. */
    public static void keepAliveJobRuns(Activity base) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = base.getComponentName();
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        Robolectric.buildService(PhoneService.class).create();
    }

    /** Time passes on both clocks: the main looper's, and the real one of the app's threads (timers, Realm writes). */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(30);
            idle(100);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The privacy terms were agreed at an earlier start, so SplashActivity starts SBApp.init (Realm and EasyBLE). */
    public static void agreed() {
        EasySP.init(app()).putBoolean("isFirst", true);
        SBApp.getInstance().init();
    }

    /** The user tapped Allow on every permission the manifest asks for, and Bluetooth is on. */
    public static void allowAllAndBluetoothOn() throws PackageManager.NameNotFoundException {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app()).grantPermissions(info.requestedPermissions);
        shadowOf(app().getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run as time passes. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Brings the next activity the app started to the front, as Android would; null when it started none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The texts of the TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first TextView under a view that shows this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From here until {@link #allowExit()}, System.exit throws {@link ExitException} instead of ending the JVM. */
    public static void forbidExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitException(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }

    public static void allowExit() {
        System.setSecurityManager(null);
    }

    public static class ExitException extends SecurityException {
        public final int status;

        ExitException(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }
}
