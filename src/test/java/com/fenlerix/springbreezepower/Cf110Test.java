/*
 * Drives the 110 model's flows end to end under Robolectric. Each test starts as a process where
 * the terms were agreed, every permission is allowed and the phone has a simulated fix, with a
 * real MainActivity whose controller lets the test pause, stop and return to it as Android would.
 * A Vehicle object advertises, answers the app and records what the app sends in frames. Tests
 * therefore check both what the app sent, counted by command byte, and what it showed or stored in
 * Realm. The helpers type and home walk the add flow, and pass advances real and looper time
 * together, since the app uses both java.util Timers and Handlers.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Dialog;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.NumberPicker;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.param.SpParam;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.ManualInputActivity;
import com.fenlerix.springbreezepower.ui.addDevice.AddDeviceActivity;
import com.fenlerix.springbreezepower.util.VirateUtil;
import com.fenlerix.springbreezepower.view.ToggleButton;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 110 model's jobs (issue 10), with the stand-in vehicle playing a 110. */
@RunWith(RobolectricTestRunner.class)
public class Cf110Test {
    /**
     * Kept so tests can stop main when another screen comes to the front and bring it back when
     * the user returns.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Rule
    public final AppRun.Process process = AppRun.Process.agreedAndAllowed();

    @Before
    public void setUp() throws Exception {
        // The phone's fix is set before MainActivity starts; it is the same point the settings
        // test gives the vehicle as its fence centre.
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(22.5400);
        phone.setLongitude(113.9400);
        shadowOf(AppRun.app().getSystemService(LocationManager.class)).simulateLocation(phone);
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent(AppRun.app(), MainActivity.class)).setup();
        main = mainController.get();
    }

    // ---- job 1: add a 110 by its code ----

    @Test
    public void addsA110ByTypedCode() throws Exception {
        // Passing 3 s lets the connection and the whole handshake finish before anything is
        // checked.
        Vehicle v = vehicle("9RH0NAB12R").advertise();
        AddDeviceActivity add = type(v.name);
        pass(3000);
        assertTrue(v.authenticated);
        assertEquals("CF110-AY10", text(add, R.id.tv_device_type));
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_back_home).getVisibility());
        AddDeviceBean bean = stored();
        assertEquals(110, bean.getModelCar());
        // The stored identify AB12 is the four characters that follow 9RH0N in the typed code.
        assertEquals("AB12", bean.getCf110Identify());
        assertEquals(v.address, bean.getAddressMac());
    }

    /** The vehicle answers step 1 with another key: no step 3, nothing stored, step 1 sent again 2 s later. */
    @Test
    public void wrongAnswerAtStep2FailsTheHandshake() throws Exception {
        Vehicle v = vehicle("9RH0NAB12R").advertise();
        v.password = "zzzzzzz";
        type(v.name);
        // 3.6 s is enough for a first attempt plus the retry 2 s later, so at least two 94 frames
        // go out while 96 never does.
        pass(3600);
        assertEquals(0, count(v, 96));
        assertTrue(count(v, 94) >= 2);
        assertFalse(v.authenticated);
        assertEquals(0, Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().size());
    }

    @Test
    public void a110NotInRangeTimesOutAfter7s() throws Exception {
        AddDeviceActivity add = type("9RH0NAB12R");
        // No vehicle advertises, so the timeout is bracketed: there is no tip at 6 s, and the
        // timeout text shows by 7.5 s.
        pass(6000);
        assertEquals(View.GONE, add.findViewById(R.id.tv_tips).getVisibility());
        pass(1500);
        assertEquals(AppRun.app().getString(R.string.timeout_connect), text(add, R.id.tv_tips));
    }

    // ---- job 2: settings and device info ----

