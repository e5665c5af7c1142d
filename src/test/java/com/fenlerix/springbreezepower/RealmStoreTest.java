package com.fenlerix.springbreezepower;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.springbreezepower.base.SBApp;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.bean.FaultBean;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.FaultMessageActivity;
import com.fenlerix.springbreezepower.ui.ManualInputActivity;
import com.fenlerix.springbreezepower.ui.addDevice.AddDeviceActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's store (Realm): vehicles and faults saved by MainActivity, kept across starts, and old stores migrated.
 * The app's classes are instrumented so that their System.currentTimeMillis follows the looper's clock, as
 * SystemClock does, instead of the JVM's wall clock (the fault key is that time), so faults saved together share
 * one moment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenlerix.springbreezepower")
public class RealmStoreTest {
    private static final String MAC = "C4:7F:51:20:00:01";
    private static final List<String> CONTENTS = Arrays.asList("content_en", "content_fr", "content_pt", "content_es", "content_tr", "content_de");

    @Rule
    public final AppRun.Process process = new AppRun.Process();

    private static File store() {
        return new File(AppRun.app().getFilesDir(), "HuakeDE_db.realm");
    }

    /** The main screen is up; the user types the vehicle's code and taps OK; the add screen finds and joins it. */
    private static MainActivity addVehicle(Vehicle vehicle) throws Exception {
        AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        vehicle.advertise();
        MainActivity main = AppRun.start(MainActivity.class, new Intent(AppRun.app(), MainActivity.class));
        AppRun.keepAliveJobRuns(main);
        ManualInputActivity input = AppRun.start(ManualInputActivity.class, new Intent(AppRun.app(), ManualInputActivity.class));
        ((EditText) input.findViewById(R.id.et_result)).setText(vehicle.address);
        input.findViewById(R.id.btn_sure).performClick();
        AppRun.idle(100);
        assertTrue(AppRun.next() instanceof AddDeviceActivity);
        AppRun.settle(4000);
        return main;
    }

    @Test
    public void vehicleJoinedIsSavedShownAndKeptAcrossStarts() throws Exception {
        Vehicle vehicle = new Vehicle("SBP-Y10", MAC);
        MainActivity main = addVehicle(vehicle);

        RealmResults<AddDeviceBean> saved = MainActivity.beanRealmResults;
        assertEquals(1, saved.size());
        assertEquals(MAC, saved.get(0).getAddressMac());
        assertEquals(main.getString(R.string.my_vehicle), saved.get(0).getDeviceName());
        assertEquals(1, saved.get(0).getModelCar());
        assertEquals(100, saved.get(0).getSafeDistance());
        // The change listener redrew the main screen: the vehicle instead of "no vehicle".
        assertEquals(View.GONE, main.findViewById(R.id.relative_no).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_drawer).getVisibility());
        assertNotNull(AppRun.findText(main.findViewById(android.R.id.content), main.getString(R.string.my_vehicle)));

        // A new start: SBApp.init opens the store from its file again.
        Realm before = saved.get(0).getRealm();
        SBApp.getInstance().init();
        MainActivity again = AppRun.start(MainActivity.class, new Intent(AppRun.app(), MainActivity.class));
        AppRun.idle(1000);
        assertEquals(1, MainActivity.beanRealmResults.size());
        assertNotSame(before, MainActivity.beanRealmResults.get(0).getRealm());
        assertEquals(MAC, MainActivity.beanRealmResults.get(0).getAddressMac());
        assertEquals(View.GONE, again.findViewById(R.id.relative_no).getVisibility());
    }

    @Test
    public void faultsOfOneFrameAreEachSavedAndListed() throws Exception {
        Vehicle vehicle = new Vehicle("SBP-Y10", MAC);
        addVehicle(vehicle);

        // E05 and E18 of the first table and E35 of the second in one report: MainActivity takes it up 800 ms
        // later and saves each table's faults at one moment of the clock.
        vehicle.did = 1 << 4 | 1 << 17;
        vehicle.did1 = 1 << 2;
        vehicle.sendReceiverFaults();
        AppRun.idle(800);
        Thread.sleep(200);
        AppRun.settle(1500);

        FaultMessageActivity list = AppRun.start(FaultMessageActivity.class, new Intent(AppRun.app(), FaultMessageActivity.class));
        AppRun.idle(500);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> texts = AppRun.texts(rows);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("E05", "E18", "E35")));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void migrationFrom200And201AndOfAColumnThatExists() throws Exception {
        // From 200: the fault list opens the old store, which is now at 202 with the content_* columns.
        write(200, "");
        AppRun.agreed();
        FaultMessageActivity list = AppRun.start(FaultMessageActivity.class, new Intent(AppRun.app(), FaultMessageActivity.class));
        AppRun.idle(500);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertMigrated();

        // From 201, where content_en exists already.
        write(201, "\"content_en\",");
        SBApp.getInstance().init();
        assertEquals("E07", Realm.getDefaultInstance().where(FaultBean.class).findAll().get(0).getTitle());
        assertMigrated();

        // A 200 store that has content_en: adding it again fails and the store stays as it was.
        write(200, "\"content_en\",");
        SBApp.getInstance().init();
        try {
            Realm.getDefaultInstance();
            fail("migration added a column that exists");
        } catch (IllegalArgumentException expected) {
            assertEquals(200, json().get("schemaVersion").getAsInt());
        }
    }

    private static void write(int version, String columns) throws Exception {
        String json = "{\"schemaVersion\":" + version + ",\"columns\":{\"FaultBean\":[" + columns + "\"time\",\"title\",\"content\"]},"
                + "\"rows\":{\"FaultBean\":[{\"time\":1000,\"title\":\"E07\",\"content\":\"c\"}]}}";
        Files.write(store().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject json() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(store().toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void assertMigrated() throws Exception {
        JsonObject json = json();
        assertEquals(202, json.get("schemaVersion").getAsInt());
        String columns = json.getAsJsonObject("columns").get("FaultBean").toString();
        for (String c : CONTENTS) {
            assertTrue(columns, columns.contains("\"" + c + "\""));
        }
    }
}
