// Stand-in for commons-android (cn.wandersnail.commons.util.ToastUtils): one short toast at a time, on the main thread, written from the app's calls.
package cn.wandersnail.commons.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showShort(int resId) {
        showShort(ActivityThread.currentApplication().getString(resId));
    }

    public static void showShort(CharSequence text) {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void cancel() {
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
