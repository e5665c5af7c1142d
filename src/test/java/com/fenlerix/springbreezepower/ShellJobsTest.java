/*
 * Drives the app shell under Robolectric as a user would: splash consent, agreement pages, boot
 * video and its setting, language, units, the teach page, and the keep-alive and SOS jobs. Tests
 * seed state through AppRun, Realm and the EasySP keys "isFirst", "SplashVideoSet" and
 * "unitSwitch". They act through tap, which runs the main looper after each click. started() reads
 * the activities the application was asked to start, taking one queued intent per call, so the
 * order of the checks matters. Vehicle tests use storedVehicle, then main, then connect. Jobs
 * found pending in JobScheduler are run by hand with runJob.
 */
package com.fenlerix.springbreezepower;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenlerix.springbreezepower.base.SBApp;
import com.fenlerix.springbreezepower.bean.AddDeviceBean;
import com.fenlerix.springbreezepower.config.BleSppGattAttributes;
import com.fenlerix.springbreezepower.config.EasySP;
import com.fenlerix.springbreezepower.jobscheduler.MyJobScheduler;
import com.fenlerix.springbreezepower.jobscheduler.PhoneService;
import com.fenlerix.springbreezepower.proto.BluetoothOuterClass;
import com.fenlerix.springbreezepower.testing.Vehicle;
import com.fenlerix.springbreezepower.ui.PrivacyDialog;
import com.fenlerix.springbreezepower.ui.SplashActivity;
import com.fenlerix.springbreezepower.ui.SplashVideoActivity;
import com.fenlerix.springbreezepower.ui.SplashVideoSetActivity;
import com.fenlerix.springbreezepower.ui.SwitchLaunageActivity;
import com.fenlerix.springbreezepower.ui.UnitSwitchActivity;
import com.fenlerix.springbreezepower.ui.teachVideo.AgreementActivity;
import com.fenlerix.springbreezepower.ui.teachVideo.TeachVideoActivity;
import com.fenlerix.springbreezepower.view.NotificationDialog;
import com.fenlerix.springbreezepower.view.ToggleButton;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.language.MultiLanguages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import cn.wandersnail.ble.Connection;
import cn.wandersnail.ble.EasyBLE;
import io.realm.Realm;

