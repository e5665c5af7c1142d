/*
 * Builds and keeps the single ongoing notification that holds PhoneService in the foreground. A
 * lazily created singleton caches the service, its NotificationManager and the built notification.
 * PhoneService.onCreate calls init, and onDestroy calls cancelAll. Tapping the notification brings
 * back the app's task. On API 26+ it posts to a low-importance channel with lights, vibration and
 * sound turned off.
 */
package com.fenlerix.springbreezepower.jobscheduler;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenlerix.springbreezepower.R;

import java.util.List;

/**
 * 前台服务通知
 */
public class Notifier {
    /**
     * Also the id given to startForeground, so each notify replaces the foreground notification
     * instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;
    private Notification notification;
    /**
     * Set by init before buildNotification runs; buildNotification calls startForeground on this
     * field and not on its context argument.
     */
    private PhoneService playService;

    /**
     * Holder idiom: the instance is created on the first get(), and JVM class initialization makes
     * that thread-safe without locks.
     */
    private static class SingletonHolder {
        private static Notifier instance = new Notifier();
    }

    public static Notifier get() {
        return SingletonHolder.instance;
    }

    private Notifier() {
    }

    /**
     * Must run before cancelAll, which uses the manager assigned here. Only the first call builds
     * the notification, and with it calls startForeground; later calls (a restarted service) put
     * the new service in the foreground with the cached one and re-post it.
     */
    public void init(PhoneService playService) {
        this.playService = playService;
        //获取管理器
        notificationManager = (NotificationManager) playService.getSystemService(Context.NOTIFICATION_SERVICE);
        //构造通知
        if (notification == null) {
            notification = buildNotification(playService, true);
        } else {
            // This path skips buildNotification, which otherwise makes the startForeground call
            // itself.
            playService.startForeground(NOTIFICATION_ID, notification);
        }
        //显示通知
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 生成通知栏
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private Notification buildNotification(Context context, boolean playing) {
        String pkg = context.getApplicationContext().getPackageName(); //获取包名
        // Since API 21 this lists only the caller's own tasks. The tap reopens the task's root
        // activity, or with no task left (removed) starts the app's launcher activity.
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        String cls = tasks.isEmpty() ? context.getPackageManager().getLaunchIntentForPackage(pkg).getComponent().getClassName()
                : tasks.get(0).baseActivity.getClassName(); //当前任务栈底的 Activity

        //点击通知栏转回前台，CLEAR_TOP | SINGLE_TOP | NEW_TASK
        Intent notificationIntent = new Intent();
        // An explicit component, so the intent reaches only that activity of this package.
        notificationIntent.setComponent(new ComponentName(pkg, cls));
        // Marks the launch as coming from the notification for the activity that receives it.
        notificationIntent.putExtra("com.fenlerix.notification", true);
        notificationIntent.setAction(Intent.ACTION_VIEW);
        // CLEAR_TOP with SINGLE_TOP finishes activities above an existing instance and hands it
        // the intent through onNewIntent instead of creating a new one. NEW_TASK is needed because
        // the start does not come from an activity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        // 兼容 android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 every PendingIntent must state its mutability. Request code 0 with
            // an equal intent returns the same PendingIntent each time.
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            // UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same id as the SOS channel in MyJobScheduler; the settings below keep posts on it
            // silent.
            NotificationChannel notificationChannel = new NotificationChannel(
                    "CHANNEL_ONE_ID",
                    "CFMOTO_YOUTH",
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            Log.e("TAG", "buildNotification: >>>>>>>>>>>>>>>>>>>>");
            // Uses the manager assigned in init, so init must run first.
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(context, "CHANNEL_ONE_ID")
                    .setContentTitle("CFMOTO YOUTH")
                    .setContentText("运行中")
                    .setContentIntent(pendingIntent)
                    .setChannelId("CHANNEL_ONE_ID")
                    .setAutoCancel(true)
                    .setShowWhen(false)
                    .setCategory(Notification.CATEGORY_TRANSPORT)
                    .setSmallIcon(R.mipmap.launch_icon)
                    .setSound(null, null)
                    .setOnlyAlertOnce(true)
                    .build();
            // Plain assignment replaces every flag the builder set, such as auto-cancel and
            // only-alert-once. Only FLAG_NO_CLEAR remains, which keeps a clear-all from removing
            // the notification.
            notification.flags = Notification.FLAG_NO_CLEAR;
            Log.e("TAG", "buildNotification: >>>>>>>>>>>>>>>>>>>>>>");
            // startForeground already shows the notification; the notify after it re-posts under
            // the same id.
            playService.startForeground(NOTIFICATION_ID, notification);
            notificationManager.notify(NOTIFICATION_ID, notification);
            return notification;
        } else {
            // Builder without a channel id, since channels do not exist below API 26.
            Notification notification = new NotificationCompat.Builder(context)
                    /** 设置通知标题 */
                    .setContentTitle("CFMOTO YOUTH")
                    /** 设置通知内容 */
                    .setContentText("运行中")
                    /** 设置点击通知 */
                    .setContentIntent(pendingIntent)
                    /** 设置通知的小图标 */
                    .setSmallIcon(R.mipmap.launch_icon)
                    /** 设置通知的优先级 */
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    /** 点击后不自动取消通知 */
                    .setAutoCancel(false)
                    /** 设置通知只响铃一次 */
                    .setOnlyAlertOnce(true)
                    .setShowWhen(false)
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .build();
            // As above, this replaces the builder's flags with FLAG_NO_CLEAR alone.
            notification.flags = Notification.FLAG_NO_CLEAR;
            Log.e("TAG", "buildNotification: >>>>>>>>>>>>>>>>>>>>>>");
            playService.startForeground(NOTIFICATION_ID, notification);
            notificationManager.notify(NOTIFICATION_ID, notification);
            return notification;
        }
    }

    /**
     * Removes every notification this app posted, including any SOS alert from MyJobScheduler.
     * Needs the manager assigned by init.
     */
    public void cancelAll() {
        notificationManager.cancelAll();
    }
}
