/*
 * Started-only service (onBind returns null): on create it puts itself in the foreground through
 * Notifier, and on destroy it clears all of the app's notifications.
 */
package com.fenlerix.springbreezepower.jobscheduler;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class PhoneService extends Service {
    private boolean isStop = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStop = true;
        Notifier.get().init(this);
    }

    @Override
    public void onDestroy() {
        isStop = false;
        super.onDestroy();
        Notifier.get().cancelAll();
    }
}