import static com.fenlerix.springbreezepower.AppRun.app;
import static com.fenlerix.springbreezepower.AppRun.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the app shell's jobs (first start, agreements, boot video, language, units, teach page, background job). */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    @Rule
    public final AppRun.Process process = new AppRun.Process();

    // ---- job 1: first start and consent

    @Test
    public void firstStartShowsOnlyTheTermsAndAgreeStartsTheCountdown() throws Exception {
        // With no "isFirst" stored, the splash opens PrivacyDialog and schedules nothing: five
        // seconds of looper time start no activity.
        SplashActivity splash = AppRun.start(SplashActivity.class, launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        idle(5000);
        assertNull("no countdown before consent", shadowOf(app()).getNextStartedActivity());

        // Back is sent as a down and up pair, as a key press arrives. The dialog stays up and is
        // not cancelable on an outside touch, so only its two buttons leave it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue("back leaves it up", dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        // The two links, in the order they stand in the text.
        TextView terms = dialog.findViewById(R.id.tv_privacy);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans gives no defined order, so sorting by span start makes links[0] the first link
        // in the text.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals("User Agreement", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Statement", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Each link starts AgreementActivity with its own "agreement" value. started() takes that
        // intent off the queue, so the second check sees the second link's intent.
        links[0].onClick(terms);
        assertEquals("agreement_user", started(AgreementActivity.class).getStringExtra("agreement"));
        links[1].onClick(terms);
        assertEquals("agreement_privacy", started(AgreementActivity.class).getStringExtra("agreement"));

        // Agree stores "isFirst" as true and runs SBApp.init, which is shown by EasyBLE being
        // initialized and Realm's default instance opening.
        tap(dialog.findViewById(R.id.tv_yes));
        assertFalse(dialog.isShowing());
        assertTrue(EasySP.init(app()).getBoolean("isFirst", false));
        assertTrue("SBApp.init started EasyBLE", EasyBLE.getInstance().isInitialized());
        assertNotNull("and Realm", Realm.getDefaultInstance());
        // Nothing has started at 2.5 s and the video screen has started by 3.5 s, so the countdown
        // ends between the two. With no "SplashVideoSet" stored, the video screen is chosen.
        idle(2500);
        assertNull(shadowOf(app()).getNextStartedActivity());
        idle(1000);
        started(SplashVideoActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeEndsTheAppAndStoresNothing() {
        AppRun.start(SplashActivity.class, launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // forbidExit turns the process exit into AppRun.ExitException carrying its status.
        // allowExit is in finally, so a failing test still restores normal exit for the next one.
        AppRun.forbidExit();
        try {
            tap(dialog.findViewById(R.id.tv_no));
            fail("Disagree must end the app");
        } catch (AppRun.ExitException e) {
            assertEquals(0, e.status);
        } finally {
            AppRun.allowExit();
        }
        // Nothing is stored on disagree, so the next start shows the terms again.
        assertFalse(EasySP.init(app()).getBoolean("isFirst", false));
    }

    @Test
    public void laterStartGoesStraightToTheCountdownAndATapSkipsIt() throws Exception {
        // With "isFirst" stored, no dialog opens and EasyBLE is already initialized at start. A
        // tap on the countdown moves on without waiting for the looper.
        EasySP.init(app()).putBoolean("isFirst", true);
        SplashActivity splash = AppRun.start(SplashActivity.class, launcher());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(EasyBLE.getInstance().isInitialized());
        tap(splash.findViewById(R.id.countDownView));
        started(SplashVideoActivity.class);
    }

    // ---- job 2: agreements

    @Test
    public void agreementsLoadTheirPageInTheAppLanguage() {
        // The default test locale is English, so the EN pages load. After Locale.CHINA is set, a
        // new AgreementActivity loads the pages without EN, which shows the language is read when
        // the activity is created.
        assertEquals("https://docs.example/app/user/youthENUserAgreement.html", agreementUrl("agreement_user"));
        assertEquals("https://docs.example/app/user/youthENPrivacyPolicy.html", agreementUrl("agreement_privacy"));
        MultiLanguages.setAppLanguage(app(), Locale.CHINA);
        assertEquals("https://docs.example/app/user/youthUserAgreement.html", agreementUrl("agreement_user"));
        assertEquals("https://docs.example/app/user/youthPrivacyPolicy.html", agreementUrl("agreement_privacy"));
    }

    // ---- job 3: boot video and its setting

    @Test
    public void bootVideoPlaysVideo2AndGoesOnAfterAboutSevenSecondsOrAtOnceOnSkip() throws Exception {
        AppRun.agreed();
        // setup runs create through resume. The controller is kept so the test can drive the rest
        // of the lifecycle itself.
        ActivityController<SplashVideoActivity> video = Robolectric.buildActivity(SplashVideoActivity.class, new Intent()).setup();
        StyledPlayerView player = video.get().findViewById(R.id.player);
        // The media item is the raw resource video2, addressed by an android.resource URI made
        // from the package name and the resource id.
        assertEquals("android.resource://" + app().getPackageName() + "/" + R.raw.video2,
                player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // Back from the background: a new player, the old one released; the last one goes at destroy.
        Player first = player.getPlayer();
        // A full background and foreground cycle must build a new player and leave the old one
        // released in STATE_IDLE.
        video.pause().stop().start().resume();
        assertNotSame(first, player.getPlayer());
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        // The loop sleeps on the wall clock and advances the looper by 100 ms each time, so both
        // clocks move together. It gives up after 12 s, and the window of 6.5 to 11 s allows slack
        // around seven seconds.
        long start = System.currentTimeMillis();
        Intent next = null;
        while (next == null && System.currentTimeMillis() - start < 12000) {
            Thread.sleep(100);
            idle(100);
            next = shadowOf(app()).getNextStartedActivity();
        }
        long took = System.currentTimeMillis() - start;
        video.pause().stop().destroy();
        // After destroy, the last player is released too.
        assertEquals(Player.STATE_IDLE, player.getPlayer().getPlaybackState());
        assertNotNull("the video screen moves on by itself", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("after about 7 s, took " + took, took > 6500 && took < 11000);

        ActivityController<SplashVideoActivity> again = Robolectric.buildActivity(SplashVideoActivity.class, new Intent()).setup();
        // The skip button starts MainActivity at once and finishes the video screen without
        // waiting.
        tap(again.get().findViewById(R.id.but_go));
        started(MainActivity.class);
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
    }

    @Test
    public void bootVideoSettingIsStoredAndTheNextStartFollowsIt() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_splash_video_set));
        SplashVideoSetActivity set = (SplashVideoSetActivity) AppRun.next();
        ToggleButton toggle = set.findViewById(R.id.toggle_auto);
        // The toggle's state is read from its private toggleOn field. A stored 0 after one tap,
        // read with a default of 1, proves the tap wrote the setting.
        assertTrue("on by default", ReflectionHelpers.<Boolean>getField(toggle, "toggleOn"));
        tap(toggle);
        assertFalse(ReflectionHelpers.<Boolean>getField(toggle, "toggleOn"));
        assertEquals(0, EasySP.init(app()).getInt("SplashVideoSet", 1));

        // With the setting at 0, the splash goes to MainActivity after its countdown instead of to
        // the video.
        AppRun.start(SplashActivity.class, launcher());
        idle(3500);
        started(MainActivity.class);

        tap(toggle);
        // Reading with a default of 0 means the 1 read here was written by the second tap, and the
        // next splash then goes to the video screen.
        assertEquals(1, EasySP.init(app()).getInt("SplashVideoSet", 0));
        AppRun.start(SplashActivity.class, launcher());
        idle(3500);
        started(SplashVideoActivity.class);
    }

    // ---- job 4: language

    @Test
    public void eachLanguageChosenRestartsFromSplashInThatLanguageAndStaysAfterARestart() throws Exception {
        // With the boot video off, each restart through the splash lands on MainActivity after 3.5
        // s, which chooseLanguage relies on.
        EasySP.init(app()).putInt("SplashVideoSet", 0);
        MainActivity main = main();
        // An English phone with no language stored: English, then Chinese, then English again.
        main = chooseLanguage(main, R.id.llEnglish, "Skip", "Units");
        assertEquals("en", MultiLanguages.getAppLanguage().getLanguage());
        main = chooseLanguage(main, R.id.llChoose1, "跳过", "单位");
        assertEquals(Locale.CHINA, MultiLanguages.getAppLanguage());

        // A new process reads the stored choice.
        ReflectionHelpers.callStaticMethod(MultiLanguages.class, "init",
                ReflectionHelpers.ClassParameter.from(android.app.Application.class, app()));
        // MultiLanguages.init is called again, as a new process would call it, so the Chinese
        // string on a new UnitSwitchActivity comes from the stored choice.
        assertEquals("单位", AppRun.start(UnitSwitchActivity.class, new Intent()).getString(R.string.unit_switch));

        main = chooseLanguage(main, R.id.llEnglish, "Skip", "Units");
        assertEquals(Locale.ENGLISH, MultiLanguages.getAppLanguage());

        // OK on the language in force restarts nothing.
        tap(main.findViewById(R.id.mTvLaunage));
        // English is already in force, so OK starts nothing within 1.5 s and the language screen
        // stays open.
        SwitchLaunageActivity lang = (SwitchLaunageActivity) AppRun.next();
        assertTrue(((RadioButton) lang.findViewById(R.id.llEnglish)).isChecked());
        tap(lang.findViewById(R.id.simulation_vehicle));
        idle(1500);
        assertNull("same language: the screen stays", shadowOf(app()).getNextStartedActivity());
        assertFalse(lang.isFinishing());
    }

    // ---- job 5: units

    @Test
    public void unitChosenIsSentToTheConnectedVehicleAsCommand0x13() throws Exception {
        Vehicle vehicle = storedVehicle();
        MainActivity main = main();
        connect(vehicle);
        // A vehicle reporting km makes the app store "unitSwitch" as 0.
        vehicle.sendModeAndUnit(); // mileUnit 1: km
        idle(200);
        assertEquals(0, EasySP.init(app()).getInt("unitSwitch", -1));

        tap(main.findViewById(R.id.mTvSetting));
        // MainActivity asks for the units screen for a result. The test starts it with that
        // intent, so the result can be handed back to main later.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        UnitSwitchActivity units = AppRun.start(UnitSwitchActivity.class, intent);
        RadioButton metric = units.findViewById(R.id.radio_mft), imperial = units.findViewById(R.id.radio_kph);
        // radio_mft carries the metric label and radio_kph the imperial one. Metric starts checked
        // because of the stored 0.
        assertEquals("Metric (km/h, m)", metric.getText().toString());
        assertEquals("Imperial (mph, ft)", imperial.getText().toString());
        assertTrue("the vehicle's km shows as metric", metric.isChecked());

        tap(imperial);
        tap(units.findViewById(R.id.btn_sure));
        assertTrue(units.isFinishing());
        // Result code 100 and "unitType" 2 stand for imperial, and receiveResult hands them to
        // main as Android would.
        assertEquals(100, shadowOf(units).getResultCode());
        Intent result = shadowOf(units).getResultIntent();
        assertEquals(2, result.getIntExtra("unitType", 0));
        // The frame count is taken first, so the frame at that index is the one sent for this
        // result. Byte 2 is the command 0x13. The bytes from 5 up to two before the end parse as a
        // Bluetooth message whose type is 2.
        int frames = vehicle.frames.size();
        shadowOf(main).receiveResult(intent, 100, result);
        idle(500);
        byte[] frame = vehicle.frames.get(frames);
        assertEquals(0x13, frame[2]);
        assertEquals(2, BluetoothOuterClass.Bluetooth.parseFrom(Arrays.copyOfRange(frame, 5, frame.length - 2)).getType());
    }

    @Test
    public void unitRulesSameUnitReturnsNothingAndNoConnectionShowsTheDialog() throws Exception {
        storedVehicle();
        // A stored "unitSwitch" of 1 checks radio_kph. OK on that same unit neither returns nor
        // finishes.
        EasySP.init(app()).putInt("unitSwitch", 1);
        MainActivity main = main();
        tap(main.findViewById(R.id.mTvSetting));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        UnitSwitchActivity units = AppRun.start(UnitSwitchActivity.class, intent);
        assertTrue(((RadioButton) units.findViewById(R.id.radio_kph)).isChecked());
        tap(units.findViewById(R.id.btn_sure));
        assertFalse("the stored unit: nothing to do", units.isFinishing());

        // Metric returns "unitType" 1. The vehicle is stored but not connected, so main shows a
        // dialog whose text holds curdevice_is_not_connected.
        tap(units.findViewById(R.id.radio_mft));
        tap(units.findViewById(R.id.btn_sure));
        Intent result = shadowOf(units).getResultIntent();
        assertEquals(1, result.getIntExtra("unitType", 0));
        shadowOf(main).receiveResult(intent, 100, result);
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(String.join("\n", AppRun.texts(dialog.getWindow().getDecorView())).contains(main.getString(R.string.curdevice_is_not_connected)));
    }

    // ---- job 6: teach page

    @Test
    public void teachPageLoadsTheCodesAddressWithoutFetching() throws Exception {
        MainActivity main = main();
        tap(main.findViewById(R.id.mTvWallet));
        TeachVideoActivity teach = (TeachVideoActivity) AppRun.next();
        // The WebView sits somewhere inside webview_container and loads the built-in default
        // address when "teachVideoUrl" is not stored.
        assertEquals("http://192.168.1.91:8080/#/pages/community/community",
                shadowOf(webView(teach.findViewById(R.id.webview_container))).getLastLoadedUrl());
        // The address is a setting, with the code's address as its default.
        EasySP.init(app()).put("teachVideoUrl", "http://localhost:8080/#/pages/community/community");
        // The stored address is read when the page is created, so a new TeachVideoActivity is
        // opened to see it.
        teach.finish();
        tap(main.findViewById(R.id.mTvWallet));
        teach = (TeachVideoActivity) AppRun.next();
        assertEquals("http://localhost:8080/#/pages/community/community",
                shadowOf(webView(teach.findViewById(R.id.webview_container))).getLastLoadedUrl());
    }

    // ---- job 7: background keep-alive and notifications

    @Test
    public void keepAliveJobStartsPhoneServiceInTheForegroundOnChannelOneWhichMainReads() throws Exception {
        Vehicle vehicle = storedVehicle();
        MainActivity main = main();
        // Starting MainActivity leaves job 1 pending for MyJobScheduler with a minimum latency of
        // 1000 ms.
        JobInfo job = jobs().getPendingJob(1);
        assertEquals(MyJobScheduler.class.getName(), job.getService().getClassName());
        assertEquals(1000, job.getMinLatencyMillis());

        // The threads alive before the job runs are recorded, so the ones it starts can be told
        // apart and stopped afterwards.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        try {
            runJob(job);
            Intent service = null;
            // The service is asked for from another thread, so the test polls for up to five
            // seconds (50 tries of 100 ms).
            for (int i = 0; i < 50 && service == null; i++) {
                Thread.sleep(100);
                service = shadowOf(app()).getNextStartedService();
            }
            assertEquals(PhoneService.class.getName(), service.getComponent().getClassName());
            // Android creates the service, with the app's task (MainActivity) running.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = new ComponentName(main, MainActivity.class);
            shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
            PhoneService phone = Robolectric.buildService(PhoneService.class, service).create().get();
            Notification shown = shadowOf(phone).getLastForegroundNotification();
            // The foreground notification has id 1 on CHANNEL_ONE_ID, and it is the same object
            // that the NotificationManager holds as notification 1.
            assertEquals(1, shadowOf(phone).getLastForegroundNotificationId());
            assertEquals("CHANNEL_ONE_ID", shown.getChannelId());
            assertSame(shown, shadowOf(notifications()).getNotification(1));
            // Killed and started again while the process lives on: the new instance goes to the foreground too.
            PhoneService again = Robolectric.buildService(PhoneService.class, service).create().get();
            // The second instance reuses the same Notification object instead of building a new
            // one.
            assertSame(shown, shadowOf(again).getLastForegroundNotification());
        } finally {
            // This is in finally, so a failed assertion does not leave the job's threads running
            // into other tests.
            stopNewThreads(before);
        }
        // The channel is at LOW: when the vehicle's notifications come on, MainActivity asks to raise it.
        connect(vehicle);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneServiceStartedWithNoTaskOfTheAppLeftIsInTheForegroundAndItsTapStartsTheApp() {
        PhoneService phone = Robolectric.buildService(PhoneService.class).create().get();
        Notification shown = shadowOf(phone).getLastForegroundNotification();
        // With no task of the app set, the notification's content intent opens SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void sosFromTheVehicleSchedulesTheSosJobWhichPostsTheAlert() throws Exception {
        Vehicle vehicle = storedVehicle();
        main();
        connect(vehicle);
        // The SOS report reuses job id 1, now with "NoticeType" set to "sos". Running that job
        // posts notification 16657 on the same channel, with the text "SOS！" and its full-width
        // mark.
        vehicle.sendSos();
        idle(500);
        JobInfo job = jobs().getPendingJob(1);
        assertEquals("sos", job.getExtras().getString("NoticeType"));
        runJob(job);
        Notification sos = shadowOf(notifications()).getNotification(16657);
        assertEquals("CHANNEL_ONE_ID", sos.getChannelId());
        assertEquals("SOS！", shadowOf(sos).getContentText().toString());
    }

    // ---- host help

    /** The user's tap; the main looper then runs what is due (ButterKnife re-enables clicks on it). */
    private static void tap(View view) {
        view.performClick();
        // ButterKnife re-enables clicks through a posted call, so the looper is run after each
        // click, or the next tap would be dropped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent launcher() {
        // NEW_TASK matches how the launcher starts the app.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Intent started(Class<? extends Activity> type) {
        // Each call takes one intent off the queue, so calls must follow the order in which
        // activities were started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("started " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Language, a choice and OK, as the user does; the restart through the splash ends on a new main screen. */
    private static MainActivity chooseLanguage(MainActivity main, int choice, String skip, String unit) throws Exception {
        tap(main.findViewById(R.id.mTvLaunage));
        SwitchLaunageActivity lang = (SwitchLaunageActivity) AppRun.next();
        tap(lang.findViewById(choice));
        assertTrue(((RadioButton) lang.findViewById(choice)).isChecked());
        // OK shows a tip and schedules the restart. After 1.5 s the restart goes through
        // SplashActivity.
        tap(lang.findViewById(R.id.simulation_vehicle));
        assertTrue("the tip", ShadowDialog.getLatestDialog().isShowing());
        idle(1500);
        Intent restart = started(SplashActivity.class);
        // Both flags are masked together, so the check fails unless each one is set.
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals("old screens go", clearTask, restart.getFlags() & clearTask);
        assertTrue(lang.isFinishing());
        // The restart intent starts a new splash, and its skip string shows the language in force.
        assertEquals(skip, AppRun.start(SplashActivity.class, restart).getString(R.string.skip));
        // 3.5 s passes the countdown. Because "SplashVideoSet" is 0, the next activity is
        // MainActivity, whose units label shows the language again.
        idle(3500);
        MainActivity again = (MainActivity) AppRun.next();
        assertEquals(unit, ((TextView) again.findViewById(R.id.mTvSetting)).getText().toString());
        return again;
    }

    private static MainActivity main() throws Exception {
        // Consent is seeded only if "isFirst" is not stored, so state a test set up itself is
        // kept.
        if (!EasySP.init(app()).getBoolean("isFirst", false)) AppRun.agreed();
        AppRun.allowAllAndBluetoothOn();
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        idle(1000);
        Intent asked;
        while ((asked = shadowOf(app()).getNextStartedActivity()) != null) System.out.println("[shell] main asked for " + asked);
        return main;
    }

    private static Vehicle storedVehicle() {
        AppRun.agreed();
        Vehicle vehicle = new Vehicle("SBP-01", "AA:BB:CC:DD:EE:01");
        Realm realm = Realm.getDefaultInstance();
        AddDeviceBean bean = new AddDeviceBean();
        bean.setAddressMac(vehicle.address);
        bean.setDeviceName(vehicle.name);
        // The vehicle is committed before main() starts MainActivity, so the main screen finds it,
        // with a safe distance of 100.
        bean.setSafeDistance(100);
        bean.setModelCar(vehicle.type);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(bean);
        realm.commitTransaction();
        return vehicle;
    }

    /** The vehicle comes in range; the app finds it, connects and turns its notifications on. */
    private static void connect(Vehicle vehicle) throws InterruptedException {
        vehicle.advertise();
        UUID service = UUID.fromString(BleSppGattAttributes.BLE_SPP_Service), notify = UUID.fromString(BleSppGattAttributes.BLE_SPP_Notify_Characteristic);
        // Up to 300 rounds of 100 ms of looper time and a 20 ms sleep. Once notifications are on,
        // one more second lets the app finish what follows the connection.
        for (int i = 0; i < 300; i++) {
            idle(100);
            Connection connection = EasyBLE.getInstance().getConnection(vehicle.address);
            if (connection != null && connection.isNotificationOrIndicationEnabled(service, notify)) {
                idle(1000);
                return;
            }
            Thread.sleep(20);
        }
        fail("the app did not connect to the vehicle");
    }

    private static String agreementUrl(String which) {
        Bundle extras = new Bundle();
        extras.putString("agreement", which);
        AgreementActivity activity = AppRun.start(AgreementActivity.class, new Intent().putExtras(extras));
        // Each call starts a new AgreementActivity, so the page reflects the language at that
        // moment.
        return shadowOf(webView(activity.findViewById(R.id.webview_container))).getLastLoadedUrl();
    }

    private static WebView webView(View view) {
        // Depth-first search of the view tree. It returns the first WebView found, or null if
        // there is none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JobScheduler jobs() {
        return app().getSystemService(JobScheduler.class);
    }

    private static NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    /** Android runs a job: it creates the JobService and calls onStartJob with the job's parameters. */
    private static void runJob(JobInfo job) {
        MyJobScheduler service = Robolectric.buildService(MyJobScheduler.class).create().get();
        // The parameters carry only the job's id, extras and transient extras. onStartJob is
        // called directly because the test only inspects the scheduler and does not run it.
        JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null);
        service.onStartJob(params);
    }

    /**
     * Thread.stop is marked for removal, hence the suppression.
     */
    @SuppressWarnings("removal")
    private static void stopNewThreads(Set<Thread> before) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads that are not in the snapshot and have MyJobScheduler in their stack are
            // stopped, so Robolectric's own threads keep running.
            if (!before.contains(thread) && Arrays.toString(thread.getStackTrace()).contains(MyJobScheduler.class.getName())) {
                thread.stop();
            }
        }
    }
}
