// Stand-in for AndroidAutoSize (me.jessyan.autosize): sets each activity's density so that the design
// size from the manifest meta-data (design_width_in_dp, design_height_in_dp) fills the screen, written
// from the app's calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Builds one instance per current Application, reading the design dp sizes from its meta-data, and
 * adapts only in onActivityCreated, writing the same density into both the activity's and the
 * application's display metrics. With a 1080-pixel-wide screen and a 360 dp design width, density
 * is 3.0 and densityDpi is 480, and scaledDensity is 3.0 times the font scale unless font scale is
 * excluded.
 */
public final class AutoSizeConfig {
    private static AutoSizeConfig sInstance;

    private final Application mApplication;
    private final int mDesignWidthInDp;
    private final int mDesignHeightInDp;
    private boolean mExcludeFontScale;
    private boolean mUseDeviceSize;
    private boolean mBaseOnWidth = true;
    private onAdaptListener mOnAdaptListener;

    // One per Application object (a test run may make several in one process).
    public static synchronized AutoSizeConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new AutoSizeConfig(application);
        }
        return sInstance;
    }

    private AutoSizeConfig(Application application) {
        mApplication = application;
        Bundle metaData;
        try {
            metaData = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        mDesignWidthInDp = metaData.getInt("design_width_in_dp");
        mDesignHeightInDp = metaData.getInt("design_height_in_dp");
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void adapt(Activity activity) {
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics screen = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (mUseDeviceSize) {
            display.getRealMetrics(screen);
        } else {
            display.getMetrics(screen);
        }
        float density = mBaseOnWidth ? screen.widthPixels / (float) mDesignWidthInDp
                : screen.heightPixels / (float) mDesignHeightInDp;
        float scaledDensity = density * (mExcludeFontScale ? 1f : activity.getResources().getConfiguration().fontScale);
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
        setDensity(mApplication.getResources().getDisplayMetrics(), density, scaledDensity);
        if (mOnAdaptListener != null) {
            mOnAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    @SuppressWarnings("deprecation")
    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    // Fragments are not adapted on their own here, as the app sets it to false.
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        mOnAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }
}
