// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1): asks Android for the permissions
// not yet granted and emits whether all are granted, written from the app's calls.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;

/**
 * Requests the missing permissions through the activity's ActivityResultRegistry and emits true
 * only if all are granted; unlike RxPermissions 0.9, which adds a fragment to any Activity, this
 * stub needs an activity that is an ActivityResultRegistryOwner, or the cast throws.
 */
public class RxPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    @SuppressWarnings("unchecked")
    public Observable<Boolean> request(final String... permissions) {
        return Observable.unsafeCreate(subscriber -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                subscriber.onNext(true);
                subscriber.onCompleted();
                return;
            }
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = ((ActivityResultRegistryOwner) mActivity).getActivityResultRegistry().register(
                    "RxPermissions#" + sNextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        boolean granted = true;
                        for (String permission : missing) {
                            granted &= Boolean.TRUE.equals(result.get(permission));
                        }
                        subscriber.onNext(granted);
                        subscriber.onCompleted();
                    });
            launcher[0].launch(missing.toArray(new String[0]));
        });
    }
}
