/*
 * Robolectric tests that drive the real activities through the AppRun helper and a simulated
 * Vehicle, then read the outcome from views, the shadow application and the default Realm. Each
 * test first calls AppRun's set-up methods and then starts an activity. Tests that need a live
 * vehicle go through connectedMain, which stores a vehicle, starts MainActivity and waits until
 * the app has subscribed to the vehicle's notifications. Realm writes and BLE callbacks arrive
 * asynchronously, so the checks poll with await, which idles the main looper in 100 ms steps.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.bean.FaultBean;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.FaultMessageActivity;
import com.fenlerix.springbreezepower.ui.SplashActivity;
import com.fenlerix.springbreezepower.ui.SplashVideoActivity;
import com.fenlerix.springbreezepower.util.MainRealmResultUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import cn.wandersnail.ble.EasyBLE;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own classes where the app uses them: the splash countdown, the vehicle look-ups, fault tables, GPS. */
@RunWith(RobolectricTestRunner.class)
public class AppClassesTest {

    /**
     * substring(15) takes the last two characters, "01", which store and connectedMain use as the
     * name suffix.
     */
    private static final String MAC = "C4:7F:51:00:00:01";

    @Rule
    public final AppRun.Process process = new AppRun.Process();

    @Test
    public void splashCountsDownThreeTwoOneWithSkipThenOpensTheVideo() throws Exception {
        AppRun.agreed();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = AppRun.start(SplashActivity.class, launch);
        TextView countdown = splash.findViewById(R.id.countDownView);
        for (String n : new String[]{"3", "2", "1"}) {
            assertEquals(n + " Skip", countdown.getText().toString());
            assertNull(shadowOf(AppRun.app()).peekNextStartedActivity());
            // Each pass checks the shown number and that nothing has started yet, then advances
            // one second. After the third advance the splash should have opened the video screen
            // and be finishing.
            AppRun.idle(1000);
        }
        assertEquals(SplashVideoActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void vehicleLookUpsFollowTheStoredVehicles() throws Exception {
        AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        AppRun.forbidExit();
        AppRun.start(MainActivity.class, new Intent());
        // Right after start nothing is stored, so all three look-ups report no match.
        assertFalse(MainRealmResultUtils.isUseful());
        assertFalse(MainRealmResultUtils.isDataExit(MAC));
        assertFalse(MainRealmResultUtils.isCf110IdentifyMatch("A1B2"));

        store("11:22:33:44:55:66", null);
        store(MAC, "A1B2");
        // The idle lets the loaded results take in both writes. The test expects the identify at
        // index 1 because it was stored second, and curPosition 2 is one past the last of the two
        // rows.
        AppRun.idle(100);
        assertTrue(MainRealmResultUtils.isUseful());
        assertTrue(MainRealmResultUtils.isDataExit(MAC));
        assertEquals(1, MainRealmResultUtils.getCf110IdentifyIndex("A1B2"));
        assertFalse(MainRealmResultUtils.isDataExit("C4:7F:51:00:00:09"));
        assertEquals(-1, MainRealmResultUtils.getCf110IdentifyIndex("B2C3"));
        MainActivity.curPosition = 2;
        assertFalse(MainRealmResultUtils.isUseful());
    }

    @Test
    public void faultBitsPickTheirTableEntriesAndTheListShowsThem() throws Exception {
        Vehicle vehicle = connectedMain();
        // DID bits index error1.json (E01..E32), DID1 bits errorMsg2.json (E33..E64); bit 31 is the sign bit
        int[][] sent = {{1, 0}, {1 << 5, 0}, {1 << 31, 0}, {0, 1 << 31}};
        String[] shown = {"E01", "E06", "E32", "E64"};
        // Each row reports one new fault: bit 0 should give E01 and bit 5 E06.
        for (int i = 0; i < sent.length; i++) {
            vehicle.did = sent[i][0];
            vehicle.did1 = sent[i][1];
            vehicle.sendReceiverFaults();
            String title = shown[i];
            assertTrue(title, await(() -> faultTitles().contains(title)));
            // Earlier faults stay stored, which is why the expected count is i + 1 rather than 1.
            assertEquals(i + 1, faultTitles().size());
        }
        assertTrue(faultText(shown[0]).startsWith("Battery: over-temperature"));
        Activity list = AppRun.start(FaultMessageActivity.class, new Intent());
        AppRun.idle(500);
        List<String> texts = AppRun.texts(list.findViewById(R.id.recyclerView));
        // The list is expected to show the last reported fault, E64, first.
        assertEquals(texts.toString(), "E64", texts.get(0));
        assertTrue(texts.toString(), texts.contains("E32"));

        vehicle.did = -1;
        vehicle.did1 = -1;
        vehicle.sendReceiverFaults();
        // every bit of both: each table's 32 entries, bit 31 the last
        assertTrue(await(() -> new HashSet<>(faultTitles()).size() == 64));
    }

    @Test
    public void vehiclePositionInDegreesAndMinutesGivesTheDistance() throws Exception {
        Vehicle vehicle = connectedMain();
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(39.907);
        phone.setLongitude(116.391);
        phone.setTime(System.currentTimeMillis());
        // The phone fix is simulated, and given half a second to arrive, before the vehicle
        // reports, so both ends of the distance are known when the position comes in.
        shadowOf(AppRun.app().getSystemService(LocationManager.class)).simulateLocation(phone);
        AppRun.idle(500);
        // 39°54.42000' N, 116°23.52000' E: 0.001° of longitude east of the phone, about 85 m
        vehicle.latitude = 395442000;
        vehicle.longitude = 1162352000;
        vehicle.sendPosition();
        AppRun.idle(500);
        assertEquals("Distance to vehicle:85m", ((TextView) main.findViewById(R.id.t_update_distance)).getText().toString());
    }

    /**
     * Set by connectedMain and read by the position test; tests that skip connectedMain leave it
     * null.
     */
    private MainActivity main;

    /** The main screen with a stored protobuf vehicle, connected and reporting its model. */
    private Vehicle connectedMain() throws Exception {
        AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        AppRun.forbidExit();
        store(MAC, null);
        main = AppRun.start(MainActivity.class, new Intent());
        // the channel the keep-alive service puts up; the main screen reads it once notifications are on
        main.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("CHANNEL_ONE_ID", "keep-alive", NotificationManager.IMPORTANCE_HIGH));
        // The advertised name is Y10- plus the last two characters of the MAC, here Y10-01.
        Vehicle vehicle = new Vehicle("Y10-" + MAC.substring(15), MAC).advertise();
        // the vehicle reports its model once the app subscribed to its notifications
        assertTrue(await(() -> EasyBLE.getInstance().getConnection(MAC) != null && EasyBLE.getInstance().getConnection(MAC)
                .isNotificationOrIndicationEnabled(UUID.fromString(BleSppGattAttributes.BLE_SPP_Service), UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic))));
        // The half-second idle after subscribing gives the vehicle time to report its model before
        // a test sends data.
        AppRun.idle(500);
        return vehicle;
    }

