/*
 * Builds the rate and unlock screen. onCreate reads markers, placement keys and counters from the
 * "hundreds" preferences, sets up the rate, unlock and finish buttons, and uses the JSON settings
 * under "against" to decide whether to show the rating bar, hide the unlock button, schedule an ad
 * through alkaline.lakewood and preload one through alkaline.lacking. The "smith" preference is
 * shared with ralph, scenery and the listeners: each writes its own marker there, and onResume
 * reads it to decide whether this screen stays or finishes when the user returns. Every ad gate
 * needs the "yadavesvara" count below 1, and a successful rate click raises it, which closes every
 * ad gate in these screens.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class eval extends Activity
{
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    /**
     * Marker this screen writes into "smith" in onCreate, onDestroy and on every resume after the
     * first. Finding it still there on resume keeps the screen open.
     */
    String screenMarker;
    String extensionSeparator;
    String openingPlacement;
    String errorSuffix;
    String mediaType;
    String nirajitValue;
    String preloadPlacement;
    String countdownMarker;
    String letsValue;
    String pathSeparator;
    String shareExtension;
    String adShownMarker;
    String imageFormat;
    String storeMarker;
    String totalPlacement;
    String closestValue;
    String aimingValue;
    String targetPackage;
    String emptyText;
    String baseUrl;
    String fallbackUrl;
    String appUrlPrefix;
    String rangedValue;
    String defaultLearnsText;
    /**
     * Intent flags for the store link in RateListener, parsed from a preference string.
     */
    int flags;

    /**
     * Zeroed in onCreate, so the first onResume that follows creation is skipped and only later
     * returns reach the marker check.
     */
    long resumeCount;
    long setCount;
    long saveCount;
    long totalSetCount;
    long totalSaveCount;
    long launchCount;
    /**
     * Mirrors the "yadavesvara" preference. The rating UI is offered only while it is below 1.
     */
    long rateCount;
    /**
     * Mirrors "jokes", the number of times onCreate hid the unlock button. At 5 or more the rating
     * bar is no longer offered.
     */
    long unlockHiddenCount;

    SettingsRecord settings;

    SharedPreferences.Editor editor;

    Button rateButton;
    Button unlockButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        settings = new SettingsRecord();
        prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);

        screenMarker = prefs.getString("dont", "");

        openingPlacement = prefs.getString("esteem", "");
        preloadPlacement = prefs.getString("tying", "");
        countdownMarker = prefs.getString("kaustubh", "");
        adShownMarker = prefs.getString("hotmail", "");
        storeMarker = prefs.getString("extractor", "");

        totalPlacement = prefs.getString("paired", "");
        closestValue = prefs.getString("hyde", "");
        aimingValue = prefs.getString("mukut", "");
        targetPackage = prefs.getString("turned", "");
        emptyText = "";
        errorSuffix = prefs.getString("planets", "");
        mediaType = prefs.getString("goodies", "");
        extensionSeparator = prefs.getString("wilcox", "");
        letsValue = prefs.getString("chandrakiran", "");
        pathSeparator = prefs.getString("cholan", "");
        shareExtension = prefs.getString("cabin", "");

        imageFormat = prefs.getString("debugger", "");

        baseUrl = prefs.getString("pacific", "");
        fallbackUrl = prefs.getString("pillow", "");
        appUrlPrefix = prefs.getString("spinning", "");
        rangedValue = prefs.getString("enacted", "");
        defaultLearnsText = prefs.getString("prateet", "");
        nirajitValue = prefs.getString("show", "");
        // Integer.parseInt throws NumberFormatException unless "vance", or "prateet" when "vance"
        // is absent, holds a decimal integer string.
        flags = Integer.parseInt(prefs.getString("vance", defaultLearnsText));

        // Records this screen's marker in "smith" as soon as it is created.
        SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
        editor.putString("smith", screenMarker);
        editor.apply();

        final Gson gson = new Gson();

        // Fields missing from the JSON stay null or 0, which is why the chef strings are
        // null-checked before use.
        SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);

        // Persisted counters. setCount+saveCount and totalSetCount+totalSaveCount drive the
        // unlock-hiding rule below, and rateCount and unlockHiddenCount decide whether the rating
        // bar appears.
        setCount = this.prefs.getLong("malawi", 0);
        saveCount = this.prefs.getLong("schemes", 0);
        totalSetCount = this.prefs.getLong("sahas", 0);
        totalSaveCount = this.prefs.getLong("flowering", 0);
        launchCount = this.prefs.getLong("honda", 0);
        rateCount = this.prefs.getLong("yadavesvara", 0);
        unlockHiddenCount = this.prefs.getLong("jokes", 0);

        setContentView(R.layout.hyperlink);

        rateButton = findViewById(R.id.ethiopian);

        rateButton.setText(prefs.getString("seasons", ""));

        unlockButton = findViewById(R.id.azeez);
        unlockButton.setText(prefs.getString("underworld", ""));

        // The listeners are inner classes, so they read this activity's live fields and prefs at
        // click time.
        rateButton.setOnClickListener(new RateListener(this));
        unlockButton.setOnClickListener(new UnlockListener(this));

        final Button finishButton = findViewById(R.id.dragging);
        final RatingBar bar = findViewById(R.id.outrageous);
        // Hidden by default. Only the rating branch below makes it visible.
        bar.setVisibility(View.GONE);
        finishButton.setOnClickListener(new FinishListener(this));

        // chef31 configures the first ad gate. A missing value becomes "" so aided always receives
        // a string.
        if (setting.chef31 == null)
        {
            setting.chef31 = "";
        }

        // alkaline.loadSettings runs before any of the alkaline gate calls below.
        alkaline.loadSettings(this);

        aided details = new aided(setting.chef31);

        boolean done = false;

        // All five tests must pass: fewer shows and fewer clicks for openingPlacement than details
        // allow, no recorded rate click, the "wherein" flag set, and tickboxes agreeing. The ad
        // itself starts only later, once the texts are set.
        if (alkaline.unsure(this, openingPlacement) < details.maxShowsPerDay && alkaline.accountant(this, openingPlacement) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false) && alkaline.tickboxes(this, openingPlacement, details.showAfter, details.period, details.cap))
        {
            done = true;
        }

        // The rating branch runs only when unsure returns zero for totalPlacement and no ad was
        // scheduled above.
        if (alkaline.unsure(this, totalPlacement) == 0 && !done)
        {
            // After one rate click, or after the unlock button has been hidden five times, the
            // screen shows the "dynasty" text and no rating bar.
            if (rateCount >= 1 || unlockHiddenCount >= 5)
            {
                ((TextView) findViewById(R.id.implied)).setText(prefs.getString("dynasty", ""));
            }
            else
            {
                ((TextView) findViewById(R.id.implied)).setText(prefs.getString("inclined", ""));

                bar.setVisibility(View.VISIBLE);

                setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
                if (setting.chef32 == null)
                {
                    setting.chef32 = "";
                }
                new aided(setting.chef32);

                // && binds tighter than ||, so this reads (A && B && C) || (D && E). Example: with
                // totalSetCount+totalSaveCount = 16 and setCount+saveCount = 2, the right side is
                // true and the unlock button is hidden whatever the settings say. With totals of
                // 10, the left side decides: setCount+saveCount must exceed settings.sportswear
                // and settings.amlankusum must equal nirajitValue.
                if ((!this.prefs.getBoolean("wherein", false) || alkaline.unsure(this, totalPlacement) == 0) && setCount + saveCount > setting.sportswear && setting.amlankusum.equals(nirajitValue) || (totalSetCount + totalSaveCount > 15 && setCount + saveCount > 1))
                {
                    findViewById(R.id.azeez).setVisibility(View.GONE);

                    Button rateBtn = findViewById(R.id.ethiopian);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rateBtn.getLayoutParams();
                    // A value of 0 removes the right-alignment rule, and the next rule centres the
                    // rate button so it stands alone in the middle of the parent.
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rateBtn.setLayoutParams(params);

                    this.editor = prefs.edit();
                    // Persists the hide count. Once it reaches five, the check at the top of this
                    // branch stops offering the rating bar.
                    this.editor.putLong("jokes", prefs.getLong("jokes", 0) + 1);
                    this.editor.apply();

                    prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                    // The field is bumped directly so it matches the stored count without
                    // rereading it.
                    unlockHiddenCount += 1;
                }
            }
        }
        else
        {
            ((TextView) findViewById(R.id.implied)).setText(prefs.getString("dynasty", ""));
        }

        ((TextView) findViewById(R.id.priya)).setText(prefs.getString("colts", ""));
        ((TextView) findViewById(R.id.titan)).setText(prefs.getString("selfish", ""));

        // The scheduled ad starts only here, after every text and visibility change above has been
        // applied.
        if (done)
        {
            alkaline.setAdType(details.adType);
            alkaline.lakewood(details.adUnitId, this, details.countdownMs, openingPlacement);

        }

        if (setting.chef32 == null)
        {
            setting.chef32 = "";
        }
        // Rebuilt from chef32 for the preload gate, replacing the chef31 details used by the first
        // gate.
        details = new aided(setting.chef32);

        // Same gate as the first ad check, without tickboxes, using chef32 and preloadPlacement.
        if (alkaline.unsure(this, preloadPlacement) < details.maxShowsPerDay && alkaline.accountant(this, preloadPlacement) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false))
        {
            alkaline.setAdType(details.adType);
            // lacking gets no countdown, unlike the lakewood call above.
            alkaline.lacking(details.adUnitId, this, preloadPlacement);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Writes this screen's marker on the way out, as onCreate and onResume also do.
        SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
        editor.putString("smith", screenMarker);
        editor.apply();

        super.onDestroy();
    }


    /**
     * The first resume after onCreate only sets resumeCount to 1. On later returns, "smith" tells
     * what ran in between. Three cases keep the screen and re-check the preload gate: ralph's
     * countdownMarker, the adShownMarker with alkaline.shownPlacement equal to openingPlacement,
     * or this screen's own marker. Any other value finishes the screen, such as storeMarker from
     * RateListener, scenery's marker, or the adShownMarker for another placement.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        resumeCount += 1;

        if (resumeCount > 1)
        {
            boolean justOne = false;
            boolean shouldStop = false;

            if (resumeCount > 1)
            {
                if (getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(countdownMarker))
                {
                    justOne = true;
                    shouldStop = true;
                }
                else
                {
                    if (getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(adShownMarker))
                    {
                        if (!alkaline.shownPlacement.equals(openingPlacement))
                        {
                            alkaline.shownPlacement.equals(preloadPlacement);
                            shouldStop = false;
                            justOne = false;
                        }
                        else
                        {
                            shouldStop = true;
                            justOne = true;
                        }
                    }
                    else
                    {
                        if (!getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(screenMarker))
                        {
                            shouldStop = false;
                        }
                        else
                        {
                            shouldStop = true;
                            justOne = true;
                        }
                    }
                }
            }
            // In every path above, shouldStop and justOne end equal, so a kept screen always
            // re-runs the preload gate and a finishing one never does.
            if (shouldStop)
            {
                final Gson gson = new Gson();

                SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
                if (setting.chef32 == null)
                {
                    setting.chef32 = "";
                }
                aided details = new aided(setting.chef32);

                // Same preload gate as at the end of onCreate, without tickboxes.
                if (alkaline.unsure(this, preloadPlacement) < details.maxShowsPerDay && alkaline.accountant(this, preloadPlacement) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false))
                {
                    // When ding returns true, lacking runs only if alkaline.preloadedPlacement
                    // differs from this screen's preloadPlacement, with dildo called first.
                    if (!alkaline.ding(this))
                    {
                        alkaline.setAdType(details.adType);
                        alkaline.lacking(details.adUnitId, this, preloadPlacement);
                    }
                    else
                    {
                        if (!alkaline.preloadedPlacement.equals(preloadPlacement))
                        {
                            alkaline.dildo(this);
                            alkaline.setAdType(details.adType);
                            alkaline.lacking(details.adUnitId, this, preloadPlacement);
                        }
                    }
                }
            }
            // Both branches put screenMarker back into "smith". Only the branch that does not keep
            // the screen finishes it.
            if (!justOne)
            {
                SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                editor.putString("smith", screenMarker);
                editor.apply();
                finish();
            }
            else
            {
                SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                editor.putString("smith", screenMarker);
                editor.apply();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every activity result is passed straight to alkaline.joints.
        alkaline.joints(requestCode, resultCode, data);
    }

    // Opens the link in the target app if it can handle it, otherwise through the fallback URL.
    public void kaushal(final Context context, String packageName)
    {
        // Both URLs are plain concatenations of a preference prefix and packageName.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + packageName));
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        boolean launched = false;

        // Only a resolver from targetPackage is used. The first match gets an explicit component
        // plus NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP, and the loop stops there.
        for (ResolveInfo resolveInf : resolveInfo)
        {
            if (resolveInf.activityInfo.applicationInfo.packageName.equals(targetPackage))
            {
                ComponentName component = new ComponentName(resolveInf.activityInfo.applicationInfo.packageName,
                        resolveInf.activityInfo.name);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(component);
                context.startActivity(intent);
                launched = true;
                break;
            }

        }
        // With no matching resolver, including an empty list, the fallback URL is opened.
        // startActivity throws ActivityNotFoundException if nothing handles it, which RateListener
        // catches.
        if (!launched)
        {
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl + packageName));
            context.startActivity(fallbackIntent);
        }
    }

    /**
     * Closes the screen with no ad check.
     */
    class FinishListener implements View.OnClickListener
    {
        final eval activity;

        FinishListener(final eval activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v)
        {
            activity.finish();
        }
    }

    /**
     * At click time, re-checks the preload gate for preloadPlacement using chef32 and tickboxes.
     * Only when the gate passes and alkaline.ding returns true does roshan run with the countdown;
     * every other case just finishes the screen.
     */
    class UnlockListener implements View.OnClickListener
    {
        final eval activity;

        UnlockListener(final eval activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v)
        {
            final Gson gson = new Gson();

            SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
            if (setting.chef32 == null)
            {
                setting.chef32 = "";
            }
            aided details = new aided(setting.chef32);

            if (alkaline.unsure(this.activity, preloadPlacement) < details.maxShowsPerDay && alkaline.accountant(this.activity, preloadPlacement) < details.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false) && alkaline.tickboxes(this.activity, preloadPlacement, details.showAfter, details.period, details.cap))
            {
                if (alkaline.ding(this.activity))
                {
                    alkaline.roshan(this.activity, details.countdownMs, preloadPlacement);
                }
                else
                {
                    this.activity.finish();
                }
            }
            else
            {
                this.activity.finish();
            }
        }
    }

    /**
     * Picks one of three actions per click: the rating link while the rating UI is offered, the
     * store link when the "insured" setting matches, and otherwise the scenery screen.
     */
    class RateListener implements View.OnClickListener
    {
        final eval activity;
        /**
         * Parsed once, when onCreate builds this listener, so later changes to "against" are not
         * seen here.
         */
        final SettingsRecord config = new Gson().fromJson(prefs.getString("against", ""), SettingsRecord.class);

        RateListener(final eval activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v)
        {
            // Same test that shows the rating bar in onCreate, checked against the live fields, so
            // a click after rating falls through to the other branches.
            if (alkaline.unsure(this.activity, totalPlacement) == 0 && activity.rateCount < 1 && activity.unlockHiddenCount < 5)
            {
                try
                {
                    // Opens this app's own package page. If kaushal throws, the counter below is
                    // not raised.
                    kaushal(this.activity, this.activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // Raising "yadavesvara" to 1 also fails the "< 1" test in every ad gate of
                    // eval and scenery.
                    activity.editor.putLong("yadavesvara", activity.prefs.getLong("yadavesvara", 0) + 1);
                    activity.editor.apply();

                    prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                    activity.rateCount += 1;
                }
                catch (final ActivityNotFoundException e)
                {
                    this.activity.finish();
                }
            }
            else if ((((activity.setCount + activity.saveCount) % 2 == 0) && this.config.insured.toLowerCase().equals(closestValue)) || this.config.insured.toLowerCase().equals(aimingValue))
            {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix + activity.prefs.getString("prasun", "")));
                // The flags come from the "vance" preference parsed in onCreate.
                i.addFlags(flags);

                try
                {
                    final SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                    // "smith" is set before startActivity so the resume check sees storeMarker when
                    // the user returns.
                    editor.putString("smith", storeMarker);
                    editor.apply();

                    this.activity.startActivity(i);
                }
                catch (final ActivityNotFoundException e)
                {
                    this.activity.finish();
                }
            }
            else
            {
                // Neither link applies, so the scenery screen opens instead.
                final Intent i = new Intent(this.activity, scenery.class);
                this.activity.startActivity(i);
            }

        }
    }

}
