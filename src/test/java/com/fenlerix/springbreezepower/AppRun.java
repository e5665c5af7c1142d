package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenlerix.springbreezepower.base.SBApp;
import com.fenlerix.springbreezepower.config.EasySP;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as the host (Android and the user) would: consent given at an earlier start, the user's Allow on
 * every permission, Bluetooth on, starting the activities the app asks for, letting time pass, and keeping the
 * app's System.exit from ending the test JVM.
 */
public final class AppRun {

    private AppRun() {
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
