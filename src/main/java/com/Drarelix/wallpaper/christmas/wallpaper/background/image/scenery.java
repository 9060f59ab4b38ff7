/*
 * Shows a page of eight entries. Each entry has text labels and a clickable view that opens a
 * package page through kaushal, and the package names, labels and link prefixes are all read from
 * the "hundreds" preferences. onCreate writes this page's marker, taken from "conserved", into
 * "smith". When that value differs from eval's own markers, returning to eval makes eval finish.
 * After the layout is filled, the chef41 settings decide whether alkaline.lakewood schedules an ad
 * for the placement read from "crossed".
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class scenery extends Activity
{
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String screenMarker;
    String openingPlacement;
    String nutsValue;
    String recalledValue;
    String rangedValue;
    String emptyText;
    String baseUrl;
    String targetPackage;
    String fallbackUrl;
    String appUrlPrefix;

    /**
     * Public and taking a View, so it fits an android:onClick handler. It only finishes the
     * screen.
     */
    public void exits(final View v)
    {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acceptable);

        // The close button ends this screen without any ad check.
        final Button button = this.findViewById(R.id.surge);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                scenery.this.finish();
            }
        });

        prefs = this.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

        // Every value below falls back to emptyText, so a missing key yields "". A missing link
        // prefix then leaves only the package name in kaushal's URL.
        emptyText = "";
        screenMarker = prefs.getString("conserved", emptyText);
        openingPlacement = prefs.getString("crossed", emptyText);
        baseUrl = prefs.getString("pacific", emptyText);
        fallbackUrl = prefs.getString("pillow", emptyText);
        appUrlPrefix = prefs.getString("spinning", emptyText);
        rangedValue = prefs.getString("enacted", emptyText);
        targetPackage = prefs.getString("turned", emptyText);
        nutsValue = prefs.getString("latent", emptyText);
        recalledValue = prefs.getString("materially", emptyText);

        // Marks this screen as the last one in "smith". eval.onResume finishes eval when it finds
        // this marker and it differs from eval's own markers.
        SharedPreferences.Editor editor = getSharedPreferences("hundreds", Context.MODE_PRIVATE).edit();
        editor.putString("smith", screenMarker);
        editor.apply();

        ((TextView) findViewById(R.id.sums)).setText(prefs.getString("katy", ""));
        ((TextView) findViewById(R.id.haritbaran)).setText(prefs.getString("gangeya", ""));

        ((TextView) findViewById(R.id.gradient)).setText(prefs.getString("vioxx", ""));

        // Each of the eight handlers reads its package name at click time, not at creation, so
        // later changes to those keys are picked up. All eight entries share the "vioxx" label.
        findViewById(R.id.glue).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("configure", emptyText));
            }
        });

        ((TextView) findViewById(R.id.best)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.mozart)).setText(prefs.getString("packed", ""));

        findViewById(R.id.vatsal).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("serenity", emptyText));
            }
        });

        ((TextView) findViewById(R.id.woke)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.lakshmikanta)).setText(prefs.getString("targeted", ""));

        findViewById(R.id.lynch).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("pinaki", emptyText));
            }
        });

        ((TextView) findViewById(R.id.offenses)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.herpes)).setText(prefs.getString("capacitor", ""));

        findViewById(R.id.beings).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("digits", emptyText));
            }
        });

        ((TextView) findViewById(R.id.sajal)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.faded)).setText(prefs.getString("haze", ""));

        findViewById(R.id.unanswered).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("bowie", emptyText));
            }
        });

        ((TextView) findViewById(R.id.pictured)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.legally)).setText(prefs.getString("treatment", ""));

        findViewById(R.id.lifestyles).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("ravinandan", emptyText));
            }
        });

        ((TextView) findViewById(R.id.earns)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.horn)).setText(prefs.getString("insulated", ""));

        findViewById(R.id.signed).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("myanmar", emptyText));
            }
        });

        ((TextView) findViewById(R.id.christ)).setText(prefs.getString("vioxx", ""));
        ((TextView) findViewById(R.id.ferguson)).setText(prefs.getString("pumped", ""));

        findViewById(R.id.haadiya).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                kaushal(scenery.this, prefs.getString("clutch", emptyText));
            }
        });

        // Paints the root layout black after every entry has been filled.
        this.findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);

        final Gson gson = new Gson();

        // A missing "against" reads as an empty record, so the gate below gets a record of zeros.
        SettingsRecord setting = gson.fromJson(prefs.getString("against", "{}"), SettingsRecord.class);
        if (setting.chef41 == null)
        {
            setting.chef41 = "";
        }

        // alkaline.loadSettings runs before the gate calls below, as in eval.
        alkaline.loadSettings(this);

        // chef41 gives the show and click limits, the tickboxes arguments, the ad type, the unit
        // id and the countdown used below.
        aided details = new aided(setting.chef41);

        // Same ad gate as in eval, keyed by openingPlacement and the chef41 settings.
        if (alkaline.unsure(this, openingPlacement) < details.maxShowsPerDay && alkaline.accountant(this, openingPlacement) < details.maxClicksPerDay && this.prefs.getLong("yadavesvara", 0) < 1 && this.prefs.getBoolean("wherein", false) && alkaline.tickboxes(this, openingPlacement, details.showAfter, details.period, details.cap))
        {
            alkaline.setAdType(details.adType);
            alkaline.lakewood(details.adUnitId, this, details.countdownMs, openingPlacement);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every activity result is passed straight to alkaline.joints.
        alkaline.joints(requestCode, resultCode, data);
    }

    // Opens the link in the target app if it can handle it, otherwise through the fallback URL.
    public void kaushal(final Context context, final String packageName)
    {
        // The URL is the "pacific" prefix joined directly to the package name read at click time.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + packageName));
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        boolean launched = false;

        // Only a resolver from targetPackage is used. The first match is launched explicitly with
        // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP, and the loop stops there.
        for (final ResolveInfo resolveInf : resolveInfo)
        {
            if (resolveInf.activityInfo.applicationInfo.packageName.equals(targetPackage))
            {
                final ComponentName component = new ComponentName(resolveInf.activityInfo.applicationInfo.packageName,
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
        // With no matching resolver, including an empty list, the "pillow" fallback URL is opened
        // instead.
        if (!launched)
        {
            final Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl + packageName));
            context.startActivity(fallbackIntent);
        }
    }
}