    private static void store(String mac, String cf110Identify) {
        Realm realm = Realm.getDefaultInstance();
        AddDeviceBean bean = new AddDeviceBean();
        bean.setAddressMac(mac);
        bean.setDeviceName("Bike " + mac.substring(15));
        bean.setModelCar(1);
        bean.setCf110Identify(cf110Identify);
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces any row with the same primary key rather than adding a
        // second one.
        realm.copyToRealmOrUpdate(bean);
        realm.commitTransaction();
    }

    private static List<String> faultTitles() {
        List<String> titles = new ArrayList<>();
        for (FaultBean fault : Realm.getDefaultInstance().where(FaultBean.class).findAll()) titles.add(fault.getTitle());
        return titles;
    }

    private static String faultText(String title) {
        for (FaultBean fault : Realm.getDefaultInstance().where(FaultBean.class).findAll()) {
            // Returns the English content of the first fault with this title, or null when no
            // fault has it.
            if (title.equals(fault.getTitle())) return fault.getContent_en();
        }
        return null;
    }

    /** Lets the looper and Realm's background writes run until the condition gives a value (up to 10 s). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 100 rounds of idle(100) plus a 10 ms real sleep; the sleep gives work on
        // other threads real time that advancing the looper clock does not provide.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppRun.idle(100);
            Thread.sleep(10);
        }
        // The condition is checked once more, so a match reached in the last round still counts.
        return condition.getAsBoolean();
    }
}
