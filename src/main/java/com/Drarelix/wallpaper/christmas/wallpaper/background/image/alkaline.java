/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook Audience Network or Unity Ads,
 * choosing the network by comparing adType with three keys kept in the "hundreds"
 * SharedPreferences file. lakewood loads an ad that shows itself once ready, while lacking
 * preloads one that ding checks and roshan later shows. roshan and showLoadedAd each count a daily
 * "thangam" event, then either open ralph for a result that joints passes on, or call niranjan at
 * once; resumeFlow tells niranjan which ad to use. All state is static and shared across
 * activities, so calls must run in order: loadSettings, setAdType, a load, a show, and finally
 * dildo. Click, leave-app and Unity finish callbacks bump daily "publisher" counters, which
 * accountant reads back, as unsure does for "thangam".
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every field and method is static, so one set of ads and placements is shared by all callers, and
 * a later load call overwrites what an earlier one set.
 */
public class alkaline {


        /**
         * Reassigned to the "hundreds" preferences by almost every method and callback, so it
         * always points at the same file whatever activity last touched it.
         */
        private static SharedPreferences prefs;

        /**
         * Network identifiers compared with adType by equals; each comes from preferences in
         * loadSettings and stays fixed once read.
         */
        private static String facebookKey;
        private static String admobKey;
        private static String unityKey;

        /**
         * Placement used to key the "publisher" counters for ads loaded by lakewood.
         */
        public static String openingPlacement;
        /**
         * Placement used to key the "publisher" counters for ads loaded by lacking.
         */
        public static String preloadedPlacement;

        /**
         * Fallback string for the "insisted" preference, parsed into activityRequestCode.
         */
        private static String controllerValue;
        /**
         * Text appended to logged and toasted error codes.
         */
        private static String errorSuffix;
        private static String adType;
        /**
         * Ad loaded by lakewood, shown through showLoadedAd and niranjan.
         */
        private static com.google.android.gms.ads.InterstitialAd admobAd;
        /**
         * Ad preloaded by lacking, checked by ding and shown by niranjan when resumeFlow is false.
         */
        public static com.google.android.gms.ads.InterstitialAd admobAdLate;
        private static AdRequest adRequest;
        /**
         * Set true by showLoadedAd and false by roshan; niranjan reads it to pick between the
         * lakewood ads and the lacking ads.
         */
        private static boolean resumeFlow;
        /**
         * Set by both load methods and used for toasts and for starting ralph in showLoadedAd.
         */
        private static Context currentContext;
        /**
         * Assigned only in roshan, so ding, niranjan and dildo toasts that use it depend on roshan
         * having run first.
         */
        private static Context appContext;
        private static Activity currentActivity;
        /**
         * Activity passed to roshan, which starts ralph for its result.
         */
        private static Activity pendingActivity;
        public static String shownPlacement;
        /**
         * Request code shared by startActivityForResult and joints; both sides must use this same
         * value for the countdown result to reach niranjan.
         */
        private static int activityRequestCode;
        /**
         * Raised by each load call and reset only on the first loadSettings run; ding reports
         * nothing ready while it is zero.
         */
        private static int loadCount;
        private static InterstitialAd facebookAd;
        private static InterstitialAd facebookAdLate;
        /**
         * Set by both load methods to the placement of the most recent load.
         */
        public static String lastPlacement;
        /**
         * Game and placement ids split from the Unity unit id, one pair for lakewood and one for
         * lacking; empty strings mean no usable id.
         */
        public static String unityPlacement = "";
        public static String unityPreloadedPlacement = "";
        public static String unityGameId = "";
        public static String unityPreloadedGameId = "";
        /**
         * Both are null until loadSettings runs, and every daily key built with replace throws
         * NullPointerException before then.
         */
        private static String emptyString;
        private static String dateSeparator;


