// Stand-in for AndroidAutoSize (me.jessyan.autosize): callbacks around each adaptation, written from the app's calls.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
