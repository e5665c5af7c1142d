/*
 * Robolectric tests that walk the vehicle jobs end to end. Each test may store beans in Realm and
 * advertise Vehicle objects, then starts MainActivity through startMain(). It then lets time pass
 * with settle() and acts through views, dialogs, the reflected popup menu and generated QR
 * bitmaps. Results are read from widget state, from AddDeviceBean rows in the default Realm, and
 * from EasyBLE connection states or the frames a Vehicle received. next() takes started activities
 * in order, so each test must consume them in the order the app launches them.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.InputCheckActivity;
import com.fenlerix.springbreezepower.ui.ManualInputActivity;
import com.fenlerix.springbreezepower.ui.addDevice.AddDeviceActivity;
import com.fenlerix.springbreezepower.ui.scan.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.king.zxing.CameraFeed;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.ConnectionState;
import cn.wandersnail.ble.EasyBLE;
import io.realm.Realm;
import pl.droidsonroids.gif.GifDrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4 of the vehicle issue (adding a vehicle by QR code and by typed code, dashboard, lock), with the stand-in vehicle. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
    /**
     * Address of the vehicle that the add jobs scan or type; assertAdded expects exactly this
     * address to be stored.
     */
    static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * Set by startMain() and destroyed in tearDown().
     */
    ActivityController<MainActivity> main;

    @Rule
    public final AppRun.Process process = AppRun.Process.agreedAndAllowed();

    @After
    public void tearDown() throws Exception {
        // forbidExit() is undone in finally, so later tests start with exits allowed even if
        // destroy() throws. An AppRun.ExitException from destroy() is ignored, while any other
        // exception still fails the test.
        AppRun.forbidExit();
        try {
            if (main != null) main.destroy();
        } catch (AppRun.ExitException ignored) {
        } finally {
            AppRun.allowExit();
        }
    }

    // ---- host help: what Android, the camera and the user do ----

    MainActivity startMain() {
        // setup() runs create, start and resume, so the main screen's views exist before any time
        // passes.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.keepAliveJobRuns(main.get());
        settle(1000);
        return main.get();
    }

    /** Time passes; Realm's background writes land. */
    static void settle(long millis) {
        // Advances in 100 ms steps while t < millis, so settle(150) idles 200 ms and settle(0)
        // does nothing.
        for (long t = 0; t < millis; t += 100) {
            AppRun.idle(100);
            try {
                // Each step also sleeps 2 ms of real time, about 60 ms for settle(3000), so work
                // on real threads can progress between idles.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The camera sees a QR code of the text. */
    static void showQr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Each set module of the 200 by 200 matrix becomes an opaque black pixel and every other
        // pixel becomes opaque white.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // CameraFeed.show returning false fails the test here, before any screen is expected to
        // react to the code.
        assertTrue("QR code read", CameraFeed.show(b));
        settle(200);
    }

    static <T extends Activity> T next(Class<T> type) throws Exception {
        // AppRun.next() gives null when no activity was started; type.cast then turns a wrong
        // activity class into a ClassCastException.
        Activity a = AppRun.next();
        assertNotNull("started " + type.getSimpleName(), a);
        return type.cast(a);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(Activity a, int id) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, which is why
        // results are compared against R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The texts of the dialog in front. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Joining with | lets contains() match a phrase from any single text view in the dialog.
        return String.join("|", AppRun.texts(d.getWindow().getDecorView()));
    }

    static void tapInDialog(String text) {
        // Clicks the first view in the newest dialog with exactly this text, so a missing text
        // throws; 100 ms then pass for the click's effects.
        AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        settle(100);
    }

    /** The menu iv_menu drops down. */
    static View menu(MainActivity home) {
        // Reads MainActivity's private mCustomPopWindow field by reflection, and the popup must
        // already be showing after the iv_menu tap.
        android.widget.PopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(home, "mCustomPopWindow");
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    static List<AddDeviceBean> stored() {
        return Realm.getDefaultInstance().where(AddDeviceBean.class).findAll();
    }

    /** The AddDeviceActivity's end when it added the vehicle: success, the name and type rows, and the bean. */
    static void assertAdded(AddDeviceActivity add, String type) {
        // The success icon replaces the searching GIF in the same ImageView.
        assertEquals(R.mipmap.success_icon_en, image(add, R.id.gifImageView));
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_back_home).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.relative_deviceName).getVisibility());
        assertEquals(type, text(add, R.id.tv_device_type));
        // Exactly one row must exist, so a second bean for the same code fails here.
        assertEquals(1, stored().size());
        assertEquals(MAC, stored().get(0).getAddressMac());
        assertEquals("My vehicle", stored().get(0).getDeviceName());
    }

    // ---- the jobs ----

    @Test
    public void addsAVehicleByItsQrCode() throws Exception {
        Vehicle vehicle = new Vehicle("SBP-V1", MAC).advertise();
        // With an MTU of 10, three bytes go to the ATT header, which leaves at most 7 bytes per
        // packet, as asserted below.
        vehicle.maxMtu = 10;
        MainActivity home = startMain();
        // Nothing is stored yet, so the no-vehicle view shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_no).getVisibility());
        home.findViewById(R.id.add_vehicle).performClick();
        next(ScanActivity.class);
        showQr(MAC);
        AddDeviceActivity add = next(AddDeviceActivity.class);
        // Checked before any time passes, while the search is still running.
        assertTrue("GIF runs while searching", ((GifDrawable) ((ImageView) add.findViewById(R.id.gifImageView)).getDrawable()).isRunning());
        settle(3000);

        // issue 4: found, SERVICE_DISCOVERED, notifications on, the vehicle's 0x01 reached MainActivity (which stored it)
        Connection connection = EasyBLE.getInstance().getConnection(MAC);
        assertEquals(ConnectionState.SERVICE_DISCOVERED, connection.getConnectionState());
        assertTrue(connection.isNotificationOrIndicationEnabled(java.util.UUID.fromString(com.fenlerix.springbreezepower.config.BleSppGattAttributes.BLE_SPP_Service),
                java.util.UUID.fromString(com.fenlerix.springbreezepower.config.BleSppGattAttributes.BLE_SPP_Notify_Characteristic)));
        assertAdded(add, "Y-10");

        add.findViewById(R.id.btn_back_home).performClick();
        assertTrue(add.isFinishing());
        // After the add screen finishes, 1.5 s pass before the main screen is expected to show the
        // new vehicle.
        settle(1500);
        assertEquals(View.GONE, home.findViewById(R.id.relative_no).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pagerWrap).getVisibility());
        // The pager is pagerWrap's first child, and its first card carries the stored name.
        RecyclerView pager = (RecyclerView) ((ViewGroup) home.findViewById(R.id.pagerWrap)).getChildAt(0);
        assertEquals("My vehicle", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the main screen's first write (0x08 safe distance) reached the vehicle in MTU-sized packets
        assertFalse(vehicle.frames.isEmpty());
        // More packets than frames means at least one frame was split across several packets.
        assertTrue(vehicle.packets.size() > vehicle.frames.size());
        for (byte[] p : vehicle.packets) assertTrue(p.length <= 10 - 3);

        // the same vehicle a second time, from the menu's scan; OK on the notice closes the add screen
        home.findViewById(R.id.iv_menu).performClick();
        AppRun.findText(menu(home), home.getString(R.string.scan_code)).performClick();
        next(ScanActivity.class);
        showQr(MAC);
        add = next(AddDeviceActivity.class);
        // A code that is already stored opens the notice instead of a search: the GIF is gone and
        // no second bean is stored.
        assertTrue(dialogText().contains("This device has already been added"));
        assertEquals(View.GONE, add.findViewById(R.id.gifImageView).getVisibility());
        assertEquals(1, stored().size());
        tapInDialog(add.getString(R.string.sure));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addsAVehicleByTypingItsCode() throws Exception {
        new Vehicle("SBP-V1", MAC).advertise();
        MainActivity home = startMain();
        home.findViewById(R.id.iv_menu).performClick();
        AppRun.findText(menu(home), home.getString(R.string.manual_input)).performClick();
        ManualInputActivity input = next(ManualInputActivity.class);
        View confirm = input.findViewById(R.id.btn_sure);
        // The confirm button stays disabled while the code field is empty; the three setText calls
        // below check that it follows every edit.
        assertFalse(confirm.isEnabled());

        input.findViewById(R.id.tv_device_code).performClick();
        // The help screen is taken from the queue here so that the later next() gets the add
        // screen.
        InputCheckActivity help = next(InputCheckActivity.class);
        assertEquals(help.getString(R.string.device_code), text(help, R.id.tv_device_code));

        EditText field = input.findViewById(R.id.et_result);
        field.setText(MAC);
        assertTrue(confirm.isEnabled());
        field.setText("");
        assertFalse(confirm.isEnabled());
        field.setText(MAC);
        confirm.performClick();
        settle(100);
        AddDeviceActivity add = next(AddDeviceActivity.class);
        settle(3000);
        assertAdded(add, "Y-10");
    }

    // ---- the add-device branches ----

    @Test
    public void addEndsInFailWhenNoVehicleIsInRangeAndTheVehiclesInViewComeBack() throws Exception {
        String mac3 = "C0:FF:EE:00:00:03";
        // Two other vehicles are stored and in range, but nothing advertises the scanned MAC until
        // later.
        storedEarlier(MAC2, mac3);
        new Vehicle("SBP-V2", MAC2).advertise();
        new Vehicle("SBP-V3", mac3).advertise();
        MainActivity home = startMain();
        settle(3000);
        // MAC2, the first stored vehicle, is in view and connected.
        assertTrue(connected(MAC2));
        home.findViewById(R.id.mTvOrder).performClick();
        next(ScanActivity.class);
        showQr(MAC);
        // Starting the add flow drops the connection to the vehicle in view.
        assertFalse(connected(MAC2));
        // Built through its own controller so that the test can end its lifecycle below.
        ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(AppRun.app()).getNextStartedActivity()).setup();
        AddDeviceActivity add = controller.get();
        // The asserts bracket the end of the search: there is still no back button at 29 s, and
        // the fail icon and tip show by 30.5 s.
        settle(29000);
        assertEquals(View.GONE, add.findViewById(R.id.btn_back_home).getVisibility());
        settle(1500);
        assertEquals(R.mipmap.fail_icon, image(add, R.id.gifImageView));
        assertEquals(home.getString(R.string.do_not_readd_nearby), text(add, R.id.tv_tips));
        add.findViewById(R.id.btn_back_home).performClick();
        assertTrue(add.isFinishing());
        // A failed add stores nothing, so only the two earlier beans remain.
        assertEquals(2, stored().size());

        // back on the main screen, paging away and back connects to the vehicle in view, even with
        // the code the add screen looked for now in range: that screen's scan listener went with it
        controller.pause().stop().destroy();
        new Vehicle("SBP-V1", MAC).advertise();
        settle(100);
        home.findViewById(R.id.iv_vehicle_arrow_right).performClick();
        settle(3000);
        assertTrue(connected(mac3));
        home.findViewById(R.id.iv_vehicle_arrow_left).performClick();
        settle(3000);
        assertTrue(connected(MAC2));
        // Connections follow the card in view (mac3 at position 1, MAC2 at position 0), and MAC is
        // never connected.
        assertFalse(connected(MAC));
    }

    @Test
    public void addAsksForLocationServiceThenFindsTheVehicle() throws Exception {
        new Vehicle("SBP-V1", MAC).advertise();
        startMain();
        LocationManager location = AppRun.app().getSystemService(LocationManager.class);
        // With location off, the add screen asks for the location service before it searches.
        shadowOf(location).setLocationEnabled(false);
        // The code to look for is passed as the "result" extra.
        Intent intent = new Intent(AppRun.app(), AddDeviceActivity.class).putExtra("result", MAC);
        ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup();
        AddDeviceActivity add = controller.get();
        settle(200);
        assertTrue(dialogText().contains(add.getString(R.string.add_location)));
        tapInDialog(add.getString(R.string.go_open));
        // go_open starts the location settings screen for a result.
        Intent settings = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        shadowOf(location).setLocationEnabled(true);
        // Even a cancelled result sends the screen back to its check, and with location now on,
        // the search runs and succeeds.
        shadowOf(add).receiveResult(settings, Activity.RESULT_CANCELED, null);
        settle(3000);
        assertAdded(add, "Y-10");
    }

    // ---- jobs 3 and 4: a stored vehicle on the main screen ----

    static final String MAC2 = "C0:FF:EE:00:00:02";

    /** Vehicles added earlier (as AddDeviceActivity and MainActivity store them). */
    static void storedEarlier(String... macs) {
        Realm realm = Realm.getDefaultInstance();
        // All beans are written in one transaction, committed before the main screen starts and
        // reads them.
        realm.beginTransaction();
        for (String mac : macs) {
            AddDeviceBean bean = new AddDeviceBean();
            bean.setAddressMac(mac);
            // The name comes from the last character of the address, for example C0:FF:EE:00:00:02
            // gives "Bike 2".
            bean.setDeviceName("Bike " + mac.substring(mac.length() - 1));
            // Level 10 is the threshold that the dashboard test crosses with powerPer 9.
            bean.setLowBattery(10);
            bean.setModelCar(1);
            bean.setSafeDistance(100);
            realm.copyToRealmOrUpdate(bean);
        }
        realm.commitTransaction();
    }

    static boolean connected(String mac) {
        Connection c = EasyBLE.getInstance().getConnection(mac);
        // Only SERVICE_DISCOVERED counts; a missing connection or any earlier state gives false.
        return c != null && c.getConnectionState() == ConnectionState.SERVICE_DISCOVERED;
    }

    static View card(MainActivity home, int position) {
        RecyclerView pager = (RecyclerView) ((ViewGroup) home.findViewById(R.id.pagerWrap)).getChildAt(0);
        // The holder is null when that position is not laid out, so the card must be on screen.
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dashboardShowsTheConnectedVehicle() throws Exception {
        storedEarlier(MAC);
        Vehicle vehicle = new Vehicle("SBP-V1", MAC).advertise();
        MainActivity home = startMain();
        settle(3000);
        assertTrue(connected(MAC));
        vehicle.speed = 253;
        vehicle.batTmp = 31;
        vehicle.reMileage = 40;
        vehicle.powerPer = 80;
        // Three frames are sent before one settle: riding state, receiver state, then mode and
        // unit.
        vehicle.sendRidingState();
        vehicle.receiverTime = 150;
        vehicle.sendReceiverState();
        vehicle.mileUnit = 1;
        vehicle.maxSpeed = 25;
        vehicle.sendModeAndUnit();
        settle(100);
        assertEquals("80%", text(home, R.id.tv_electric));
        assertEquals("31℃", text(home, R.id.tv_temp));
        // speed 253 is expected as 25.3 km/h and receiverTime 150 as 2.5 h, while mileUnit 1 keeps
        // kilometres.
        assertEquals("25.3km/h", text(home, R.id.tv_kilo));
        assertEquals("40km", text(home, R.id.tv_mileage));
        assertEquals("2.5h", text(home, R.id.tv_endurance));
        assertEquals("25km/h", text(home, R.id.tv_mode_speed));

        // under the vehicle's low-battery level (10) the banner shows; ibtn_delete dismisses it
        View banner = home.findViewById(R.id.relative_tip);
        // powerPer 80 is above the level of 10, so no banner shows.
        assertTrue(banner.getVisibility() != View.VISIBLE);
        vehicle.powerPer = 9;
        vehicle.sendRidingState();
        settle(100);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(home.getString(R.string.Alarm_notification_low_battery), text(home, R.id.text_tip));
        home.findViewById(R.id.ibtn_delete).performClick();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        vehicle.sendRidingState();
        settle(100);
        // A dismissed banner stays hidden while the battery stays low.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // charged, then low again: it warns again
        vehicle.powerPer = 50;
        vehicle.sendRidingState();
        vehicle.powerPer = 8;
        vehicle.sendRidingState();
        settle(100);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void milesShowSpeedMileageAndTopSpeedConverted() throws Exception {
        storedEarlier(MAC);
        Vehicle vehicle = new Vehicle("SBP-V1", MAC).advertise();
        MainActivity home = startMain();
        settle(3000);
        vehicle.mileUnit = 2;
        vehicle.maxSpeed = 25;
        vehicle.sendModeAndUnit();
        vehicle.speed = 253;
        vehicle.reMileage = 40;
        vehicle.sendRidingState();
        settle(100);
        // The vehicle's mileUnit 2 is saved as unitSwitch 1 in EasySP.
        assertEquals(1, com.fenlerix.springbreezepower.config.EasySP.init(home).getInt("unitSwitch", 0));
        assertEquals("15mph", text(home, R.id.tv_mode_speed));   // floor(25 * 0.63)
        assertEquals("15mph", text(home, R.id.tv_kilo));         // floor(253 * 0.063)
        assertEquals("132000ft", text(home, R.id.tv_mileage));   // floor(40 * 0.63) * 5280
        // a top speed out of 1..45 falls back to the stored custom speed (16 km/h when none is stored)
        vehicle.mileUnit = 1;
        vehicle.maxSpeed = 0;
        vehicle.sendModeAndUnit();
        settle(100);
        assertEquals("16km/h", text(home, R.id.tv_mode_speed));
    }

    @Test
    public void noVehicleShowsTheNoVehicleStateAndTheSimulation() throws Exception {
        MainActivity home = startMain();
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_no).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pagerWrap).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.linear_bottom).getVisibility());
        // The simulation shows the dashboard without any stored or connected vehicle.
        home.findViewById(R.id.simulation_vehicle).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.relative_no).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_bottom).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_kilo).getVisibility());
    }

    @Test
    public void arrowsPageBetweenTwoVehiclesAndTheAppConnectsToTheOneInView() throws Exception {
        storedEarlier(MAC, MAC2);
        new Vehicle("SBP-V1", MAC).advertise();
        new Vehicle("SBP-V2", MAC2).advertise();
        MainActivity home = startMain();
        settle(3000);
        assertTrue(connected(MAC));
        assertFalse(connected(MAC2));
        // The arrows hide at the ends: there is no left arrow on the first card and no right arrow
        // on the last of the two.
        assertEquals(View.GONE, home.findViewById(R.id.iv_vehicle_arrow_left).getVisibility());
        home.findViewById(R.id.iv_vehicle_arrow_right).performClick();
        settle(3000);
        // MainActivity.curPosition is a static field, read here as the page in view.
        assertEquals(1, MainActivity.curPosition);
        assertTrue(connected(MAC2));
        assertFalse(connected(MAC));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_vehicle_arrow_left).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_vehicle_arrow_right).getVisibility());
        home.findViewById(R.id.iv_vehicle_arrow_left).performClick();
        settle(3000);
        assertEquals(0, MainActivity.curPosition);
        assertTrue(connected(MAC));
    }

    @Test
    public void tappingTheCardLocksAndUnlocks() throws Exception {
        storedEarlier(MAC);
        Vehicle vehicle = new Vehicle("SBP-V1", MAC).advertise();
        MainActivity home = startMain();
        settle(3000);
        assertTrue(connected(MAC));
        card(home, 0).findViewById(R.id.ibtn_lock).performClick();
        settle(200);
        // The first tap sends action 2 and stores lock 1 with the closed icon; the second sends
        // action 1 and stores lock 0 with the open icon.
        assertEquals(2, lastAction(vehicle));
        assertEquals(1, stored().get(0).getLock());
        assertEquals(R.mipmap.lock_close_icon, lockIcon(home));
        card(home, 0).findViewById(R.id.ibtn_lock).performClick();
        settle(200);
        assertEquals(1, lastAction(vehicle));
        assertEquals(0, stored().get(0).getLock());
        assertEquals(R.mipmap.lock_open, lockIcon(home));
    }

    @Test
    public void tappingTheCardWithoutConnectionSaysSo() throws Exception {
        storedEarlier(MAC);
        MainActivity home = startMain();
        card(home, 0).findViewById(R.id.ibtn_lock).performClick();
        settle(100);
        // Without a connection only a toast appears, and the stored lock value and the icon stay
        // unchanged.
        assertEquals(home.getString(R.string.device_disconnected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().get(0).getLock());
        assertEquals(R.mipmap.lock_open, lockIcon(home));
    }

    static int lockIcon(MainActivity home) {
        return shadowOf(((ImageView) card(home, 0).findViewById(R.id.ibtn_lock)).getDrawable()).getCreatedFromResId();
    }

    /** The action of the last 0x11 frame the vehicle received. */
    static int lastAction(Vehicle vehicle) throws Exception {
        byte[] last = null;
        // Byte 2 of each frame is compared with 0x11, and later matches overwrite earlier ones, so
        // the newest frame wins.
        for (byte[] f : vehicle.frames) if (f[2] == 0x11) last = f;
        assertNotNull("0x11 received", last);
        // The message bytes run from index 5 to two bytes before the end; for example, a 12-byte
        // frame passes bytes 5 to 9 to parseFrom.
        return com.fenlerix.springbreezepower.proto.BluetoothOuterClass.Bluetooth.parseFrom(java.util.Arrays.copyOfRange(last, 5, last.length - 2)).getAction();
    }
}