        /**
         * Lowercases the network name so it can be compared with the stored keys; the stored keys
         * must therefore also be lowercase, as equals is case-sensitive. A null argument throws
         * NullPointerException.
         */
        public static void setAdType(String adtype)
        {
            adType = adtype.toLowerCase();

        }

        /**
         * Runs its body only while facebookKey is null. getString defaults to an empty string, so
         * after the first call facebookKey is never null and later calls change nothing, even from
         * another activity.
         */
        public static void loadSettings(Activity currentActivity)
        {
            if (facebookKey == null) {
                prefs = currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                loadCount = 0;
                emptyString = "";

                // Each value falls back to an empty string when the preference is absent.
                errorSuffix = prefs.getString("planets", emptyString);

                controllerValue = prefs.getString("controller", emptyString);
                facebookKey = prefs.getString("museums", emptyString);
                admobKey = prefs.getString("pals", emptyString);
                unityKey = prefs.getString("bella", emptyString);

                // Throws NumberFormatException, uncaught here, when neither "insisted" nor
                // "controller" holds a whole number; with an empty default the parse of "" fails
                // the same way.
                activityRequestCode = Integer.parseInt(prefs.getString("insisted", controllerValue));
                dateSeparator = "-";
            }
        }

        /**
         * Returns how many show requests were counted today for a placement; requires loadSettings
         * first, since dateSeparator and emptyString start null.
         */
        public static long unsure(Activity activity,String placement)
        {
            // Builds the same daily key that roshan and showLoadedAd increment: "thangam", then
            // today's date with the separator removed (yyyy-mm-dd becomes yyyymmdd), then the
            // placement. A new day gives a new key, so the count returns 0 until something is shown
            // that day.
            String cacheKey = "thangam"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+placement;
            prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            return prefs.getLong(cacheKey,0);
        }

        /**
         * Returns today's "publisher" count for a placement, the counter bumped by click,
         * leave-app and Unity finish callbacks; the key is built the same way as in unsure.
         */
        public static long accountant(Activity activity,String placement)
        {
            String cacheKey = "publisher"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+placement;
            prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            return prefs.getLong(cacheKey,0);
        }

        /**
         * Counts one more call for this placement and decides whether an ad is due. With showAfter
         * 2 and period 3, counts 3 and 6 give check 0 and 3 and return true, while 4 and 5 return
         * false, as long as the "butts" count is below cap.
         */
        public static Boolean tickboxes(Activity context, String placement, Long showAfter, Long period,Long cap)
        {
            prefs = context.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // The "scale" counter is not keyed by date, so it keeps growing across days.
            String key = "scale"+placement;
            // The counter is stored before the decision, so even a false result uses up a count.
            Long count = prefs.getLong(key,0)+1;
            editor.putLong(key,count);
            editor.apply();

            prefs = context.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            String keyPublish = "butts"+placement;
            Long publishCount = prefs.getLong(keyPublish,0);

            // Subtracting one makes the first call after showAfter give check 0. period must not
            // be zero, since the remainder by zero throws ArithmeticException, and null arguments
            // throw NullPointerException on unboxing.
            Long check  = (count - showAfter) - 1;


            // All three conditions must hold; a publish count at or above cap blocks every later
            // show of this placement.
            if (count > showAfter && (check % period == 0) && publishCount < cap )
            {
                return true;
            }else {
                return false;
            }
        }

        /**
         * Loads an ad that shows itself as soon as it is ready. It is stored in admobAd or
         * facebookAd, or in unityGameId and unityPlacement for Unity. The resumeFlow path in
         * niranjan reads these same fields.
         */
        public static void lakewood(final String adUnitId, final Activity currentActivity,final Long countdownMs, final String placement) {
            // prefs is set before the try so that the catch block can read the "bird" flag even
            // when the rest fails.
            prefs = currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);


