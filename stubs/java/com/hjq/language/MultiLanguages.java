// Stand-in for MultiLanguages (com.hjq.language): keeps the chosen app language in SharedPreferences
// and puts it into the resources of the contexts it wraps, written from the app's calls.
package com.hjq.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY = "key_language";

    private static Application sApplication;
    private static OnLanguageListener sListener;
    private static Locale sSystemLocale;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
        sSystemLocale = systemLocale();
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale old = sSystemLocale;
                sSystemLocale = systemLocale();
                if (!sSystemLocale.equals(old) && sListener != null) {
                    sListener.onSystemLocaleChange(old, sSystemLocale);
                }
                // The system puts its own locale back into the application's resources.
                apply(sApplication.getResources(), getAppLanguage());
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static Context attach(Context base) {
        Locale locale = savedLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    public static Locale getAppLanguage() {
        Locale locale = savedLocale(sApplication);
        return locale != null ? locale : systemLocale();
    }

    public static boolean setAppLanguage(Context context, Locale locale) {
        Locale old = getAppLanguage();
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).commit();
        // Only the application's resources: a screen's come from attach, and their configuration is shared with
        // later screens of the same language.
        apply(sApplication.getResources(), locale);
        if (locale.equals(old)) {
            return false;
        }
        if (sListener != null) {
            sListener.onAppLocaleChange(old, locale);
        }
        return true;
    }

    public static boolean isSystemLanguage() {
        return savedLocale(sApplication) == null;
    }

    public static void setOnLanguageListener(OnLanguageListener listener) {
        sListener = listener;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Locale savedLocale(Context context) {
        String tag = prefs(context).getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
