/*
 * Runs one of two jobs, chosen by the "NoticeType" extra. For "sos" it posts a high-importance
 * alert notification and finishes at once. For any other value it starts a thread that checks
 * every five seconds whether PhoneService is in the running-services list, and starts it when it
 * is not. In that case the job reports itself as still working, and onStopJob asks not to be
 * rescheduled.
 */
package com.fenlerix.springbreezepower.jobscheduler;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenlerix.springbreezepower.R;

import java.util.List;

public class MyJobScheduler extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // A missing NoticeType yields null, which TextUtils.equals treats as unequal to "sos", so
        // it takes the keep-alive branch.
        if (TextUtils.equals(params.getExtras().getString("NoticeType"), "sos")) {
            Log.i(MyJobScheduler.class.getName(), "SOS!!!");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Below API 26 this returns null, and the builder then has no channel; channels do not
            // exist there.
            String CHANNEL_ONE_ID = createNotificationChannel("CHANNEL_ONE_ID", "CFMOTO_YOUTH",
                    NotificationManager.IMPORTANCE_HIGH);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                    .setContentTitle("安全警报")
                    .setContentText("SOS！")
                    .setSmallIcon(R.mipmap.launch_icon)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setAutoCancel(true)
                    .setSound(null)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .build();
            // Fixed id 16657, so a second SOS replaces the earlier alert instead of stacking
            // another.
            notificationManager.notify(16657, notification);
            // The alert is posted, so the job is done.
            return false;
        } else {
            //后台循环检查并拉起 PhoneService
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop has no exit condition, and an interrupt during the sleep is only
                    // printed, so the thread runs until the process ends.
                    while (true) {
                        if (!isServiceExisted(MyJobScheduler.this, PhoneService.class.getName())) {
                            //判断服务不存在则启动他
                            Log.i(MyJobScheduler.class.getName(), "PhoneService 不存在了，拉起 PhoneService");
                            Intent startIntent = new Intent(MyJobScheduler.this, PhoneService.class);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 a background start must go through
                                // startForegroundService. PhoneService meets its startForeground
                                // deadline through Notifier.init in onCreate.
                                startForegroundService(startIntent);
                            } else {
                                startService(startIntent);
                            }
                        } else {
                            Log.i(MyJobScheduler.class.getName(), "PhoneService 还在");
                        }
                        try {
                            Thread.sleep(5 * 1000);  //每5秒执行1次
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
        // true keeps the keep-alive job active while the thread works; jobFinished is never called
        // here.
        return true;
    }

    /**
     * 方法描述：判断某一Service是否正在运行
     * <p>
     * context 上下文
     * className 判断的服务名字
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for every entry. Since API 26 the list holds only the caller's
        // own services, which still includes PhoneService.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            // Matches the full class name, so callers must pass getName(), as onStartJob does.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(String CHANNEL_ONE_ID, String CHANNEL_ONE_NAME, int importance) {
        // @TargetApi only silences lint, so this runtime check is what keeps the channel code off
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notifier registers the same channel id with low importance. An existing channel's
            // importance can only be lowered, so once Notifier has run, this call cannot raise it.
            notificationManager.createNotificationChannel(notificationChannel);
            return CHANNEL_ONE_ID;
        } else {
            return null;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false tells the system not to reschedule the job when it is stopped.
        return false;
    }
}
