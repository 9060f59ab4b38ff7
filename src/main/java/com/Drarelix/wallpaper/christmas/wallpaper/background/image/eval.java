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

/**
 * Screen that offers rate, unlock and finish buttons and may show an interstitial. Nearly all text
 * and URLs come from the "hundreds" preferences, so an absent key leaves a blank label or URL.
 */
public class eval extends Activity
{
    private InterstitialAd interstitialAd;
    SharedPreferences prefs;
    String savedState;
    String clemsonValue;
    String membranesValue;
    String gratisValue;
    String velanValue;
    String nirajitValue;
    String tiedValue;
    String statueValue;
    String letsValue;
    String sectionalValue;
    String contactedValue;
    String ibidValue;
    String vishwambharValue;
    String eightValue;
    String quincyValue;
    String closestValue;
    String aimingValue;
    String targetPackage;
    String emptyText;
    String baseUrl;
    String fallbackUrl;
    String appUrlPrefix;
    String rangedValue;
    String defaultLearnsText;
    int flags;

    long resumeCount;
    long launchCount;
    long playersCount;
    long evansCount;
    long pathinCount;
    long gimpCount;
    long rateCount;
    long valvesCount;

    SettingsRecord settings;

    SharedPreferences.Editor editor;

    Button rateButton;
    Button unlockButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        resumeCount = 0l;

