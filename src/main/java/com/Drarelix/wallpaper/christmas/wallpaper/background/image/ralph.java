/*
 * Shows a full-screen, title-less page with a single centred white message. When given a positive
 * duration, it finishes itself after that many milliseconds with RESULT_OK. The duration and text
 * come from the "wales" and "above" extras. On create it copies the "kaustubh" value into "smith",
 * and eval.onResume reads that value as its countdownMarker, so eval stays open when the user
 * returns.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ralph extends Activity
{
    SharedPreferences prefs;
    long durationMs;
    String messageText;
    Bundle extras;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // Without extras no timer is set, so the screen stays until it is closed. A missing
        // "wales" extra also reads as 0 and has the same effect.
        if (extras == null)
        {
            durationMs = 0;
            messageText = "";
        }
        else
        {
            durationMs = extras.getLong("wales");
            messageText = extras.getString("above");
        }

        prefs = this.getSharedPreferences("hundreds", Context.MODE_PRIVATE);

        // Names the single extra placed in the result Intent.
        resultKey = prefs.getString("calculated", "");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("smith", prefs.getString("kaustubh", ""));
        editor.apply();

        // Must be called before setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final RelativeLayout layout = new RelativeLayout(this);
        final TextView textView = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        textView.setText(messageText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layout.addView(textView, params);
        setContentView(layout);

        if (durationMs > 0)
        {
            // The interval equals the total, so there is no periodic work. For example, "wales" =
            // 3000 finishes about three seconds after start.
            timer = new CountDownTimer(durationMs, durationMs)
            {
                @Override
                public void onFinish()
                {
                    final Intent data = new Intent();
                    // The result carries one extra with an empty value, keyed by the "calculated"
                    // preference.
                    data.putExtra(resultKey, "");
                    setResult(RESULT_OK, data);
                    finish();
                }

                @Override
                public void onTick(final long millisUntilFinished)
                {
                }
            };

            timer.start();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Stops a countdown that is still running, so it does not outlive the screen.
        if (timer != null)
        {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
