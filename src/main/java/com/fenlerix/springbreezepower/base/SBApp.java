/*
 * Application class that keeps a static reference to itself. In onCreate it sets up language
 * switching, the Stetho debug bridge and AndroidAutoSize screen adaptation. The Realm database and
 * EasyBLE are initialized separately in init(), so code that opens the default Realm or uses
 * EasyBLE relies on init() having been called first. The inner Migration adds per-language content
 * columns to the FaultBean schema when an older database file is opened.
 */
package com.fenlerix.springbreezepower.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.wandersnail.ble.EasyBLE;

import com.facebook.stetho.Stetho;
import com.hjq.language.MultiLanguages;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public class SBApp extends Application {
    /**
     * Assigned in the constructor, so it is set as soon as Android creates the Application, before
     * onCreate and attachBaseContext run. getInstance throws IllegalStateException only if it is
     * called before then.
     */
    private static SBApp instance;

    public SBApp() {
        instance = this;
    }

    public static SBApp getInstance(){
        if (instance == null){
            throw new IllegalStateException();
        }
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        MultiLanguages.init(this);

        Stetho.initializeWithDefaults(this);

        // With setBaseOnWidth(false), AndroidAutoSize scales layouts from the design height rather
        // than the width. With setUseDeviceSize(true), it measures against the device's full
        // screen size.
        AutoSizeConfig.getInstance().setCustomFragment(false)
                //是否屏蔽系统字体大小对AndroidAutoSize的影响, true为屏蔽, AndroidAutoSize生效
                //true 为 AndroidAutoSize 不受系统字体影响, false 会被系统字体（Settings.System.FONT_SCALE）放大的倍数所影响
                .setExcludeFontScale(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        // Both adapt callbacks only log the target's class name; they change no
                        // sizing.
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                })
                .setUseDeviceSize(true)
                .setBaseOnWidth(false);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguages.attach(base));  //选择语言
    }

    public void init() {
        Realm.init(this);
        // A database file stored at an older schema version triggers Migration with that version
        // as oldVersion. A file already at 202 is opened without migrating.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("HuakeDE_db.realm")
                .schemaVersion(202)
                .migration(new Migration())
                .build();
        // Makes this the configuration behind Realm.getDefaultInstance(), so the whole app shares
        // the one file.
        Realm.setDefaultConfiguration(configuration);
        EasyBLE.getInstance().initialize(this);
    }

    /**
     * The two version checks use ==, so exactly one branch runs per migration. A 200 file gains
     * content_en, fr, pt, es, tr and de, while a 201 file gains the same set without content_en.
     * Any other old version gets no schema change.
     */
    public class Migration implements RealmMigration {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // Looked up once and shared by both branches; every field below is added to this one
            // schema.
            RealmObjectSchema faultBeanSchema = realm.getSchema().get("FaultBean");

            // Each transform callback is empty, so existing FaultBean rows keep the new columns'
            // default value rather than any copied content.
            if (oldVersion == 200) {
                faultBeanSchema.addField("content_en", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_fr", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_pt", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_es", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_tr", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_de", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

            }

            // Same additions as the 200 branch except content_en, which this branch does not add.
            if (oldVersion == 201) {
                faultBeanSchema.addField("content_fr", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_pt", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_es", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_tr", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });

                faultBeanSchema.addField("content_de", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                            }
                        });
            }
        }
    }

}
