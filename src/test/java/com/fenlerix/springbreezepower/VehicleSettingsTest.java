/*
 * Runs the app under Robolectric against a simulated `Vehicle` and checks what it stores, shows
 * and sends. Most tests first call `connectedMain`, which saves a device row in Realm, lets the
 * vehicle advertise and starts the main screen until EasyBLE holds a connection to `ADDRESS`. The
 * tests then tap views, read texts and toasts, and look at Realm rows and the frames the vehicle
 * recorded. `frames` picks frames by the command byte at index 2, and `body` parses the protobuf
 * between the five-byte header and the two closing bytes. `AppRun.settle` or `idle` is called
 * between each action and the checks on its effects.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.bean.FaultBean;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass.Bluetooth;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.message.MessageActivity;
import com.fenlerix.springbreezepower.ui.VehicleModelActivity;
import com.hjq.language.MultiLanguages;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.RequestBuilderFactory;
import io.realm.Realm;
import io.realm.Sort;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9, jobs 5 to 9: speed mode, the vehicle's settings and alarms, faults and messages, statistics, deleting. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSettingsTest {
    /**
     * MAC address shared by the stored device row, the simulated vehicle and the connection
     * lookups in `connectedMain`; the second vehicles in later tests use a different one.
     */
    static final String ADDRESS = "C8:47:8C:00:00:21";
    /**
     * Set either by a test before it calls `connectedMain` or by `connectedMain` itself when still
     * null; `frames` reads its recorded frames, so it needs a vehicle first.
     */
    Vehicle vehicle;

    /**
     * JUnit applies this `AppRun.Process` rule around every test of the class.
     */
    @Rule
    public final AppRun.Process process = AppRun.Process.agreedAndAllowed();

    // ---- job 5 ----

    @Test
    public void speedModeAndTopSpeedAreStoredAndSentUntilTheVehicleAcknowledges() throws Exception {
        // Created before `connectedMain` so that the mile unit and top speed set next are in place
        // when the main screen connects; `connectedMain` only makes a vehicle when the field is
        // null.
        vehicle = new Vehicle("SB-Y10", ADDRESS);
        vehicle.mileUnit = 2; // the vehicle reports miles
        vehicle.maxSpeed = 20;
        MainActivity main = connectedMain();
        vehicle.sendModeAndUnit();
        AppRun.settle(300);
        assertEquals("12mph", text(main, R.id.tv_mode_speed));

        click(main, R.id.relative_eco);
        // Robolectric records the started activity without running it, so the test starts the
        // model screen with the same intent and later passes the result back by hand.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(104, started.requestCode);
        VehicleModelActivity model = (VehicleModelActivity) AppRun.start(VehicleModelActivity.class, started.intent);
        assertEquals("12mph", text(model, R.id.tv_select_max_speed));
        click(model, R.id.toggle_auto); // leaving the low mode asks first
        Dialog tip = ShadowDialog.getLatestDialog();
        // Confirming the tip switches the mode, and the shown top speed changes with it, here to
        // 14mph.
        tip.findViewById(R.id.btn_open).performClick();
        assertEquals("14mph", text(model, R.id.tv_select_max_speed));
        click(model, R.id.tv_select_max_speed);
        pick(ShadowDialog.getLatestDialog(), "20").findViewById(R.id.btn_sure).performClick();
        assertEquals("20mph", text(model, R.id.tv_select_max_speed));
        click(model, R.id.btn_sure);
        assertTrue(model.isFinishing());
        assertEquals(2, EasySP.init(model).getInt("vehiclePowerMode"));
        assertEquals(33, EasySP.init(model).getInt("customY10Pre")); // km/h: 20 mph shown
        // Hands the model screen's result code and intent to the main screen, as the system would
        // when a result activity finishes.
        shadowOf(main).receiveResult(started.intent, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());

        AppRun.settle(500);
        assertEquals("20mph", text(main, R.id.tv_mode_speed));
        // Command 0x07 frames the phone wrote; `frames` is the one filter allowed to return an
        // empty list for this command.
        List<byte[]> sent = frames(0x07);
        // The first 0x07 frame carries type 6 and the value 33, the same km/h figure stored as
        // `customY10Pre`.
        assertEquals(6, body(sent.get(0)).getType());
        assertEquals(33, body(sent.get(0)).getValue());
        assertEquals(app().getString(R.string.Vehicle_mode_adjustment_successful), ShadowToast.getTextOfLatestToast());
        AppRun.settle(2500); // acknowledged: no repeats
        // A count of exactly one after a further 2.5 s is what shows no resend happened.
        assertEquals(1, frames(0x07).size());

        // the main screen's toggle belongs to the 110 model; with this vehicle it says so
        click(main, R.id.toggle_auto);
        assertEquals(app().getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedListsClampTheIncomingSpeedAndKeepMphAcrossASave() {
        // km/h, low mode: 30 is over the low list's 23, so the stored preset is shown and saved
        EasySP.init(app()).putInt("customY10Pre", 16);
        EasySP.init(app()).putInt("vehiclePowerMode", 1);
        // Arguments are top speed 30 and unit flag 0, which this test uses for km/h.
        VehicleModelActivity km = AppRun.start(VehicleModelActivity.class, modelIntent(30, 0));
        assertEquals("16km/h", text(km, R.id.tv_select_max_speed));
        click(km, R.id.btn_sure);
        assertEquals(16, EasySP.init(app()).getInt("customY10Pre"));
        // The result intent carries the same preset that was written to storage.
        assertEquals(16, shadowOf(km).getResultIntent().getIntExtra("maxSpeed", 0));

        // mph, low mode: the 16 km/h preset is shown as 10 mph, saved as 17 km/h and shown as 10 mph again
        for (int round = 0; round < 2; round++) {
            // The second round starts a new screen that reads the 17 written by the first round,
            // so the km/h to mph display must give 10 again.
            VehicleModelActivity mph = AppRun.start(VehicleModelActivity.class, modelIntent(0, 1));
            assertEquals("10mph", text(mph, R.id.tv_select_max_speed));
            click(mph, R.id.btn_sure);
            assertEquals(17, EasySP.init(app()).getInt("customY10Pre"));
        }

        // high mode: 45 km/h is in the list; back to low resets the preset to 16 km/h
        EasySP.init(app()).putInt("vehiclePowerMode", 2);
        // With mode 2 stored, the incoming 45 is in the high list and is shown unchanged.
        VehicleModelActivity high = AppRun.start(VehicleModelActivity.class, modelIntent(45, 0));
        assertEquals("45km/h", text(high, R.id.tv_select_max_speed));
        click(high, R.id.toggle_auto);
        assertEquals("16km/h", text(high, R.id.tv_select_max_speed));
        click(high, R.id.btn_sure);
        // Saving after the toggle stores the low mode as 1.
        assertEquals(1, EasySP.init(app()).getInt("vehiclePowerMode"));
        assertEquals(16, EasySP.init(app()).getInt("customY10Pre"));

        // a Y-6 has its lists too
        store("Blue", ADDRESS, 60);
        // Reads the row stored just above for `ADDRESS`, whose model value 60 is expected to show
        // as Y-6.
        VehicleModelActivity y6 = AppRun.start(VehicleModelActivity.class, modelIntent(0, 0));
        assertEquals("Y-6", text(y6, R.id.tv_type));
        click(y6, R.id.tv_select_max_speed);
        pick(ShadowDialog.getLatestDialog(), "20").findViewById(R.id.btn_sure).performClick();
        assertEquals("20km/h", text(y6, R.id.tv_select_max_speed));
    }

    // ---- job 6 ----

    @Test
    public void vehicleSettingsAreStoredAndTheFenceAndSafeDistanceAreSent() throws Exception {
        MainActivity main = connectedMain();
        click(main, R.id.tv_safe_distance);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Request code 107 belongs to the vehicle settings screen; as above, the test starts that
        // screen itself with the recorded intent.
        assertEquals(107, started.requestCode);
        Activity set = AppRun.start(com.fenlerix.springbreezepower.ui.VehicleSetActivity.class, started.intent);
        assertEquals("Blue", text(set, R.id.tv_deviceName));

        click(set, R.id.relative); // rename
        // The rename prompt is a dialog fragment tagged "circleDialog"; its text field is found by
        // the exact class name `android.widget.EditText`.
        Dialog rename = circleDialog(set);
        ((TextView) find(rename.getWindow().getDecorView(), TextView.class, "android.widget.EditText")).setText("Red");
        button(rename, app().getString(R.string.sure)).performClick();
        AppRun.settle(200);
        assertEquals("Red", text(set, R.id.tv_deviceName));
        // `stored()` reads the first device row, and only one exists in this test.
        assertEquals("Red", stored().getDeviceName());

        click(set, R.id.toggle_auto); // fence on: 0x12 type 1, the vehicle answers 0x92 result 0
        AppRun.settle(500);
        // The fence request goes out as command 0x12 with type 1.
        assertEquals(1, body(frames(0x12).get(0)).getType());
        assertEquals(1, stored().getElecFence());
        // The safe distance row is only checked as visible after the fence is on.
        assertEquals(View.VISIBLE, set.findViewById(R.id.relative_safe_distance).getVisibility());

        click(set, R.id.relative_safe_distance);
        // Each picker dialog is turned to the wanted entry and confirmed with its own sure button.
        pick(ShadowDialog.getLatestDialog(), "200").findViewById(R.id.btn_sure).performClick();
        click(set, R.id.relative_electric_quantity);
        pick(ShadowDialog.getLatestDialog(), "25").findViewById(R.id.btn_sure).performClick();
        assertEquals(200, stored().getSafeDistance());
        assertEquals(25, stored().getLowBattery());
        // The save toast is checked after the second pick.
        assertEquals(app().getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        AppRun.settle(500); // the main screen saw the change and sends the safe distance
        List<byte[]> distance = frames(0x08);
        // The newest 0x08 frame is checked, since that is the one holding the value just picked.
        assertEquals(200, body(distance.get(distance.size() - 1)).getDistance());
        // Finishing the settings screen returns to the main screen, which then shows the new
        // distance with an m suffix.
        set.finish();
        assertEquals("200m", text(main, R.id.tv_safe_distance));
    }

    @Test
    public void vehiclePositionGivesDistanceBearingAndTheReply() throws Exception {
        MainActivity main = connectedMain();
        // Gives the phone a GPS fix first, so the app has a position to measure the vehicle
        // against.
        phoneAt(30.0, 120.0);
        AppRun.settle(200);
        vehicle.latitude = 300000000;   // 30°00.000'
        vehicle.longitude = 1200006000; // 120°00.060', about 96 m east
        vehicle.sendPosition();
        AppRun.settle(300);
        // Command 0x8F is the app's answer to the position; the newest one is read.
        Bluetooth reply = body(last(frames(0x8F)));
        int metres = reply.getDistance();
        // Asserts a range, not an exact value, so the computed distance only needs to land between
        // 90 and 100 m; the message shows the actual number.
        assertTrue(String.valueOf(metres), metres > 90 && metres < 100);
        assertEquals(1, reply.getValid()); // beyond the 75 m kept for a 100 m safe distance
        // The main screen's update text ends with a colon, the distance and "m".
        assertTrue(text(main, R.id.t_update_distance).endsWith(":" + metres + "m"));
        View radar = main.findViewById(R.id.circleView);
        // The radar view's private `distance` and `degree` fields are read by reflection.
        assertEquals(metres, (int) ReflectionHelpers.getField(radar, "distance"));
        assertEquals(90, (int) ReflectionHelpers.getField(radar, "degree")); // east, the phone facing north

        vehicle.latitude = vehicle.longitude = 0; // no fix: reply valid 2, result 2
        vehicle.sendPosition();
        AppRun.settle(300);
        // The second 0x8F answer is read after the no-fix position.
        assertEquals(2, body(last(frames(0x8F))).getResult());
    }

    @Test
    public void distanceAlarmAndSosRingUntilConfirmedAndAreAnswered() throws Exception {
        MainActivity main = connectedMain();
        Vibrator vibrator = app().getSystemService(Vibrator.class);
        JobScheduler jobs = app().getSystemService(JobScheduler.class);
        // Clears pending jobs so that the first pending job read later is the one the SOS
        // schedules.
        jobs.cancelAll();
        // the phone has an alarm sound
        android.net.Uri sound = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM);
        // Robolectric's media player needs media info registered for a data source before it can
        // play it; this registers the default alarm sound with a 3000 ms duration and no
        // preparation delay.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app(), sound),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));

        // The vehicle sends a distance alarm; the dialog text is the device name followed by the
        // reminder string.
        vehicle.sendDistanceAlarm();
        AppRun.settle(300);
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm.isShowing());
        assertEquals("Blue" + app().getString(R.string.distance_to_remind), text(alarm, R.id.tv_content));
        assertTrue(shadowOf(vibrator).isVibrating());
        // A non-null static `ringtone` in `VirateUtil` is taken as ringing, and null after
        // confirming as stopped.
        assertNotNull(ReflectionHelpers.getStaticField(com.fenlerix.springbreezepower.util.VirateUtil.class, "ringtone"));
        alarm.findViewById(R.id.btn_sure).performClick();
        AppRun.settle(300);
        assertFalse(alarm.isShowing());
        assertTrue(shadowOf(vibrator).isCancelled());
        assertNull(ReflectionHelpers.getStaticField(com.fenlerix.springbreezepower.util.VirateUtil.class, "ringtone"));
        // Confirming answers with a 0x8A frame whose result is 1.
        assertEquals(1, body(last(frames(0x8A))).getResult());

        vehicle.sendSos();
        AppRun.settle(300);
        Dialog sos = ShadowDialog.getLatestDialog();
        assertEquals("SOS", text(sos, R.id.tv_type));
        assertTrue(shadowOf(vibrator).isVibrating());
        // The SOS schedules a job whose extras carry `NoticeType` set to "sos".
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals("sos", job.getExtras().getString("NoticeType"));
        sos.findViewById(R.id.btn_sure).performClick();
        AppRun.settle(300);
        // Confirming the SOS dialog answers with a 0x8B frame, result 1.
        assertEquals(1, body(last(frames(0x8B))).getResult());
        assertTrue(shadowOf(vibrator).isCancelled());
    }

    // ---- job 7 ----

    @Test
    public void receiverFaultsAreListedNewestFirstInTheAppLanguageAndCleared() throws Exception {
        MultiLanguages.setAppLanguage(app(), Locale.FRENCH);
        MainActivity main = connectedMain();
        vehicle.did = 0b1;    // E01
        vehicle.sendReceiverFaults();
        // Waits between the two sends, so each fault is stored as its own row.
        AppRun.settle(1500);
        vehicle.did = 0;
        vehicle.did1 = 0b10;  // E34
        vehicle.sendReceiverFaults();
        AppRun.settle(1500);
        // `faultTitles` sorts by time ascending, so the oldest fault comes first.
        assertEquals(Arrays.asList("E01", "E34"), faultTitles());

        // Customer service opens an info screen, and its fault message item opens the fault list.
        click(main, R.id.mTvCustomerService);
        Activity info = AppRun.next();
        click(info, R.id.tv_fault_message);
        Activity faults = AppRun.next();
        RecyclerView list = faults.findViewById(R.id.recyclerView);
        // Without a layout pass the RecyclerView has no child rows, so `getChildAt(0)` would
        // return null.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest row by time is expected as the first item in the list.
        FaultBean newest = Realm.getDefaultInstance().where(FaultBean.class).findAll().sort("time", Sort.DESCENDING).get(0);
        assertEquals(newest.getTitle(), text(list.getChildAt(0), R.id.tv_title));
        assertEquals(newest.getContent_fr(), text(list.getChildAt(0), R.id.tv_time)); // the app language's text
        assertEquals("E34", newest.getTitle());
        // Makes sure the English and French texts differ, so the earlier check really shows the
        // French one was picked.
        assertNotEquals(newest.getContent_en(), newest.getContent_fr());

        SmartRefreshLayout refresh = faults.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        AppRun.settle(3000);
        // After the refresh the layout is back to `None` and both rows are still listed.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, list.getAdapter().getItemCount());

        TextView eliminate = (TextView) AppRun.findText(faults.getWindow().getDecorView(), app().getString(R.string.eliminate));
        eliminate.performClick();
        // Eliminating asks first in a circle dialog whose confirm button has the same label.
        button(circleDialog(faults), app().getString(R.string.eliminate)).performClick();
        AppRun.settle(3000);
        // Both the stored rows and the adapter are empty afterwards.
        assertEquals(0, faultTitles().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void faultBitsMapToBothTablesEndToEndAndRepeatsWithinTwoSecondsAreKeptOnce() throws Exception {
        MultiLanguages.setAppLanguage(app(), Locale.ENGLISH);
        connectedMain();
        // Each fault word is a 32-bit bit set; `1 << 31` is the sign bit of the int.
        vehicle.did = 1 << 31; // the highest bit: the last entry of the first table
        vehicle.sendReceiverFaults();
        AppRun.settle(1500);
        vehicle.did = 0;
        vehicle.did1 = 1; // the lowest bit of the second table
        vehicle.sendReceiverFaults();
        AppRun.settle(1500);
        // The highest bit of the second word is expected as E64.
        vehicle.did1 = 1 << 31;
        vehicle.sendReceiverFaults();
        AppRun.settle(1500);
        assertEquals(Arrays.asList("E32", "E33", "E64"), faultTitles());
        vehicle.sendReceiverFaults(); // E64 again within 2 s replaces the row
        AppRun.settle(1500);

        // Still three rows: the repeat within 2 s took the place of the earlier E64 row instead of
        // adding one.
        assertEquals(Arrays.asList("E32", "E33", "E64"), faultTitles());
        Thread.sleep(2100); // the 2 s are the phone's clock time
        vehicle.sendReceiverFaults(); // later it is a new row
        AppRun.settle(1500);
        // After more than 2 s of wall-clock time the same fault is stored as a fourth row.
        assertEquals(Arrays.asList("E32", "E33", "E64", "E64"), faultTitles());
    }

    @Test
    public void faultListLoadsMoreBeyondAPage() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // 105 rows with times rising by one, so E104 is the newest and E0 the oldest.
        for (int i = 0; i < 105; i++) {
            FaultBean f = new FaultBean();
            f.setTime(1_000_000L + i);
            f.setTitle("E" + i);
            f.setContent_en("c" + i);
            realm.insertOrUpdate(f);
        }
        realm.commitTransaction();
        // Started with no intent; the screen reads the rows straight from Realm.
        Activity faults = AppRun.start(com.fenlerix.springbreezepower.ui.FaultMessageActivity.class, null);
        RecyclerView list = faults.findViewById(R.id.recyclerView);
        // The first load holds 100 rows, one page, before any layout.
        assertEquals(100, list.getAdapter().getItemCount());
        layout(list);
        // The newest row, E104, is listed first.
        assertEquals("E104", text(list.getChildAt(0), R.id.tv_title));
        SmartRefreshLayout more = faults.findViewById(R.id.refreshLayout);
        more.autoLoadMore();
        AppRun.settle(3000);
        // Loading more adds the last 5 rows, 100 plus 5.
        assertEquals(105, list.getAdapter().getItemCount());
    }

    @Test
    public void messagesOpenFromTheMainScreenAndRefreshAndLoadMore() throws Exception {
        // No device is stored and nothing is connected here; only the message screen is tested.
        MainActivity main = AppRun.start(MainActivity.class, null);
        click(main, R.id.iv_message);
        Activity messages = AppRun.next();
        // With no messages the empty view and its no-data text are shown.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.empty).getVisibility());
        assertEquals(app().getString(R.string.no_data), text(messages, R.id.empty_text));
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        refresh.autoRefresh(0);
        AppRun.idle(100);
        // `state` is a private field of the message screen, read by reflection; the constant is
        // used under its name as it stands.
        assertEquals(MessageActivity.STATE_REFREH, (int) ReflectionHelpers.getField(messages, "state"));
        refresh.autoLoadMore(0);
        AppRun.idle(100);
        assertEquals(MessageActivity.STATE_MORE, (int) ReflectionHelpers.getField(messages, "state"));
    }

    // ---- job 8 ----

    @Test
    public void todaysMileageDatePickerAndReceiverInfo() throws Exception {
        MainActivity main = connectedMain();
        vehicle.mileage = 1000;
        vehicle.sendRidingState();
        vehicle.mileage = 4500;
        // Two riding states with mileage 1000 and then 4500 are sent before the statistics screen
        // opens.
        vehicle.sendRidingState();
        AppRun.settle(300);

        click(main, R.id.mTvCustomerService);
        Activity info = AppRun.next();
        click(info, R.id.tv_history_statis);
        Activity history = AppRun.next();
        // The arc's private `progress` field is read by reflection.
        assertEquals(3, (int) ReflectionHelpers.getField(history.findViewById(R.id.mArcProgress), "progress"));
        // The date text defaults to today in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(history, R.id.tv_time));
        click(history, R.id.tv_time);
        // The date picker is a dialog fragment found by its tag "22"; its wheels come in layout
        // order: year, month, day.
        DialogFragment picker = (DialogFragment) ((FragmentActivity) history).getSupportFragmentManager().findFragmentByTag("22");
        List<NumberPicker> wheels = all(picker.getDialog().getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        AppRun.findText(picker.getDialog().getWindow().getDecorView(), app().getString(R.string.sure)).performClick();
        // Setting the wheels to 2024, 3 and 5 and confirming gives "2024-03-05".
        assertEquals("2024-03-05", text(history, R.id.tv_time));

        // The main screen is still live, so its endurance view opens the receiver screen.
        click(main, R.id.tv_endurance);
        Activity receiver = AppRun.next();
        assertEquals(app().getString(R.string.Bluetooth_connected), text(receiver, R.id.tv_ble_connect));
        vehicle.receiverPowerPer = 64;
        vehicle.receiverTime = 90;
        vehicle.sendReceiverState();
        AppRun.settle(300);
        assertEquals(View.VISIBLE, receiver.findViewById(R.id.linear).getVisibility());
        assertEquals(app().getString(R.string.Receiver_connected), text(receiver, R.id.tv_receiver_connect));
        assertEquals("64", text(receiver, R.id.tv_electricity));
        // A receiver time of 90 is expected to show as "1.5".
        assertEquals("1.5", text(receiver, R.id.tv_sur_time));
        // a second receiver connected: what it sends is not this screen's
        Vehicle other = new Vehicle("SB-Y10", "C8:47:8C:00:00:22").advertise();
        Connection second = EasyBLE.getInstance().connect(other.address, null);
        AppRun.settle(500);
        // Turns on notifications for the SPP notify characteristic of the second connection, so
        // its frames reach the app.
        new RequestBuilderFactory().getSetNotificationBuilder(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service),
                UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic), true).build().execute(second);
        AppRun.settle(300);
        other.receiverPowerPer = 12;
        other.sendReceiverState();
        AppRun.settle(300);
        // The screen still shows 64, not the 12 sent by the second receiver.
        assertEquals("64", text(receiver, R.id.tv_electricity));
    }

    // ---- job 9 ----

    @Test
    public void deletingVehiclesFromTheDrawerLeavesTheNoVehicleState() throws Exception {
        store("Blue", ADDRESS, 1);
        // Two rows with different addresses, so the pager holds two vehicles.
        store("Green", "C8:47:8C:00:00:22", 1);
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.keepAliveJobRuns(main);
        AppRun.settle(1000);
        // The first child of `pagerWrap` is read as a RecyclerView to get the item count.
        RecyclerView pager = (RecyclerView) ((ViewGroup) main.findViewById(R.id.pagerWrap)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getItemCount());

        click(main, R.id.iv_drawer);
        AppRun.settle(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.menulayout).getVisibility());
        click(main, R.id.mdelet_car);
        Dialog confirm = circleDialog(main);
        // The confirm text is the delete string followed by "Blue", the vehicle deleted first.
        assertNotNull(AppRun.findText(confirm.getWindow().getDecorView(), app().getString(R.string.delete_vehicle) + "Blue"));
        button(confirm, app().getString(R.string.delete)).performClick();
        AppRun.settle(1000);
        // The drawer menu is no longer visible after the delete.
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.menulayout).getVisibility());
        assertEquals(1, Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().size());
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals("Green", Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().get(0).getDeviceName());

        click(main, R.id.iv_drawer);
        // Second delete: the drawer and confirm dialog are used without checking their texts this
        // time.
        click(main, R.id.mdelet_car);
        button(circleDialog(main), app().getString(R.string.delete)).performClick();
        AppRun.settle(1000);
        assertEquals(0, Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().size());
        assertEquals(0, pager.getAdapter().getItemCount());
        // With no vehicles left, the no-vehicle view is shown and the drawer button is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_drawer).getVisibility());
    }

    // ---- the host's part and small readers ----

    static android.app.Application app() {
        return AppRun.app();
    }

    /**
     * Saves a device row with fixed low battery 10, safe distance 100 and driving time 20; tests
     * read these as the starting values, such as the 100 m safe distance.
     */
    static void store(String name, String address, int modelCar) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AddDeviceBean b = new AddDeviceBean();
        b.setAddressMac(address);
        b.setDeviceName(name);
        b.setLowBattery(10);
        b.setModelCar(modelCar);
        b.setSafeDistance(100);
        b.setTemporaryDrivingTime(20);
        realm.insertOrUpdate(b);
        realm.commitTransaction();
    }

    /**
     * Takes the first device row; the callers use it where only one row is stored.
     */
    static AddDeviceBean stored() {
        return Realm.getDefaultInstance().where(AddDeviceBean.class).findAll().get(0);
    }

    /**
     * Titles in ascending time order, oldest first, for comparing with an expected sequence.
     */
    static List<String> faultTitles() {
        List<String> titles = new ArrayList<>();
        for (FaultBean f : Realm.getDefaultInstance().where(FaultBean.class).findAll().sort("time", Sort.ASCENDING)) {
            titles.add(f.getTitle());
        }
        return titles;
    }

    /** The phone's GPS reports a position. */
    static void phoneAt(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // Robolectric's location manager shadow delivers the fix to the app's registered
        // listeners.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(l);
    }

    /** A vehicle stored earlier and in range: the main screen connects to it and turns notifications on. */
    MainActivity connectedMain() throws Exception {
        // Keeps a vehicle a test has already set up, or makes a default one.
        if (vehicle == null) vehicle = new Vehicle("SB-Y10", ADDRESS);
        store("Blue", ADDRESS, 1);
        vehicle.advertise();
        MainActivity main = AppRun.start(MainActivity.class, null);
        AppRun.keepAliveJobRuns(main);
        // Polls up to 20 times, 300 ms each, and stops as soon as a connection exists; the extra
        // 1500 ms after that lets notifications be turned on.
        for (int t = 0; t < 20 && EasyBLE.getInstance().getConnection(ADDRESS) == null; t++) AppRun.settle(300);
        AppRun.settle(1500);
        // Fails the test if no connection appeared within those tries.
        assertNotNull(EasyBLE.getInstance().getConnection(ADDRESS));
        return main;
    }

    /**
     * Intent for the model screen with the fixed address and name "Blue"; `maxSpeed` and
     * `unitSwitch` are what the speed tests vary.
     */
    static android.content.Intent modelIntent(int maxSpeed, int unitSwitch) {
        return new android.content.Intent(app(), VehicleModelActivity.class).putExtra("result", ADDRESS)
                .putExtra("currentName", "Blue").putExtra("maxSpeed", maxSpeed).putExtra("unitSwitch", unitSwitch);
    }

    List<byte[]> frames(int cmd) {
        List<byte[]> out = new ArrayList<>();
        // Loops over a copy of the recorded list, so the filter works on a snapshot.
        for (byte[] f : new ArrayList<>(vehicle.frames)) {
            // Masked to unsigned, so 0x8F compares as 143 and not as the negative byte -113.
            if ((f[2] & 0xFF) == cmd) out.add(f);
        }
        // An empty result fails the test for every command except 0x07.
        assertFalse("no frame " + Integer.toHexString(cmd), out.isEmpty() && cmd != 0x07);
        return out;
    }

    static byte[] last(List<byte[]> frames) {
        // Throws on an empty list; only 0x07 can come back empty from `frames`.
        return frames.get(frames.size() - 1);
    }

    static Bluetooth body(byte[] frame) throws Exception {
        // Skips the header (two start bytes, command, two length bytes) and the sum and end bytes;
        // for AB CD 01 02 00 10 20 33 CF this parses 10 20.
        return Bluetooth.parseFrom(Arrays.copyOfRange(frame, 5, frame.length - 2));
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each click gives queued work 50 ms to run before the caller checks.
        AppRun.idle(50);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Turns a picker dialog's wheel to the entry shown as the given text. */
    static Dialog pick(Dialog dialog, String entry) {
        NumberPicker p = dialog.findViewById(R.id.pickerView);
        // Finds the text among the displayed values and adds one to its index; an entry at index 0
        // becomes value 1, and a text not found gives value 0.
        p.setValue(Arrays.asList(p.getDisplayedValues()).indexOf(entry) + 1);
        return dialog;
    }

    static Dialog circleDialog(Activity a) {
        // Waits 50 ms first, so the dialog fragment has been added before it is looked up.
        AppRun.idle(50);
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("circleDialog")).getDialog();
    }

    static View button(Dialog d, String text) {
        return AppRun.findText(d.getWindow().getDecorView(), text);
    }

    static View find(View v, Class<?> type, String className) {
        // Matches the exact runtime class name only, so subclasses do not match; searches
        // depth-first and returns the first match, or null.
        if (v.getClass().getName().equals(className)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, className);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Collects in pre-order, each parent before its children, so the list follows layout
        // order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    static void layout(RecyclerView list) {
        // Fixed 480 by 2000 pixel bounds, large enough to lay out the first rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }
}
