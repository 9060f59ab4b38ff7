package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts the screens as the app does and reads what they leave behind. */
final class App {

    private App() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // This is the launcher's own preference file, and tests seed and read it directly.
        return app().getSharedPreferences("hundreds", 0);
    }

    /** A value of the bundled settings, as the launcher stored it. */
    static String setting(String key) {
        // Returns null until the launcher has stored the key, so call launch() first.
        return prefs().getString(key, null);
    }

    static void idle() {
        // Queued main-looper work, database callbacks included, must run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher, started through its launcher intent, with its looper work done. */
    static ActivityController<dialog> launcher() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup() drives the activity through create, start and resume.
        ActivityController<dialog> controller = Robolectric.buildActivity(dialog.class, launch).setup();
        idle();
        return controller;
    }

    static dialog launch() {
        return launcher().get();
    }

    static void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The launcher's remote settings record. */
    static DatabaseReference remote() {
        // The path is built from two stored settings, so it only exists after a first launch.
        return FirebaseDatabase.getInstance().getReference(setting("tornado") + setting("uddhav"));
    }

    /** What stands at the reference, as the app's own listener would get it. */
    static <T> T read(DatabaseReference reference, final Class<T> type) {
        // An array cell, because the anonymous listener cannot assign a local variable.
        final Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener fires on the main looper; without idling, the cell stays null.
        idle();
        return type.cast(value[0]);
    }

    /** A record that keeps the ad gates open ("wherein", not "bird"), with the given ad settings. */
    static VersionedSettings record(long version, String chef21, String chef22) {
        VersionedSettings record = new VersionedSettings();
        record.contrary = version;
        record.broker = new SettingsRecord();
        // Each limit is high enough not to block; tests lower a single one, for example marshal 0
        // to close the gate.
        record.broker.marshal = 1000;
        record.broker.krishnachandra = 1000;
        record.broker.mostly = 1000;
        // Copies bundled values so the record keeps the gates open.
        record.broker.jaidayal = setting("jill");
        record.broker.insured = setting("narnia");
        record.broker.amlankusum = setting("forbidden");
        record.broker.chef21 = chef21;
        record.broker.chef22 = chef22;
        return record;
    }

    /** An ad record "a,b,c,d,e,f,type,unit" for the network named by the setting, shown at every call. */
    static String ad(String network, long countdown, String unit) {
        // For example, ad("pals", 1500, "admob-open") gives "5,1500,5,0,1,1000,<pals
        // value>,admob-open": a show after 0 calls, with period 1 and cap 1000.
        return "5," + countdown + ",5,0,1,1000," + setting(network) + "," + unit;
    }

    /** Publishes the record, then starts the launcher again (a first start stored the settings). */
    static ActivityController<dialog> relaunchWith(VersionedSettings record) {
        // The record is published before launching so that the new start reads it.
        remote().setValue(record);
        return launcher();
    }

    /** A daily counter ("thangam" shows, "publisher" clicks) as alkaline keys it for today. */
    static long today(String counter, String placementSetting) {
        // The key is the counter, then the date, then the placement value; a missing key counts as
        // 0.
        return prefs().getLong(counter + day(System.currentTimeMillis()) + setting(placementSetting), 0);
    }

    /** The day part of alkaline's daily keys: the date as yyyymmdd. */
    static String day(long millis) {
        // java.sql.Date prints yyyy-mm-dd in the default time zone; dropping the dashes leaves 8
        // digits.
        return new java.sql.Date(millis).toString().replace("-", "");
    }

    /** Makes the store app that the "turned" setting names handle the link. */
    static void storeHandles(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("turned");
        // Only this exact VIEW intent resolves to the store.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    static int resource(String name) {
        return app().getResources().getIdentifier(name, setting("snack"), app().getPackageName());
    }

    static int shownResource(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static Intent started(Activity activity) {
        // Each call takes the next started intent off the queue and gives null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
