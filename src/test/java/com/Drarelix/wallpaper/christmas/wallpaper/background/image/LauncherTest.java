/*
 * Covers the launcher screen: what a start stores, the gallery and preview, and the Set, Share and
 * Save buttons. Share and Save need write permission; tests either grant it up front or answer the
 * request through onRequestPermissionsResult. Wallpaper resources are found by name from the
 * "nobody" array, and files and MediaStore rows are checked against the raw resource bytes.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import static com.Drarelix.wallpaper.christmas.wallpaper.background.image.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @After
    public void clearRemote() {
        remote().setValue(null);
    }

    /**
     * Returns the resource id the preview's bitmap was decoded from, so a test can tell which
     * wallpaper is shown.
     */
    private static int previewed(dialog screen) {
        ImageView preview = screen.findViewById(R.id.vibhore);
        return shadowOf(((BitmapDrawable) preview.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Full-size wallpapers, matched by index to the gallery's thumbnails in "packages".
     */
    private static String[] wallpapers() {
        return app().getResources().getStringArray(R.array.nobody);
    }

    @Test
    public void startLoadsSettingsCountsTheLaunchAndShowsTheGallery() {
        launch();
        // The second launch must reset these counters to 0 and count itself, which brings honda to
        // 2.
        prefs().edit().putLong("malawi", 3).putLong("schemes", 2).putLong("jokes", 4).commit();
        dialog screen = launch();

        assertEquals(2, prefs().getLong("honda", 0));
        assertEquals(0, prefs().getLong("malawi", -1));
        assertEquals(0, prefs().getLong("schemes", -1));
        assertEquals(0, prefs().getLong("jokes", -1));
        assertTrue(prefs().getBoolean("wherein", false));
        long bound = Long.parseLong(setting("ahijit"));
        // Each placement gets a draw between 1 and the bound in "ahijit", stored under "butts"
        // plus the placement.
        for (String placement : new String[] {"nischith", "marvin", "points", "suspense", "esteem", "tying", "crossed", "wired"}) {
            long draw = prefs().getLong("butts" + setting(placement), 0);
            assertTrue(placement + " drew " + draw, draw >= 1 && draw <= bound);
        }

        Gallery gallery = screen.findViewById(R.id.acquires);
        String[] thumbnails = app().getResources().getStringArray(R.array.packages);
        assertEquals(thumbnails.length, gallery.getAdapter().getCount());
        ImageView item = (ImageView) gallery.getAdapter().getView(2, null, gallery);
        assertEquals(resource(thumbnails[2]), shownResource(item));
        for (int id : new int[] {R.id.curriculum, R.id.flames, R.id.myers}) {
            Button button = screen.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
    }

    @Test
    public void selectingAnItemPreviewsItsFullImageAndANewerSelectionCancelsTheOlder() {
        // AsyncTask work waits in the paused executor until runAll, so the test controls when each
        // decode finishes.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        dialog screen = launch();
        Gallery gallery = screen.findViewById(R.id.acquires);
        gallery.setSelection(2);
        idle();
        background.runAll();
        idle();
        assertEquals(resource(wallpapers()[2]), previewed(screen));

        // Position 1's decode finishes before 3 is selected, yet its result is never shown:
        // selecting 3 cancels the older task, and the preview keeps position 2 until 3's decode
        // runs.
        screen.onItemSelected(gallery, null, 1, 1);
        background.runAll();
        screen.onItemSelected(gallery, null, 3, 3);
        idle();
        assertEquals(resource(wallpapers()[2]), previewed(screen));
        background.runAll();
        idle();
        assertEquals(resource(wallpapers()[3]), previewed(screen));
    }

    @Test
    public void setMakesTheSelectionTheWallpaperAndOpensEval() {
        dialog screen = launch();
        ((Gallery) screen.findViewById(R.id.acquires)).setSelection(1);
        idle();
        screen.findViewById(R.id.curriculum).performClick();

        // Set writes the system wallpaper, returns RESULT_OK, counts malawi and sahas once each,
        // and stores shrubs in selfish.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, prefs().getLong("malawi", 0));
        assertEquals(1, prefs().getLong("sahas", 0));
        assertEquals(setting("shrubs"), setting("selfish"));
        assertEquals(eval.class.getName(), started(screen).getComponent().getClassName());
    }

    /**
     * Share wraps an image/png ACTION_SEND in a chooser; the image's Uri is the stream extra.
     */
    private static Uri sharedUri(dialog screen) {
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareSendsTheSelectionAsPngThroughTheFileProvider() throws Exception {
        shadowOf(app()).grantPermissions(WRITE);
        dialog screen = launch();
        ((Gallery) screen.findViewById(R.id.acquires)).setSelection(2);
        idle();
        screen.findViewById(R.id.flames).performClick();

        Uri uri = sharedUri(screen);
        // The FileProvider authority is the package name.
        assertEquals(app().getPackageName(), uri.getAuthority());
        // read as the receiving app does (left open: closing needs java.io opened to Robolectric)
        BufferedImage sent = ImageIO.read(app().getContentResolver().openInputStream(uri));
        BufferedImage wallpaper = ImageIO.read(app().getResources().openRawResource(resource(wallpapers()[2])));
        assertEquals(wallpaper.getWidth(), sent.getWidth());
        // The width and one pixel are compared because the PNG is re-encoded, so its bytes need
        // not match the resource.
        assertEquals(wallpaper.getRGB(5, 5), sent.getRGB(5, 5));
    }

    /**
     * Without the permission, a click is recorded both as a permission request and as a started
     * request-permissions activity.
     */
    private static void clickAndExpectThePermissionAsked(dialog screen, int button) {
        screen.findViewById(button).performClick();
        assertEquals(WRITE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(screen).getAction());
    }

    private static void answer(dialog screen, int result) {
        // Request code 0 is passed for both buttons.
        screen.onRequestPermissionsResult(0, new String[] {WRITE}, new int[] {result});
    }

    @Test
    public void shareAsksForThePermissionAndGoesOnOnlyWhenGranted() {
        dialog screen = launch();
        clickAndExpectThePermissionAsked(screen, R.id.flames);

        answer(screen, PackageManager.PERMISSION_DENIED);
        // A denial starts nothing; only a later grant carries on with the share.
        assertNull(started(screen));
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertNotNull(sharedUri(screen));
    }

    /**
     * The saved file's path is built from settings plus the wallpaper's resource name, inside the
     * public Downloads folder.
     */
    private static File saved(dialog screen, int position) {
        String name = setting("jour") + setting("materially") + wallpapers()[position] + setting("wilcox") + setting("debugger");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + setting("cholan") + name);
    }

    @Test
    public void saveCopiesTheWallpaperIntoDownloadsAndTheMediaStore() throws Exception {
        shadowOf(app()).grantPermissions(WRITE);
        dialog screen = launch();
        screen.findViewById(R.id.myers).performClick();
        // The first Save click writes the file and opens eval; the second writes the same file
        // again.
        assertEquals(eval.class.getName(), started(screen).getComponent().getClassName());
        screen.findViewById(R.id.myers).performClick();

        File file = saved(screen, 0);
        byte[] image;
        try (InputStream in = app().getResources().openRawResource(resource(wallpapers()[0]))) {
            image = in.readAllBytes();
        }
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        // Both saves are counted in schemes and flowering, and each adds its own MediaStore row
        // for the same path, which gives two rows.
        assertEquals(2, prefs().getLong("schemes", 0));
        assertEquals(2, prefs().getLong("flowering", 0));
        assertTrue(setting("selfish").startsWith(setting("thirumal")));
        assertTrue(setting("selfish").endsWith(file.getName()));
        try (Cursor rows = app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                setting("materially") + setting("charts") + "=?", new String[] {file.getAbsolutePath()}, null)) {
            assertEquals(2, rows.getCount());
        }
    }

    @Test
    public void aSaveThatCannotWriteIsNotCountedAndOpensNothing() {
        shadowOf(app()).grantPermissions(WRITE);
        dialog screen = launch();
        // A directory where the file should go makes the write fail.
        assertTrue(saved(screen, 0).mkdirs());
        screen.findViewById(R.id.myers).performClick();

        assertEquals(0, prefs().getLong("schemes", 0));
        assertNull(started(screen));
    }

    @Test
    public void saveAsksForThePermissionAndGoesOnOnlyWhenGranted() {
        dialog screen = launch();
        clickAndExpectThePermissionAsked(screen, R.id.myers);

        answer(screen, PackageManager.PERMISSION_DENIED);
        // A denial writes nothing and starts nothing; the grant then saves and counts once.
        assertFalse(saved(screen, 0).exists());
        assertNull(started(screen));
        answer(screen, PackageManager.PERMISSION_GRANTED);
        assertTrue(saved(screen, 0).exists());
        assertEquals(1, prefs().getLong("schemes", 0));
    }
}