    @Test
    public void settingsAndDeviceInfoShowOnTheMainScreen() throws Exception {
        Vehicle v = vehicle("9RH0NAB12R");
        v.settings.lat = 22.5400;
        v.settings.lng = 113.9400;
        // Radius counts tens of metres, so 15 is stored as safe distance 15 and shown as 150m.
        // rOnOffState 1 reads as unlocked (lock 0), and speed 1 reads as low mode with the toggle
        // off.
        v.settings.radius = 15;
        v.settings.rOnOffState = 1;
        v.settings.speed = 1f;
        home(v);
        AddDeviceBean bean = stored();
        assertEquals(1, bean.getElecFence());
        assertEquals(15, bean.getSafeDistance());
        assertEquals(0, bean.getLock());
        assertEquals(R.mipmap.ic_home_lock_no, lockIcon());
        assertFalse(ReflectionHelpers.<Boolean>getField(((ToggleButton) main.findViewById(R.id.toggle_auto)), "toggleOn"));
        assertEquals(AppRun.app().getString(R.string.speed_mode_transfer_low), text(main, R.id.tv_speed_mode));
        assertEquals("150m", text(main, R.id.tv_safe_distance));
        SharedPreferences sp = AppRun.app().getSharedPreferences("easy_sp", 0); // the fence centre, a key each
        assertEquals(22.54f, sp.getFloat(SpParam.CF110_FENCE_LAT, 0), 1e-4f);
        assertEquals(113.94f, sp.getFloat(SpParam.CF110_FENCE_LON, 0), 1e-4f);
        // The app answers the settings with at least one command 12 and shows the setup-success
        // toast.
        assertTrue(count(v, 12) >= 1);
        assertEquals(AppRun.app().getString(R.string.Setup_sucess), toast());
        // a new fix, asked for by the 3 s timer
        v.info.lat = 22.5409;
        v.info.lng = 113.9400;
        v.info.speed = 12.5f;
        v.info.updateId = 2;
        pass(3100);
        assertEquals("12.5km/h", text(main, R.id.tv_kilo));
        // 0.0009 degrees of latitude is about 100 m, so d is near 100 and the circle's fraction
        // near 0.15 + 0.85 × 100 / 250 = 0.49.
        int d = (int) AMapUtils.calculateLineDistance(new LatLng(22.5409, 113.94), new LatLng(22.54, 113.94));
        assertEquals(AppRun.app().getString(R.string.the_vehicle_distance_fence_center) + d + "m", text(main, R.id.t_update_distance));
        assertEquals(0.15f + 0.85f * d / 250, ReflectionHelpers.<Float>callInstanceMethod(main.findViewById(R.id.circleView), "getRadiusFraction"), 0.001f);
    }

    /** For a key ending in T the settings reply stops the 3 s timer; rl_refresh and each return still ask. */
    @Test
    public void refreshAndReturnAskForDeviceInfoTimerStopsForTKeys() throws Exception {
        Vehicle v = vehicle("9RH0NAB12T");
        home(v);
        // asked is what has been sent since connecting; 3.5 s with no further 10 shows the timer
        // has stopped.
        int asked = count(v, 10);
        pass(3500);
        assertEquals(asked, count(v, 10));
        main.findViewById(R.id.rl_refresh).performClick();
        AppRun.idle(100);
        assertEquals(asked + 1, count(v, 10));
        // The full return path, from restart through resume, sends exactly one more 10.
        mainController.pause().stop().restart().start().resume();
        AppRun.idle(100);
        assertEquals(asked + 2, count(v, 10));
    }

    // ---- job 3: lock and unlock ----

    @Test
    public void lockAndUnlockOnTheMainScreen() throws Exception {
        Vehicle v = vehicle("9RH0NAB12T");
        v.settings.rOnOffState = 1;
        home(v);
        // Each tap flips the vehicle's rOnOffState and stores its inverse as lock: 1 → 0 stores
        // lock 1 and shows the locked icon.
        main.findViewById(R.id.fl_home_lock).performClick();
        AppRun.idle(100);
        assertEquals(0, v.settings.rOnOffState);
        assertEquals(1, stored().getLock());
        assertEquals(R.mipmap.ic_home_lock, lockIcon());
        main.findViewById(R.id.fl_home_lock).performClick();
        AppRun.idle(100);
        assertEquals(1, v.settings.rOnOffState);
        assertEquals(0, stored().getLock());
        assertEquals(R.mipmap.ic_home_lock_no, lockIcon());
        // Once the vehicle is disconnected, a tap only shows the toast, and the stored lock stays
        // 0.
        v.disconnect();
        main.findViewById(R.id.fl_home_lock).performClick();
        assertEquals(AppRun.app().getString(R.string.ON_key_110), toast());
        assertEquals(0, stored().getLock());
    }

