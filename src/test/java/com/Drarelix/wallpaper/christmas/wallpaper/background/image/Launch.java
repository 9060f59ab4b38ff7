/*
 * Opens the launcher from its launcher intent and prints what the screen holds: the gallery size
 * and selection, the button texts, the preview's size and a few prefs counters. Nothing is
 * asserted, so it only reports.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens the launcher activity as the device does and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws InterruptedException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        dialog screen = Robolectric.buildActivity(dialog.class, launcher).setup().get();
        ImageView preview = screen.findViewById(R.id.vibhore);
        // the preview decodes on a background thread and shows on the main looper
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Gallery gallery = screen.findViewById(R.id.acquires);
        SharedPreferences prefs = screen.getSharedPreferences("hundreds", 0);
        System.out.println("launcher: " + launcher.getComponent().getClassName());
        System.out.println("gallery: " + gallery.getAdapter().getCount() + " items, selected " + gallery.getSelectedItemPosition());
        for (int id : new int[] {R.id.curriculum, R.id.flames, R.id.myers}) {
            System.out.println("button: " + ((Button) screen.findViewById(id)).getText());
        }
        System.out.println("preview: " + (preview.getDrawable() == null ? "empty"
                : preview.getDrawable().getIntrinsicWidth() + "x" + preview.getDrawable().getIntrinsicHeight()));
        for (String key : new String[] {"honda", "malawi", "schemes", "jokes"}) {
            // -1 is printed for a key the launcher never stored.
            System.out.println(key + " = " + prefs.getLong(key, -1));
        }
        System.out.println("wherein = " + prefs.getBoolean("wherein", false) + ", carnival = " + prefs.getLong("carnival", -1));
    }
}
