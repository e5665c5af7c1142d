/*
 * Checks under Robolectric that each activity in the manifest starts with all of its views bound,
 * that the vehicle page's dialogs and menu show, and that the gauge takes its size. The first test
 * reads the activities from PackageManager, starts each one through AppRun and checks by
 * reflection that every @BindView field is filled. The second test commits one vehicle to Realm
 * before MainActivity starts. It then shows each dialog twice: once as built directly and once
 * through its static showDialog helper, which it reads back with ShadowDialog.getLatestDialog. The
 * third test measures and lays out ProgressBarView and reads its private radius.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.ui.PrivacyDialog;
import com.fenlerix.springbreezepower.view.BackLocationTipDialog;
import com.fenlerix.springbreezepower.view.CallPoliceDialog;
import com.fenlerix.springbreezepower.view.ModeTipDialog;
import com.fenlerix.springbreezepower.view.NoticeDialog;
import com.fenlerix.springbreezepower.view.NoticeModeDialog;
import com.fenlerix.springbreezepower.view.NotificationDialog;
import com.fenlerix.springbreezepower.view.ProgressBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import butterknife.BindView;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every activity of the manifest starts on its layout with all its bindings, the dialogs and popup show, and the gauge sizes. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Rule
    public final AppRun.Process process = new AppRun.Process();

    @Test
    public void everyActivityStartsAndBindsItsLayout() throws Exception {
        // Consent, permissions and Bluetooth are set before any activity starts, because
        // activities check them while they are created.
        AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        // An activity that ends the process then throws AppRun.ExitException instead of stopping
        // the test JVM.
        AppRun.forbidExit();
        ActivityInfo[] activities = AppRun.app().getPackageManager()
                .getPackageInfo(AppRun.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest's activity count, so adding or removing an activity fails here until
        // this number is updated.
        assertEquals(19, activities.length);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // Every activity gets the same intent, so one that reads the "agreement" extra, such
            // as AgreementActivity, finds a page name.
            Intent intent = new Intent(AppRun.app(), type).putExtra("agreement", "agreement_user").putExtra("result", "AB12CD34");
            Activity activity = AppRun.start(type, intent);
            // getDeclaredFields covers only the activity's own fields, so bindings declared in a
            // superclass are not checked here.
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(BindView.class)) {
                    field.setAccessible(true);
                    // The message joins the activity and field names, so a failure points at the
                    // binding whose view id was not found.
                    assertNotNull(info.name + "." + field.getName(), field.get(activity));
                }
            }
        }
    }

    @Test
    public void vehiclePageDialogsAndMenuShowTheirViews() throws Exception {
        AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        AppRun.forbidExit();
        AddDeviceBean bean = new AddDeviceBean();
        bean.setAddressMac("C4:7F:51:00:00:02");
        bean.setDeviceName("Bike 02");
        bean.setModelCar(1);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The vehicle is committed before MainActivity starts, so the pager builds one page for
        // it, named "Bike 02".
        realm.copyToRealmOrUpdate(bean);
        realm.commitTransaction();
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // Half a second of looper time lets the pager and its adapter fill before the page's name
        // is read.
        AppRun.idle(500);
        // recycler_view_item: the vehicle's page in the pager
        assertEquals("Bike 02", ((TextView) main.pagerWrap.findViewById(R.id.tv_name)).getText().toString());
        // view_menu: the popup finds its two entries when it is built
        main.findViewById(R.id.iv_menu).performClick();

        NoticeDialog notice = new NoticeDialog(main);
        notice.setDialog("t", "m", new String[]{"10", "20"}, 1);
        NoticeModeDialog mode = new NoticeModeDialog(main);
        mode.setDialog("km/h", new String[]{"16", "25"}, 1);
        ModeTipDialog tip = new ModeTipDialog(main);
        tip.setDialog("t", "c");
        NotificationDialog notification = new NotificationDialog(main);
        notification.setDialog("t", "c");
        BackLocationTipDialog back = new BackLocationTipDialog(main);
        back.setDialog("t", "c");
        CallPoliceDialog call = new CallPoliceDialog(main);
        call.setDialog("SOS", "c");
        // PrivacyDialog is built with a null second argument. Each dialog is shown and then
        // dismissed before the next one, so only one is up at a time.
        for (Dialog dialog : new Dialog[]{new PrivacyDialog(main, null), notice, mode, tip, notification, back, call}) {
            dialog.show();
            assertTrue(dialog.getClass().getSimpleName(), dialog.isShowing());
            dialog.dismiss();
        }
        // The dismissed dialog still holds its views: tv_tip shows the title "t" that was passed
        // to setDialog.
        assertEquals("t", ((TextView) back.findViewById(R.id.tv_tip)).getText().toString());

        // Shown by their showDialog helpers, with no listener: the content given shows and the buttons close them.
        for (Runnable helper : new Runnable[]{() -> BackLocationTipDialog.showDialog(main, "c", 0),
                () -> NotificationDialog.showDialog(main, "c", 0), () -> ModeTipDialog.showDialog(main, "c", 0)}) {
            // With no listener, refuse and open must still dismiss the dialog. It is shown again
            // between the two clicks, so each button is checked on a showing dialog.
            helper.run();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("c", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            dialog.findViewById(R.id.btn_refuse).performClick();
            assertFalse(dialog.isShowing());
            dialog.show();
            dialog.findViewById(R.id.btn_open).performClick();
            assertFalse(dialog.isShowing());
        }
        // CallPoliceDialog is closed through btn_sure instead of the refuse and open pair.
        CallPoliceDialog.showDialog(main, "c", 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the pickers' helpers give no entries: the caption alone shows
        NoticeDialog.showDialog(main, "m", 0);
        // The picker helpers pass no entries, so only tv_unity, holding the caption, is checked.
        assertEquals("m", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_unity)).getText().toString());
        NoticeModeDialog.showDialog(main, "km/h", 0);
        assertEquals("km/h", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_unity)).getText().toString());
    }

    @Test
    public void gaugeTakesItsSizeFromTheMeasureBeforeLayout() {
        // The gauge is built with the application context and has no parent, so the only size it
        // gets is from this exact 400 by 300 measure.
        ProgressBarView gauge = new ProgressBarView(AppRun.app());
        gauge.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Layout uses the same bounds as the measure, so the radius of 140 that is read next is
        // the value derived from 400 by 300.
        gauge.layout(0, 0, 400, 300);
        assertEquals(140, (int) ReflectionHelpers.getField(gauge, "circleRadius"));
    }
}