    // ---- job 4: speed mode ----

    @Test
    public void speedModeHighAfterConfirmationLowOnTheModeScreen() throws Exception {
        Vehicle v = vehicle("9RH0NAB12T");
        v.settings.speed = 1f;
        home(v);
        ToggleButton toggle = main.findViewById(R.id.toggle_auto);
        // The toggle asks first. btn_refuse leaves speed at 1 and the toggle off; btn_open sends
        // speed 0 (high), which is stored as max speed 45.
        toggle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        AppRun.idle(100);
        assertFalse(ReflectionHelpers.<Boolean>getField(toggle, "toggleOn"));
        assertEquals(1f, v.settings.speed, 0);
        toggle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        AppRun.idle(100);
        assertEquals(0f, v.settings.speed, 0);
        assertEquals(45, stored().getMaxSpeed());
        assertEquals(AppRun.app().getString(R.string.speed_mode_transfer_high), text(main, R.id.tv_speed_mode));
        // back to low on VehicleModelActivity
        main.findViewById(R.id.fl_home_speed_mode).performClick();
        // Main stops because the mode screen comes in front. next() starts that screen on its own,
        // so receiveResult hands its result to main before main resumes.
        mainController.pause().stop();
        Activity model = AppRun.next();
        model.findViewById(R.id.toggle_auto).performClick();
        model.findViewById(R.id.btn_sure).performClick();
        shadowOf(main).receiveResult(model.getIntent(), shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        mainController.restart().start().resume();
        AppRun.idle(100);
        assertEquals(1f, v.settings.speed, 0);
        // Back in low mode, the stored max speed is 24 and the screen shows 24km/h.
        assertEquals(24, stored().getMaxSpeed());
        assertEquals("24km/h", text(main, R.id.tv_mode_speed));
    }

    // ---- job 5: fence and times ----

    /** Fence on around the vehicle's reported position, then a new radius (the next change after a 12 ack), then off. */
    @Test
    public void fenceOnRadiusAndOffOnTheSettingsScreen() throws Exception {
        Vehicle v = vehicle("9RH0NAB12T");
        v.info.lat = 22.5409;
        v.info.lng = 113.9400;
        v.info.updateId = 1;
        home(v);
        main.findViewById(R.id.fl_home_fence).performClick();
        mainController.pause().stop();
        // The settings screen gets 2 s to exchange frames with the vehicle before and after the
        // fence is switched on.
        Activity set = AppRun.next();
        pass(2000);
        set.findViewById(R.id.toggle_auto).performClick();
        pass(2000);
        // The fence centres on the vehicle's reported position, 22.5409, not the phone's 22.54,
        // and starts at radius 10, shown as 100m.
        assertEquals(22.5409, v.settings.lat, 1e-9);
        assertEquals(113.94, v.settings.lng, 1e-9);
        assertEquals(10, v.settings.radius);
        assertEquals(1, stored().getElecFence());
        assertEquals("100m", text(set, R.id.tv_safe_distance));
        assertEquals(AppRun.app().getString(R.string.Setup_sucess), toast());
        set.findViewById(R.id.relative_safe_distance).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.pickerView)).setValue(4);
        picker.findViewById(R.id.btn_sure).performClick();
        pass(300);
        assertEquals(20, v.settings.radius);
        assertEquals(20, stored().getSafeDistance());
        assertEquals("200m", text(set, R.id.tv_safe_distance));
        // Switching off clears the radius and the centre on the vehicle, and clears the stored
        // fence flag.
        set.findViewById(R.id.toggle_auto).performClick();
        pass(300);
        assertEquals(0, v.settings.radius);
        assertEquals(0, v.settings.lat, 0);
        assertEquals(0, stored().getElecFence());
    }

    // ---- job 6: distance alarm ----

    @Test
    public void distanceAlarmVibratesAndRingsUntilConfirmed() throws Exception {
        Uri sound = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(AppRun.app().getContentResolver(), Settings.System.ALARM_ALERT, sound.toString());
        // Both the alarm URI set here and the default alarm URI get media info, so
        // ShadowMediaPlayer can prepare whichever one the app plays.
        for (Uri u : new Uri[]{sound, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRun.app(), u), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Vehicle v = vehicle("9RH0NAB12T");
        home(v);
        // isCross 2 with a new updateId, fetched at once through rl_refresh, raises the alarm
        // within 200 ms.
        v.info.isCross = 2;
        v.info.updateId = 7;
        main.findViewById(R.id.rl_refresh).performClick();
        pass(200);
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm.isShowing());
        assertEquals(AppRun.app().getString(R.string.my_vehicle) + AppRun.app().getString(R.string.distance_to_remind),
                ((TextView) alarm.findViewById(R.id.tv_content)).getText().toString());
        Vibrator vibrator = AppRun.app().getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(ringtone() != null);
        // Confirming closes the dialog, stops the vibration and sets VirateUtil's static ringtone
        // back to null.
        alarm.findViewById(R.id.btn_sure).performClick();
        assertFalse(alarm.isShowing());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(null, ringtone());
    }

    // ---- host help ----

    /** The user types the code on the manual input screen (opened from the scan screen) and confirms. */
    private AddDeviceActivity type(String code) throws Exception {
        // ManualInputActivity is started directly rather than through the scan screen.
        ManualInputActivity input = AppRun.start(ManualInputActivity.class, new Intent(AppRun.app(), ManualInputActivity.class));
        ((EditText) input.findViewById(R.id.et_result)).setText(code);
        input.findViewById(R.id.btn_sure).performClick();
        AppRun.idle(100);
        // Main is paused and stopped as Android does when AddDeviceActivity comes to the front;
        // next() then builds that activity from the intent the input screen started.
        mainController.pause().stop();
        AddDeviceActivity add = (AddDeviceActivity) AppRun.next();
        return add;
    }

    private Vehicle vehicle(String name) {
        // Every test uses this one address, and addsA110ByTypedCode checks it is the MAC that gets
        // stored.
        return new Vehicle(name, "C1:10:00:00:00:01");
    }

    /** The 110 is added by its typed code; the user goes back to the main screen and the settings arrive. */
    private void home(Vehicle v) throws Exception {
        AddDeviceActivity add = type(v.advertise().name);
        // Waits 2.5 s for the connection and handshake, then returns to main, then waits 1.5 s for
        // the settings reply.
        pass(2500);
        add.findViewById(R.id.btn_back_home).performClick();
        mainController.restart().start().resume();
        pass(1500);
    }

    private static AddDeviceBean stored() {
        // Each test adds a single device, so the first stored bean is the 110 under test.
        return Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().get(0);
    }

    private int lockIcon() {
        // The resource id the lock icon's drawable was created from, compared with the mipmap ids.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_home_lock)).getDrawable()).getCreatedFromResId();
    }

    private static Ringtone ringtone() throws Exception {
        // Reflection reads VirateUtil's private static ringtone, which is non-null while the alarm
        // sounds and null once it is confirmed.
        Field f = VirateUtil.class.getDeclaredField("ringtone");
        f.setAccessible(true);
        return (Ringtone) f.get(null);
    }

    /** Time passes, real (the app's Timers) and on the main looper (its Handlers) alike. */
    private static void pass(long millis) throws InterruptedException {
        // Each step idles the looper by the real time that has passed since the last step, so
        // Handler time keeps pace with Timer time even when sleep overshoots 50 ms.
        long start = System.nanoTime(), last = start;
        while (last - start < millis * 1_000_000L) {
            Thread.sleep(50);
            long now = System.nanoTime();
            AppRun.idle((now - last) / 1_000_000L);
            last = now;
        }
    }

    private static int count(Vehicle v, int cmd) {
        int n = 0;
        for (byte[] f : v.frames) {
            // Byte 2 of a frame is its command, right after the AB CD header.
            if ((f[2] & 0xFF) == cmd) n++;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