        settings = new SettingsRecord();
        // Every screen in this package reads and writes the same "hundreds" file, so key names
        // here must match the other activities.
        prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);

        savedState = prefs.getString("dont", "");

        membranesValue = prefs.getString("esteem", "");
        tiedValue = prefs.getString("tying", "");
        statueValue = prefs.getString("kaustubh", "");
        ibidValue = prefs.getString("hotmail", "");
        eightValue = prefs.getString("extractor", "");

        quincyValue = prefs.getString("paired", "");
        closestValue = prefs.getString("hyde", "");
        aimingValue = prefs.getString("mukut", "");
        targetPackage = prefs.getString("turned", "");
        emptyText = "";
        gratisValue = prefs.getString("planets", "");
        velanValue = prefs.getString("goodies", "");
        clemsonValue = prefs.getString("wilcox", "");
        letsValue = prefs.getString("chandrakiran", "");
        sectionalValue = prefs.getString("cholan", "");
        contactedValue = prefs.getString("cabin", "");

        vishwambharValue = prefs.getString("debugger", "");

        baseUrl = prefs.getString("pacific", "");
        fallbackUrl = prefs.getString("pillow", "");
        appUrlPrefix = prefs.getString("spinning", "");
        rangedValue = prefs.getString("enacted", "");
        defaultLearnsText = prefs.getString("prateet", "");
        nirajitValue = prefs.getString("show", "");
        // Throws NumberFormatException when both "vance" and "prateet" are missing or not
        // integers, because the fallback is then an empty string.
        flags = Integer.parseInt(prefs.getString("vance", defaultLearnsText));

        // Writes "smith" back to the value read from "dont". onResume later compares "smith" to
        // see which screen last changed it.
        SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
        editor.putString("smith", savedState);
        editor.apply();

        final Gson gson = new Gson();

        // Gson returns null for an empty string, so a missing "against" key makes the chef31
        // access below throw a NullPointerException.
        SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);

        launchCount = this.prefs.getLong("malawi", 0);
        playersCount = this.prefs.getLong("schemes", 0);
        evansCount = this.prefs.getLong("sahas", 0);
        pathinCount = this.prefs.getLong("flowering", 0);
        gimpCount = this.prefs.getLong("honda", 0);
        rateCount = this.prefs.getLong("yadavesvara", 0);
        valvesCount = this.prefs.getLong("jokes", 0);

        setContentView(R.layout.hyperlink);

        rateButton = (Button) findViewById(R.id.ethiopian);

        rateButton.setText(prefs.getString("seasons", ""));

        unlockButton = (Button) findViewById(R.id.azeez);
        unlockButton.setText(prefs.getString("underworld", ""));

        rateButton.setOnClickListener(new RateListener(this));
        unlockButton.setOnClickListener(new UnlockListener(this));

        final Button finishButton = (Button) findViewById(R.id.dragging);
        final RatingBar bar = (RatingBar) findViewById(R.id.outrageous);
        bar.setVisibility(View.GONE);
        finishButton.setOnClickListener(new FinishListener(this));

        // aided is always built from a non-null string; a missing chef31 becomes "".
        if (setting.chef31 == null)
        {
            setting.chef31 = "";
        }

        alkaline.relaxing(this);

        aided details = new aided(setting.chef31);

        // Set only when every ad condition holds, so the ad is shown at most once in onCreate from
        // this block.
        boolean done = false;

        // All five checks must pass. They include a zero stored "yadavesvara" count and a true
        // "wherein" flag. Evaluation short-circuits, so tickboxes runs only after the cheaper
        // checks succeed.
        if (alkaline.unsure(this, membranesValue) < details.maxShowsPerDay && alkaline.accountant(this, membranesValue) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false) && alkaline.tickboxes(this, membranesValue, details.showAfter, details.period, details.cap))
        {
            done = true;
        }

        // The rating branch runs only when unsure returns zero for quincyValue and no ad was
        // scheduled above.
        if (alkaline.unsure(this, quincyValue) == -0l && !done)
        {
            // After one rating, or after five hides of the unlock button, the "dynasty" text
            // replaces the rating prompt.
            if (rateCount >= 1 || valvesCount >= 5)
            {
                ((TextView) findViewById(R.id.implied)).setText(prefs.getString("dynasty", ""));
            }
            else
            {
                ((TextView) findViewById(R.id.implied)).setText(prefs.getString("inclined", ""));

                bar.setVisibility(View.VISIBLE);

                // Re-parses "against" here, so chef32 is normalised on a fresh object.
                setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
                if (setting.chef32 == null)
                {
                    setting.chef32 = "";
                }
                new aided(setting.chef32);

                // && binds tighter than ||. The second group alone is enough: "flowering" plus
                // "sahas" above 15 and at least two launches.
                if ((!this.prefs.getBoolean("wherein", false) || alkaline.unsure(this, quincyValue) == -0l) && launchCount + playersCount > setting.sportswear && setting.amlankusum.equals(nirajitValue) || (evansCount + pathinCount > 15 && launchCount + playersCount > 1))
                {
                    ((Button) findViewById(R.id.azeez)).setVisibility(View.GONE);

                    // With the unlock button gone, the rate button is moved from the right edge to
                    // the centre.
                    Button rateBtn = (Button) findViewById(R.id.ethiopian);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rateBtn.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rateBtn.setLayoutParams(params);

                    this.editor = prefs.edit();
                    // Counts from the stored value, not the field, so repeated onCreate calls
                    // still add exactly one each time.
                    this.editor.putLong("jokes", prefs.getLong("jokes", 0) + 1);
                    this.editor.apply();

                    prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                    // Keeps the in-memory count equal to the just-written preference, because
                    // apply() writes asynchronously.
                    valvesCount += 1;
                }
            }
        }
        else
        {
            ((TextView) findViewById(R.id.implied)).setText(prefs.getString("dynasty", ""));
        }

        ((TextView) findViewById(R.id.priya)).setText(prefs.getString("colts", ""));
        ((TextView) findViewById(R.id.titan)).setText(prefs.getString("selfish", ""));

        // The ad call runs after the texts are set, so the screen content is ready underneath it.
        if (done)
        {
            alkaline.denies(details.adType);
            alkaline.lakewood(details.adUnitId, this, details.countdownMs, membranesValue);

        }

        if (setting.chef32 == null)
        {
            setting.chef32 = "";
        }
        details = new aided(setting.chef32);

        // Same gate as the first ad check, without tickboxes, using chef32 and tiedValue.
        if (alkaline.unsure(this, tiedValue) < details.maxShowsPerDay && alkaline.accountant(this, tiedValue) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false))
        {
            alkaline.denies(details.adType);
            alkaline.lacking(details.adUnitId, this, tiedValue);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Restores "smith" so the next screen to resume compares against this screen's value.
        SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
        editor.putString("smith", savedState);
        editor.apply();

        super.onDestroy();
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        // Counts resumes only for this instance; it starts at 0 in onCreate, so the first resume
        // after creation is skipped.
        resumeCount += 1;

        long resumes = resumeCount;

        if (resumeCount > 1)
        {
            boolean justOne = false;
            boolean shouldStop = false;

            if (resumeCount > 1)
            {
                // "smith" holds the value written by whichever screen ran last, and each branch
                // reacts to a different writer.
                if (getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(statueValue))
                {
                    justOne = true;
                    shouldStop = true;
                }
                else
                {
                    if (getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(ibidValue))
                    {
                        if (!alkaline.chiman.equals(membranesValue))
                        {
                            // The result of this equals call is discarded, so only the flag
                            // assignments take effect.
                            alkaline.chiman.equals(tiedValue);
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
                        // Any other value makes the activity finish below, because justOne stays
                        // false.
                        if (!getSharedPreferences("hundreds", Context.MODE_PRIVATE).getString("smith", "").equals(savedState))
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
            if (shouldStop)
            {
                final Gson gson = new Gson();

                SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
                if (setting.chef32 == null)
                {
                    setting.chef32 = "";
                }
                aided details = new aided(setting.chef32);

                if (alkaline.unsure(this, tiedValue) < details.maxShowsPerDay && alkaline.accountant(this, tiedValue) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false))
                {
                    // When ding returns true, the ad is shown only if shaped differs from
                    // tiedValue, with dildo called first.
                    if (!alkaline.ding(this))
                    {
                        alkaline.denies(details.adType);
                        alkaline.lacking(details.adUnitId, this, tiedValue);
                    }
                    else
                    {
                        if (!alkaline.shaped.equals(tiedValue))
                        {
                            alkaline.dildo(this);
                            alkaline.denies(details.adType);
                            alkaline.lacking(details.adUnitId, this, tiedValue);
                        }
                    }
                }
            }
            // Either way "smith" is reset to this screen's value. Only when justOne is false does
            // the screen also close.
            if (!justOne)
            {
                SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                editor.putString("smith", savedState);
                editor.apply();
                finish();
            }
            else
            {
                SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                editor.putString("smith", savedState);
                editor.apply();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every activity result is forwarded unchanged to alkaline.joints.
        alkaline.joints(requestCode, resultCode, data);
    }

    // Opens the link in the target app if it can handle it, otherwise through the fallback URL.
    public void kaushal(final Context context, String packageName)
    {
        // Builds baseUrl + packageName. The target app's own activity is used only when its
        // package equals targetPackage.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + packageName));
        final PackageManager packMan = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packMan.queryIntentActivities(intent, 0);
        boolean launched = false;

        for (ResolveInfo resolveInf : resolveInfo)
        {
            if (resolveInf.activityInfo.applicationInfo.packageName.equals(targetPackage))
            {
                ComponentName component = new ComponentName(resolveInf.activityInfo.applicationInfo.packageName,
                        resolveInf.activityInfo.name);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Raw flag value, added together with NEW_TASK and CLEAR_TOP.
                intent.addFlags(0x00200000);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(component);
                context.startActivity(intent);
                launched = true;
                break;
            }

        }
        // With no matching resolver, the fallback URL is opened without checking for a handler, so
        // this startActivity can throw ActivityNotFoundException.
        if (!launched)
        {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl + packageName));
            context.startActivity(intent1);
        }
    }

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

            // Reads the outer activity's prefs field, not a field of this listener.
            SettingsRecord setting = gson.fromJson(prefs.getString("against", ""), SettingsRecord.class);
            if (setting.chef32 == null)
            {
                setting.chef32 = "";
            }
            aided details = new aided(setting.chef32);

            // Passing the gate plus a true ding calls roshan. Every other outcome closes the
            // screen.
            if (alkaline.unsure(this.activity, tiedValue) < details.maxShowsPerDay && alkaline.accountant(this.activity, tiedValue) < details.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false) && alkaline.tickboxes(this.activity, tiedValue, details.showAfter, details.period, details.cap))
            {
                if (alkaline.ding(this.activity))
                {
                    alkaline.roshan(this.activity, details.countdownMs, tiedValue);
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

    class RateListener implements View.OnClickListener
    {
        final eval activity;
        /**
         * Parsed once, when the listener is created in onCreate, so later changes to "against" are
         * not seen by clicks.
         */
        final SettingsRecord config = new Gson().fromJson(prefs.getString("against", ""), SettingsRecord.class);

        RateListener(final eval activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v)
        {
            // The first click, while under both limits, opens the store page and raises
            // "yadavesvara". That raised count also blocks the later ad gates, which require it to
            // be below 1.
            if (alkaline.unsure(this.activity, quincyValue) == -0l && activity.rateCount < 1 && activity.valvesCount < 5)
            {
                try
                {
                    kaushal(this.activity, this.activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("yadavesvara", activity.prefs.getLong("yadavesvara", 0) + 1);
                    activity.editor.apply();

                    // Only ActivityNotFoundException thrown by kaushal is caught. It finishes the
                    // screen before the counter is written.
                    prefs = getSharedPreferences("hundreds", Context.MODE_PRIVATE);
                    activity.rateCount += 1;
                }
                catch (final ActivityNotFoundException e)
                {
                    this.activity.finish();
                }
            }
            else if ((((activity.launchCount + activity.playersCount) % 2 == 0) && this.config.insured.toLowerCase().equals(closestValue)) || this.config.insured.toLowerCase().equals(aimingValue))
            {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrlPrefix + activity.prefs.getString("prasun", "")));
                i.addFlags(flags);

                try
                {
                    final SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
                    // "smith" is set before startActivity so the resume check sees eightValue when
                    // the user returns.
                    editor.putString("smith", eightValue);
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
                // In every other case the list screen, scenery, is opened.
                final Intent i = new Intent(this.activity, scenery.class);
                this.activity.startActivity(i);
            }

        }
    }

}
