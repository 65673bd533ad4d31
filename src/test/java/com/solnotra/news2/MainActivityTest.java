/*
 * Drives MainActivity under Robolectric with native graphics, moving its sliders and reading the
 * header text to check the prompts, the total score, the crosses drawn over the inactive
 * saturation scale, reset, values kept across a relaunch and the full-version link. launch runs
 * before each test, so each test starts from a freshly set-up, focused activity held in controller
 * and activity. BARS and PROGRESS are parallel arrays: entry n of PROGRESS is the slider position
 * for bar BARS[n]. The band test instead writes values straight into the "myprefs" preferences
 * while the activity is paused and reads the header after resuming.
 */
package com.solnotra.news2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The order matters: enterAllBut and the prompt test index PROGRESS with the same n.
     */
    static final int[] BARS = {R.id.respiratoryRateSeekbar, R.id.saturationScale1SeekBar, R.id.saturationScale2SeekBar,
            R.id.supplementalOxygenSeekBar, R.id.systolicBloodPressureSeekbar, R.id.heartRateSeekBar,
            R.id.neurologicalSeekbar, R.id.tempSeekbar};

    // Slider positions giving respiratory rate 22 (2 points), SpO2 94 on scale 1 (1), oxygen given (2),
    // systolic 148 (0), heart rate 118 (2), consciousness C,V,P,U (3) and 37.0 degrees (0): 10 points
    static final int[] PROGRESS = {22, 49, 0, 30, 100, 112, 20, 200};

    /**
     * Kept so tests can change focus and run the pause, stop and destroy steps themselves.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Starts the window focused; a later test drops and restores focus to show the score and
        // crosses stay put.
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    SeekBar bar(int id) {
        return activity.findViewById(id);
    }

    String header() {
        return ((TextView) activity.findViewById(R.id.headerText)).getText().toString();
    }

    void enterAllBut(int leftOut) {
        // Positions of 0 are skipped, so saturation scale 2 is never moved here and scale 1 stays
        // the active one. Passing View.NO_ID leaves out no bar, since it matches no bar id.
        for (int n = 0; n < BARS.length; n++) if (PROGRESS[n] > 0 && BARS[n] != leftOut) bar(BARS[n]).setProgress(PROGRESS[n]);
    }

    // A point on the cross that AxisDrawer draws over an inactive scale, clear of its ticks and labels
    boolean crossedOut(int id) {
        SeekBar bar = bar(id);
        Bitmap bitmap = ((BitmapDrawable) bar.getBackground()).getBitmap();
        int trackWidth = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        int height = bar.getHeight();
        // Three-eighths of the way along the track, measured from the left padding.
        float x = bar.getPaddingLeft() + 0.375f * trackWidth;
        // Three-eighths of the way down the band between a quarter of the height from the top and
        // from the bottom. For a height of 100: 25 + 0.375 × 50 = 43.75, rounded to row 44.
        float y = height / 4 + 0.375f * (height - height / 4 - height / 4);
        // Only pure black counts as the cross.
        return bitmap.getPixel(Math.round(x), Math.round(y)) == Color.BLACK;
    }

    @Test
    public void launchAsksForRespiratoryRateDrawsEachScaleAndPlacesTheBanner() {
        assertEquals("Enter respiratory rate", header());
        for (int id : BARS) {
            SeekBar bar = bar(id);
            // Each scale is a bitmap background sized exactly to its bar, with a fixed colour one
            // pixel in from the left at mid-height.
            Bitmap scale = ((BitmapDrawable) bar.getBackground()).getBitmap();
            assertEquals(bar.getWidth(), scale.getWidth());
            assertEquals(bar.getHeight(), scale.getHeight());
            assertEquals(Color.parseColor("#dd9b8d"), scale.getPixel(1, bar.getHeight() / 2));
        }
        // At launch scale 1 is the active saturation scale, so only scale 2 is crossed out.
        assertTrue(crossedOut(R.id.saturationScale2SeekBar));
        assertFalse(crossedOut(R.id.saturationScale1SeekBar));
        View banner = activity.findViewById(R.id.adView);
        assertTrue(banner.isShown());
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void eachSliderAsksForTheNextValueThenTheScoreShows() {
        String[] prompts = {"Enter saturation", "Enter supplemental oxygen", "Enter blood pressure",
                "Enter heart rate", "Enter neurological evaluation", "Enter temperature", "NEWS2 Score: 10"};
        // Index 2, saturation scale 2, is skipped: the scale 1 reading alone satisfies the
        // saturation prompt. After the last slider the prompts give way to the total from the
        // PROGRESS comment.
        int[] order = {0, 1, 3, 4, 5, 6, 7};
        for (int n = 0; n < order.length; n++) {
            bar(BARS[order[n]]).setProgress(PROGRESS[order[n]]);
            assertEquals(prompts[n], header());
        }
    }

    @Test
    public void aValueLeftOutKeepsItsPrompt() {
        // Every other value is entered, yet the header still asks for oxygen.
        enterAllBut(R.id.supplementalOxygenSeekBar);
        assertEquals("Enter supplemental oxygen", header());
    }

    @Test
    public void theSaturationSliderLastMovedSetsTheScale() {
        enterAllBut(View.NO_ID);
        assertEquals("NEWS2 Score: 10", header());

        // The scale 2 slider, moved last, takes over scoring: 10 − 1 (scale 1) + 3 (scale 2) = 12.
        bar(R.id.saturationScale2SeekBar).setProgress(10); // 83.8 on scale 2: 3 points
        assertEquals("NEWS2 Score: 12", header());
        // Losing focus changes neither the score nor which scale is crossed out.
        controller.windowFocusChanged(false);
        assertEquals("NEWS2 Score: 12", header());
        assertTrue(crossedOut(R.id.saturationScale1SeekBar));
        assertFalse(crossedOut(R.id.saturationScale2SeekBar));

        // Moving scale 1 again switches back: 12 − 3 + 1 = 10.
        bar(R.id.saturationScale1SeekBar).setProgress(50); // 94.1 on scale 1: 1 point
        assertEquals("NEWS2 Score: 10", header());
        controller.windowFocusChanged(true);
        assertEquals("NEWS2 Score: 10", header());
        assertFalse(crossedOut(R.id.saturationScale1SeekBar));
        assertTrue(crossedOut(R.id.saturationScale2SeekBar));
    }

    @Test
    public void resetClearsEveryValueAndRedrawsTheScales() {
        enterAllBut(View.NO_ID);
        Drawable[] before = new Drawable[BARS.length];
        // Kept so the test can check that reset gives every bar a new background object.
        for (int n = 0; n < BARS.length; n++) before[n] = bar(BARS[n]).getBackground();

        activity.findViewById(R.id.resetButton).performClick();

        assertEquals("Enter respiratory rate", header());
        for (int n = 0; n < BARS.length; n++) assertNotSame(before[n], bar(BARS[n]).getBackground());
        SharedPreferences saved = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        for (String key : new String[] {"currentRespiratoryRateValue", "currentSaturationScale1Value",
                "currentSaturationScale2Value", "currentSupplementalOxygenValue", "currentSystolicBloodPressureValue",
                "currentHeartRateValue", "currentNeurologicalValue", "currentTempValue"}) {
            // The default of 0 differs from the expected −1, so a key that reset left unwritten
            // fails too.
            assertEquals(key, -1f, saved.getFloat(key, 0), 0);
        }
    }

    @Test
    public void valuesEnteredAreThereAfterARelaunch() {
        enterAllBut(View.NO_ID);
        // Tears the activity down fully; launch then builds a new one that gets its values only
        // from what was saved.
        controller.pause().stop().destroy();

        launch();
        assertEquals("NEWS2 Score: 10", header());
    }

    @Test
    public void fullVersionOpensItsStorePage() {
        View resetButton = activity.findViewById(R.id.resetButton);
        ((ViewGroup) resetButton.getParent()).getChildAt(1).performClick();

        // The click must start a view intent whose data is the store page for the full-version
        // package.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solnotra.news2fullversion",
                intent.getDataString());
    }

    // Each vital sign at the lower edge of each band, the others held where they score 0; a fourth entry gives oxygen
    @Test
    public void scoreFollowsTheBandsOfEachVitalSign() {
        // Each case holds the preference key, its value, the expected total and, optionally, an
        // oxygen value. The baseline sets the other signs to 15, 97, 120, 70, 0 and 37, which
        // score 0 together. Example: scale 2 at 96 with oxygen 20 scores 2 for saturation plus 2
        // for oxygen, 4 in all, while 96 on scale 2 without oxygen scores 0.
        Object[][] cases = {
                {"currentRespiratoryRateValue", 8f, 3}, {"currentRespiratoryRateValue", 9f, 1},
                {"currentRespiratoryRateValue", 12f, 0}, {"currentRespiratoryRateValue", 21f, 2},
                {"currentRespiratoryRateValue", 25f, 3},
                {"currentSaturationScale1Value", 91f, 3}, {"currentSaturationScale1Value", 92f, 2},
                {"currentSaturationScale1Value", 94f, 1}, {"currentSaturationScale1Value", 96f, 0},
                {"currentSaturationScale2Value", 83f, 3}, {"currentSaturationScale2Value", 84f, 2},
                {"currentSaturationScale2Value", 86f, 1}, {"currentSaturationScale2Value", 88f, 0},
                {"currentSaturationScale2Value", 94f, 0}, {"currentSaturationScale2Value", 98f, 0},
                {"currentSaturationScale2Value", 94f, 1 + 2, 20f}, {"currentSaturationScale2Value", 96f, 2 + 2, 20f},
                {"currentSaturationScale2Value", 98f, 3 + 2, 20f},
                {"currentSupplementalOxygenValue", 19f, 0}, {"currentSupplementalOxygenValue", 20f, 2},
                {"currentSystolicBloodPressureValue", 90f, 3}, {"currentSystolicBloodPressureValue", 91f, 2},
                {"currentSystolicBloodPressureValue", 101f, 1}, {"currentSystolicBloodPressureValue", 111f, 0},
                {"currentSystolicBloodPressureValue", 220f, 3},
                {"currentHeartRateValue", 40f, 3}, {"currentHeartRateValue", 41f, 1},
                {"currentHeartRateValue", 51f, 0}, {"currentHeartRateValue", 91f, 1},
                {"currentHeartRateValue", 111f, 2}, {"currentHeartRateValue", 131f, 3},
                {"currentNeurologicalValue", 9f, 0}, {"currentNeurologicalValue", 10f, 3},
                {"currentTempValue", 35f, 3}, {"currentTempValue", 35.1f, 1}, {"currentTempValue", 36.1f, 0},
                {"currentTempValue", 38.1f, 1}, {"currentTempValue", 39.1f, 2},
        };
        for (Object[] c : cases) {
            // The flag picks which saturation scale is stored as active, so the value under test
            // is the one scored.
            boolean scale2 = c[0].equals("currentSaturationScale2Value");
            controller.pause();
            // Written while paused and with commit, so the values are on disk before resume.
            activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                    .putFloat("currentRespiratoryRateValue", 15).putFloat("currentSaturationScale1Value", 97)
                    .putFloat("currentSupplementalOxygenValue", c.length > 3 ? (Float) c[3] : 0).putFloat("currentSystolicBloodPressureValue", 120)
                    .putFloat("currentHeartRateValue", 70).putFloat("currentNeurologicalValue", 0)
                    .putFloat("currentTempValue", 37)
                    .putBoolean("saturationScale1Active", !scale2).putBoolean("saturationScale2Active", scale2)
                    .putFloat((String) c[0], (Float) c[1]).commit();
            // After resume the header must show the total for the values just written.
            controller.resume();
            // The message names the key and value of a failing case.
            assertEquals(c[0] + " " + c[1], "NEWS2 Score: " + c[2], header());
        }
    }
}