            try {

                alkaline.currentActivity = currentActivity;
                alkaline.currentContext = currentActivity;
                alkaline.openingPlacement = placement;
                alkaline.lastPlacement = placement;
                // Marks that a load was requested; ding checks this count before asking any
                // network.
                loadCount++;

                // adType must have been set through setAdType before this point. If it is null,
                // equals throws and the outer catch only logs the error.
                if (adType.equals(admobKey)) {

                    admobAd = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                    admobAd.setAdUnitId(adUnitId);
                    adRequest = new AdRequest.Builder().build();
                    admobAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            // AdMob does not show the ad directly here. It goes through
                            // showLoadedAd, which can first open ralph and show the ad only when
                            // that screen returns RESULT_OK.
                            if (admobAd != null) {

                                alkaline.showLoadedAd(alkaline.currentActivity,countdownMs,placement);
                            }
                        }


                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Failures are printed, and toasted only when the "bird" flag is true.
                            System.out.println(errorCode+errorSuffix);
                            if (prefs.getBoolean("bird", false)) {
                                Toast.makeText(currentContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                            }

                        }

                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Leaving the app through the ad counts one daily "publisher" event
                            // for this placement and one for the placement named in "paired"; both
                            // go into a single apply.
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            String today = new Date(System.currentTimeMillis()).toString();

                            String key = "publisher" + today.replace(dateSeparator,emptyString) + openingPlacement;
                            long count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key,count);

                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                             count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);

                            prefsEditor.apply();

                            // Re-reads the preferences from the activity that made the latest
                            // load, which may differ from the one this listener was created in.
                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                        }

                        public void onAdClosed() {


                        }

                    });

                    // Loading is asynchronous; the listener above runs later on the SDK's
                    // callbacks.
                    admobAd.loadAd(adRequest);

                } else if (adType.equals(facebookKey)) {

                    facebookAd = new InterstitialAd(currentActivity, adUnitId);
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback

                            System.out.println(adError.getErrorMessage());
                            if (prefs.getBoolean("bird", false)) {
                                Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed

                            if (facebookAd != null) {
                                // Unlike the AdMob branch, the Facebook ad is shown immediately on
                                // load and does not go through showLoadedAd or ralph.
                                facebookAd.show();
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback

                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            String today = new Date(System.currentTimeMillis()).toString();
                            String key = "publisher" + today.replace(dateSeparator, emptyString) + openingPlacement;
                            long count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);

                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                            count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);
                            prefsEditor.apply();

                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback

                        }
                    });
                    // The outcome arrives through onAdLoaded or onError above.
                    facebookAd.loadAd();


                } else if (adType.equals(unityKey)) {

                        // The Unity unit id must have the form "gameId#placementId". Any other
                        // number of parts clears unityGameId and unityPlacement, and shows only the
                        // "ihit" message.
                        String[] ids = adUnitId.split("#");
                        unityGameId = "";
                        unityPlacement = "";
                        if(ids.length == 2)
                        {
                            unityGameId = ids[0];
                            unityPlacement =  ids[1];

                            // Initializes only when the placement is not yet ready. The ready
                            // callback shows only the placement matching unityPlacement.
                            if(!UnityAds.isReady(unityPlacement)) {
                                UnityAds.initialize(alkaline.currentActivity, unityGameId, new IUnityAdsListener() {
                                    public void onUnityAdsReady(String placement) {

                                        // The ready callback can fire for other placements of the
                                        // game; those are ignored.
                                        if(placement.equals(unityPlacement))
                                        {

                                            UnityAds.show(alkaline.currentActivity, unityPlacement);

                                        }
                                    }

                                    public void onUnityAdsStart(String placement) {


                                    }


                                    // Completed and errored plays both count a "publisher" event
                                    // for this placement and for "paired"; skipped plays count
                                    // nothing.
                                    public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {

                                        if (finishState == UnityAds.FinishState.COMPLETED) {


                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            String key = "publisher" + today.replace(dateSeparator, emptyString) + openingPlacement;
                                            long count = prefs.getLong(key, 0) + 1;
                                            prefsEditor.putLong(key, count);

                                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                                            count = prefs.getLong(key, 0) + 1;
                                            prefsEditor.putLong(key, count);
                                            prefsEditor.apply();

                                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                                        } else if (finishState == UnityAds.FinishState.SKIPPED) {


                                        } else if (finishState == UnityAds.FinishState.ERROR) {

                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            String today = new Date(System.currentTimeMillis()).toString();
                                            String key = "publisher" + today.replace(dateSeparator, emptyString) + openingPlacement;
                                            long count = prefs.getLong(key, 0) + 1;
                                            prefsEditor.putLong(key, count);

                                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                                            count = prefs.getLong(key, 0) + 1;
                                            prefsEditor.putLong(key, count);
                                            prefsEditor.apply();

                                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                                        }

                                    }

                                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                                        System.out.println(message);
                                        if (prefs.getBoolean("bird", false)) {
                                            Toast.makeText(currentContext, message, Toast.LENGTH_LONG).show();
                                        }

                                    }
                                },prefs.getBoolean("bird", false));
                            }
                        }
                        else
                        {
                            if (prefs.getBoolean("bird", false)) {
                                Toast.makeText(currentContext, prefs.getString("ihit", emptyString), Toast.LENGTH_LONG).show();
                            }
                        }

                    }

            } catch (Exception e) {

                System.out.println(e.getMessage());
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Preloads an ad without showing it. It is stored in admobAdLate or facebookAdLate, or in
         * unityPreloadedGameId and unityPreloadedPlacement for Unity. It is shown later through
         * ding, roshan and niranjan with resumeFlow false.
         */
        public static void lacking(final String adUnitId, final Activity currentActivity, final String placement) {
            // Same setup as lakewood, but it records preloadedPlacement and leaves the ads
            // unshown.
            prefs = currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

            try {

                alkaline.currentActivity = currentActivity;
                alkaline.currentContext = currentActivity;
                alkaline.preloadedPlacement = placement;
                alkaline.lastPlacement = placement;
                loadCount++;

                if (adType.equals(admobKey)) {

                    admobAdLate = new com.google.android.gms.ads.InterstitialAd(currentActivity);
                    admobAdLate.setAdUnitId(adUnitId);
                    adRequest = new AdRequest.Builder().build();
                    admobAdLate.setAdListener(new AdListener() {

                        // Nothing happens on load; ding later polls isLoaded on this ad.
                        @Override
                        public void onAdLoaded() {
                        }


                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Preload failures are logged under the "fighters" tag rather than
                            // printed.
                            Log.e("fighters",errorCode+errorSuffix);
                            if (prefs.getBoolean("bird", false)) {
                                Toast.makeText(currentContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                            }

                        }

                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {

                            // Counts leave-app events under preloadedPlacement and the "paired"
                            // placement.
                            SharedPreferences.Editor prefsEditor = prefs.edit();

                            String today = new Date(System.currentTimeMillis()).toString();

                            String key = "publisher" + today.replace(dateSeparator,emptyString) + preloadedPlacement;
                            long count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);

                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                            count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);

                            prefsEditor.apply();

                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                        }

                        public void onAdClosed() {


                        }

                    });

                    // The ad stays in admobAdLate until niranjan shows it or dildo clears it.
                    admobAdLate.loadAd(adRequest);

                } else if (adType.equals(facebookKey)) {

                    facebookAdLate = new InterstitialAd(currentActivity, adUnitId);
                    facebookAdLate.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback

                            Log.e("fighters",adError.getErrorMessage()+errorSuffix);

                            if (prefs.getBoolean("bird", false)) {
                                Toast.makeText(currentContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // The Facebook preload keeps the ad without showing it; ding reads
                        // isAdLoaded.
                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed



                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback

                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            String today = new Date(System.currentTimeMillis()).toString();
                            String key = "publisher" + today.replace(dateSeparator, emptyString) + preloadedPlacement;
                            long count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);

                            key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                            count = prefs.getLong(key, 0) + 1;
                            prefsEditor.putLong(key, count);
                            prefsEditor.apply();

                            prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback

                        }
                    });
                    facebookAdLate.loadAd();


                } else if (adType.equals(unityKey)) {

                    String[] ids = adUnitId.split("#");
                    unityPreloadedGameId = "";
                    unityPreloadedPlacement = "";
                    // Unlike lakewood, a Unity id without exactly two parts gives no toast here;
                    // both preloaded ids simply stay empty.
                    if(ids.length == 2)
                    {
                        unityPreloadedGameId = ids[0];
                        unityPreloadedPlacement =  ids[1];
                        if(!UnityAds.isReady(unityPreloadedPlacement)) {
                            UnityAds.initialize(alkaline.currentActivity, unityPreloadedGameId, new IUnityAdsListener() {
                                // Left empty so the Unity placement is not shown automatically.
                                // ding checks readiness through unityPreloadedPlacement.
                                public void onUnityAdsReady(String placement) {

                                }

                                public void onUnityAdsStart(String placement) {


                                }


                                // Counts completed and errored plays of the preloaded ad under
                                // preloadedPlacement; skipped plays count nothing.
                                public void onUnityAdsFinish(String placement, UnityAds.FinishState finishState) {

                                    if (finishState == UnityAds.FinishState.COMPLETED) {

                                        SharedPreferences.Editor prefsEditor = prefs.edit();

                                        String today = new Date(System.currentTimeMillis()).toString();
                                        String key = "publisher" + today.replace(dateSeparator, emptyString) + preloadedPlacement;
                                        long count = prefs.getLong(key, 0) + 1;
                                        prefsEditor.putLong(key, count);

                                        key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                                        count = prefs.getLong(key, 0) + 1;
                                        prefsEditor.putLong(key, count);
                                        prefsEditor.apply();

                                        prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                                    } else if (finishState == UnityAds.FinishState.SKIPPED) {


                                    } else if (finishState == UnityAds.FinishState.ERROR) {

                                        SharedPreferences.Editor prefsEditor = prefs.edit();

                                        String today = new Date(System.currentTimeMillis()).toString();
                                        String key = "publisher" + today.replace(dateSeparator, emptyString) + preloadedPlacement;
                                        long count = prefs.getLong(key, 0) + 1;
                                        prefsEditor.putLong(key, count);

                                        key = "publisher" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                                        count = prefs.getLong(key, 0) + 1;
                                        prefsEditor.putLong(key, count);
                                        prefsEditor.apply();

                                        prefs = alkaline.currentActivity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                                    }

                                }

                                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                                    System.out.println(message);
                                    if (prefs.getBoolean("bird", false)) {
                                        Toast.makeText(currentContext, message, Toast.LENGTH_LONG).show();
                                    }

                                }
                            },prefs.getBoolean("bird", false));
                        }
                    }
                }
                else if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(currentContext, currentContext.getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("ihit", emptyString), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {

                System.out.println(e.getMessage());
                Log.e("fighters",e.getMessage()+errorSuffix);
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Reports whether the preloaded ad can be shown to this activity. It returns false for a
         * null activity, for an activity whose class differs from the last loader's, before any
         * load, or when the network has nothing ready.
         */
        public static boolean ding(Activity activity) {

            if(currentActivity == null)
            {
                return false;
            }
            if(activity == null)
            {
                return false;
            }

            prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);


            // Comparing local class names means a new instance of the same activity class still
            // passes.
            if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            {
                return false;
            }

            try {

            if(loadCount == 0)
            {
                return false;
            }

            // A null adType throws here; the catch logs it and the method falls through to false.
            if (adType.equals(admobKey)) {
                if (admobAdLate == null) {
                    return false;
                }
                return admobAdLate.isLoaded();
            } else if (adType.equals(facebookKey)) {
                if (facebookAdLate != null) {
                        return facebookAdLate.isAdLoaded();
                }
                else
                {
                    return false;
                }
            } else if (adType.equals(unityKey)) {
                // Clears the lakewood Unity ids, so a later resumeFlow show in niranjan has no
                // Unity placement.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPreloadedPlacement);

            }
            else
            {
                // An unknown adType only toasts "ihit" and then returns false below.
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(appContext, prefs.getString("ihit", emptyString), Toast.LENGTH_LONG).show();
                }
            }
            } catch (Exception e) {

                Log.e("fighters",e.getMessage()+errorSuffix);

                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            return false;
        }

        /**
         * Shows the preloaded ad from lacking. It first counts a daily "thangam" event under both
         * placement and the "paired" name.
         */
        public static void roshan(final Activity activity,final long countdownMs,final String placement) {
            // resumeFlow is set before the try, so niranjan uses the preloaded ads even if a step
            // below fails.
            prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            resumeFlow = false;
            try {
                pendingActivity = activity;
                appContext = activity.getApplicationContext();

                // A different activity class toasts "surya" and returns before anything is
                // counted; a null currentActivity throws and is caught below.
                if(!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName()))
                {
                    if (prefs.getBoolean("bird", false)) {
                        Toast.makeText(appContext, prefs.getString("surya", emptyString), Toast.LENGTH_LONG).show();
                    }
                    return;
                }

                alkaline.shownPlacement = placement;
                SharedPreferences.Editor prefsEditor = prefs.edit();
                String today = new Date(System.currentTimeMillis()).toString();

                // Counts one daily show for this placement and one for the "paired" placement, so
                // unsure reports both.
                String key = "thangam" + today.replace(dateSeparator, emptyString) + placement;
                long count = prefs.getLong(key, 0) + 1;
                prefsEditor.putLong(key, count);

                key = "thangam" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                count = prefs.getLong(key, 0) + 1;
                prefsEditor.putLong(key, count);
                prefsEditor.apply();

                // Re-reading preferences from the passed activity keeps later reads in niranjan on
                // the same file.
                prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                // A non-zero countdownMs first opens ralph, passing it as "wales". The ad
                // appears only when joints later receives RESULT_OK for activityRequestCode. With
                // 0, the ad is shown at once.
                if (countdownMs != 0) {

            Intent newIntent = new Intent(appContext, ralph.class);
                    newIntent.putExtra("wales", countdownMs);
                    // ralph also receives the stored "above" value.
                    newIntent.putExtra("above", prefs.getString("above", emptyString));

                    pendingActivity.startActivityForResult(newIntent, activityRequestCode);
                } else {
                    niranjan();
                }
            } catch (Exception e) {
                Log.e("fighters",e.getMessage()+errorSuffix);
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * The counterpart of roshan for ads loaded by lakewood. Setting resumeFlow true makes
         * niranjan choose admobAd, facebookAd or unityPlacement.
         */
        public static void showLoadedAd(Activity activity,long countdownMs,String placement) {
            // Works like roshan but has no activity check, and starts ralph from currentActivity,
            // the one that made the load.
            prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);
            resumeFlow = true;
            try {

                alkaline.shownPlacement = placement;
                SharedPreferences.Editor prefsEditor = prefs.edit();
                String today = new Date(System.currentTimeMillis()).toString();

                String key = "thangam" + today.replace(dateSeparator, emptyString) + placement;
                long count = prefs.getLong(key, 0) + 1;
                prefsEditor.putLong(key, count);

                key = "thangam" + today.replace(dateSeparator, emptyString) + prefs.getString("paired", emptyString);
                count = prefs.getLong(key, 0) + 1;
                prefsEditor.putLong(key, count);
                prefsEditor.apply();

                prefs = activity.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

                if (countdownMs != 0) {
                    // Before the countdown, "smith" is set to the "kaustubh" value; niranjan
                    // overwrites it with the "hotmail" value when the ad is shown.
                    String countdownMarker = prefs.getString("kaustubh", emptyString);
                    prefs.edit().putString("smith", countdownMarker).apply();

                    Intent newIntent = new Intent(currentContext, ralph.class);
                    newIntent.putExtra("wales", countdownMs);
                    newIntent.putExtra("above", prefs.getString("above", emptyString));

                    currentActivity.startActivityForResult(newIntent, activityRequestCode);
                } else {
                    niranjan();
                }
            } catch (Exception e) {
                // Exceptions here are only toasted, not logged.
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(currentContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Only a RESULT_OK for the shared request code leads to a show; any other code or a
         * cancelled result does nothing.
         */
        static void joints(int requestCode, int resultCode, Intent data) {
            if (requestCode == activityRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    niranjan();
                }
            }
        }

        /**
         * Shows one ad chosen by adType and resumeFlow. It uses the static prefs from the last
         * caller, so roshan, showLoadedAd or a load method must have run first.
         */
        static void niranjan()
        {



            try {

                // The "hotmail" value is written to "smith" just before each show call.
                String adShownMarker = prefs.getString("hotmail", emptyString);
                if (adType.equals(admobKey)) {
                    if(resumeFlow) {
                        // A null ad skips the show and leaves "smith" unchanged.
                        if (admobAd != null) {
                            prefs.edit().putString("smith", adShownMarker).apply();
                            admobAd.show();
                        }
                    }
                    else
                    {
                        if (admobAdLate != null) {
                            prefs.edit().putString("smith", adShownMarker).apply();
                            admobAdLate.show();
                        }
                    }
                } else if (adType.equals(facebookKey)) {

                    if(resumeFlow) {
                        if (facebookAd != null) {
                            prefs.edit().putString("smith", adShownMarker).apply();
                            facebookAd.show();
                        }
                    }
                    else
                    {
                        if (facebookAdLate != null) {
                            prefs.edit().putString("smith", adShownMarker).apply();
                            facebookAdLate.show();
                        }
                    }

                } else if (adType.equals(unityKey)) {

                    // Unity writes the marker and calls show without checking that the placement
                    // is ready.
                    if (resumeFlow) {
                        prefs.edit().putString("smith", adShownMarker).apply();
                        UnityAds.show(currentActivity, unityPlacement);
                    } else {
                        prefs.edit().putString("smith", adShownMarker).apply();
                        UnityAds.show(currentActivity, unityPreloadedPlacement);
                    }
                }
                else
                {
                    // An unknown adType toasts "ihit" through appContext, which only roshan sets.
                    if (prefs.getBoolean("bird", false)) {
                        Toast.makeText(appContext, prefs.getString("ihit", emptyString), Toast.LENGTH_LONG).show();
                    }
                }


            } catch (Exception e) {
                Log.e("fighters",e.getMessage());
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }



        /**
         * Releases the current network's ads; it works from adType, so it has no effect on ads of
         * another network loaded before a setAdType change.
         */
        public  static void dildo(Activity context) {

            try {
                // Calling this before setAdType is a no-op and does not throw.
                if (adType == null) {

                } else if (adType.equals(admobKey)) {
                    if (admobAdLate != null) {




                        // AdMob ads are only dropped by clearing the fields; ding and niranjan
                        // then treat them as absent.
                        admobAdLate = null;

                    }

                    if (admobAd != null) {

                        admobAd = null;
                    }
                } else if (adType.equals(facebookKey)) {



                    if (facebookAdLate != null) {
                        // Facebook ads are destroyed but stay in their fields, so later null
                        // checks in niranjan still pass.
                        facebookAdLate.destroy();

                    }

                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (adType.equals(unityKey)) {
                }
                else {

                    if (prefs.getBoolean("bird", false)) {
                        Toast.makeText(context, prefs.getString("ihit", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                // Errors are logged and, with the "bird" flag on, toasted on the passed activity.
                Log.e("fighters",e.getMessage());
                if (prefs.getBoolean("bird", false)) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

     }
