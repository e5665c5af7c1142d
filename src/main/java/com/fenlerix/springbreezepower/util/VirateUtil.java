package com.fenlerix.springbreezepower.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

/**
 * Alarm vibration and sound. One ringtone at a time is kept, so stopRing needs no context.
 */
public class VirateUtil {
    private static Ringtone ringtone;

    /**
     * repeat is the pattern index to loop from, or -1 for once (Vibrator semantics).
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void virateCancle(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    public static void playRing(Context context) {
        stopRing();
        ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
    }

    public static void stopRing() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
