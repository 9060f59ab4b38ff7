// Replacement for the support library's ActivityCompat, with only the member that dialog calls.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /** Asks through the activity's own request, so its onRequestPermissionsResult gets the answer. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
