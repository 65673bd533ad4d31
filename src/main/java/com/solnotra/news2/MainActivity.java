/*
 * Turns eight slider inputs into a NEWS2 score shown in a header line, and keeps the inputs in
 * shared preferences across restarts. Each setup method builds an AxisValues scale of labelled
 * ticks and sets the slider's maximum from it. It then installs a listener that maps progress back
 * to a reading through an AxisDrawer, stores it in a Float field, saves, and refreshes the header
 * through buildStatusText. That method either prompts for the first missing input or shows
 * computeNews2Score. The two SpO₂ sliders are exclusive: moving one marks it active and redraws
 * the other in its default look.
 */
package com.solnotra.news2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import axis.AxisDrawer;
import axis.AxisValues;

/**
 * No slider gets its scale, maximum or listener in onCreate; that happens only when the window
 * focus changes or the reset handler runs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shows either a prompt for the first missing input or the total score. It is found in
     * onCreate and written by onResume, onWindowFocusChanged, reset and every slider listener.
     */
    TextView headerText;

    //Sliders
    SeekBar respiratoryRateSeekBar;
    /**
     * Two SpO₂ sliders for the same reading on different bands; only the one named by the active
     * flags below feeds the score.
     */
    SeekBar saturationScale1SeekBar;
    SeekBar saturationScale2SeekBar;
    SeekBar supplementalOxygenSeekBar;
    SeekBar systolicBloodPressureSeekBar;
    SeekBar heartRateSeekBar;
    SeekBar neurologicalSeekBar;
    SeekBar tempSeekBar;

    /**
     * Tick positions and labels for each slider, rebuilt on every setup call. The slider's maximum
     * is taken from the scale's getMaxValue, and the drawer uses the scale to map progress back to
     * a reading.
     */
    AxisValues respiratoryRateScale;
    AxisValues saturationScale1Scale;
    AxisValues saturationScale2Scale;
    AxisValues supplementalOxygenScale;
    AxisValues systolicBloodPressureScale;
    AxisValues heartRateScale;
    AxisValues neurologicalScale;
    AxisValues tempScale;

    /**
     * Current readings, boxed so savePreferences can skip a null one. Temperature is held in
     * degrees, while its slider and scale work in tenths.
     */
    Float respiratoryRate;
    Float saturationScale1Value;
    Float saturationScale2Value;
    Float supplementalOxygen;
    Float systolicBloodPressure;
    Float heartRate;
    Float neurologicalValue;
    Float temperature;

    /**
     * Each saturation listener sets one flag true and the other false. computeNews2Score reads
     * only saturationScale1Active and takes scale 2 whenever it is false. Both flags are
     * persisted, and they default to scale 1.
     */
    boolean saturationScale1Active = true;
    boolean saturationScale2Active = false;

    /**
     * Re-fetched from the same "myprefs" file at each load and save, so nothing has to set it
     * beforehand.
     */
    private SharedPreferences preferences;

    /**
     * Titles passed as the last argument of every render call for their slider.
     */
    String respiratoryRateLabel = "Respiratory Rate - breaths per minute";
    String saturationScale1Label = "SpO₂ (%) Scale 1";
    String saturationScale2Label = "SpO₂ (%) Scale 2 - Use if target 88-92%";
    String supplementalOxygenLabel = "Supplemental O₂";
    String systolicBloodPressureLabel = "Systolic Blood Pressure (mmHg)";
    String heartRateLabel = "Heart Rate - beats per minute";
    String neurologicalLabel = "Consciousness";
    String temperatureLabel = "Temperature (℃/℉)";

    /**
     * Sums seven sub-scores from the current fields. Each block starts at 0 and applies threshold
     * tests whose ranges don't overlap, so at most one test sets each part. The highest total is
     * 3+3+3+3+2+3+3 = 20. Callers must only call it once every input is entered, which
     * buildStatusText ensures.
     */
    private int computeNews2Score(){

        //Calculate respiratoryRate
        int respiratoryRateScore = 0;
        // Example: 22 breaths fails the ≥25 test and passes 21–25, giving 2. Readings below 9 and
        // readings at or above 25 both give 3.
        if (respiratoryRate>=25) respiratoryRateScore = 3;
        if (respiratoryRate<25 && respiratoryRate>=21) respiratoryRateScore = 2;
        if (respiratoryRate<21 && respiratoryRate>=12) respiratoryRateScore = 0;
        if (respiratoryRate<12 && respiratoryRate>=9) respiratoryRateScore = 1;
        if (respiratoryRate<9) respiratoryRateScore = 3;

        // The oxygen slider runs from No at 0 to Yes at 20, so any position from the Yes tick up
        // counts as oxygen given. This flag drives both the oxygen points and the upper scale 2
        // bands.
        boolean supplementalOxygenAdministered = supplementalOxygen >= 20;

        //Calculate saturation
        int saturationScore=0;
        // Scale 1 reads only the scale 1 value; for example, 93 passes the 92–94 test and scores
        // 2.
        if (saturationScale1Active) {
            saturationScore = 0;
            if (saturationScale1Value < 92) saturationScore = 3;
            if (saturationScale1Value < 94 && saturationScale1Value >= 92) saturationScore = 2;
            if (saturationScale1Value < 96 && saturationScale1Value >= 94) saturationScore = 1;
            if (saturationScale1Value >= 96) saturationScore = 0;
        } else { //saturationScale2Active
            // Scale 2 scores readings below 88 the same way on air or oxygen, and 88 up to 94
            // scores 0. Higher bands score only when oxygen is given: 95 on oxygen gives 1, 95 on
            // air stays 0 because no test matches, and 98 or more on oxygen gives 3.
            saturationScore = 0;
            if (saturationScale2Value < 84) saturationScore = 3;
            if (saturationScale2Value < 86 && saturationScale2Value >= 84) saturationScore = 2;
            if (saturationScale2Value < 88 && saturationScale2Value >= 86) saturationScore = 1;
            if (saturationScale2Value < 94 && saturationScale2Value >= 88) saturationScore = 0;
            if (supplementalOxygenAdministered && saturationScale2Value < 96 && saturationScale2Value >= 94) saturationScore = 1;
            if (supplementalOxygenAdministered && saturationScale2Value < 98 && saturationScale2Value >= 96) saturationScore = 2;
            if (supplementalOxygenAdministered && saturationScale2Value >= 98) saturationScore = 3;
        }

        // Calculate  supplemental oxygen
        int supplementalOxygenScore = 0;
        // Any oxygen adds a flat 2 points, on top of whatever the scale 2 bands add.
        if (supplementalOxygenAdministered) supplementalOxygenScore = 2;

        int heartRateScore=0;
        // Example: 45 bpm passes only the 41–51 test and scores 1. Both 131 or more and 40 or less
        // give 3.
        if (heartRate >= 131) heartRateScore = 3;
        if (heartRate >= 111 && heartRate < 131) heartRateScore = 2;
        if (heartRate >= 91 && heartRate < 111) heartRateScore = 1;
        if (heartRate >= 51 && heartRate < 91) heartRateScore = 0;
        if (heartRate >= 41 && heartRate < 51) heartRateScore = 1;
        if (heartRate < 41) heartRateScore = 3;

        int systolicBloodPressureScore=0;
        // Systolic pressure from 111 up to 220 scores 0. For example, 105 scores 1 and 95 scores
        // 2, while 90 or less and 220 or more both score 3.
        if (systolicBloodPressure >= 220) systolicBloodPressureScore = 3;
        if (systolicBloodPressure >= 111 && systolicBloodPressure < 220) systolicBloodPressureScore = 0;
        if (systolicBloodPressure >= 101 && systolicBloodPressure < 111) systolicBloodPressureScore = 1;
        if (systolicBloodPressure >= 91 && systolicBloodPressure < 101) systolicBloodPressureScore = 2;
        if (systolicBloodPressure < 91) systolicBloodPressureScore = 3;


        int temperatureScore=0;
        // Temperature is compared in degrees against float literals. For example, 38.5 passes
        // 38.1–39.1 and scores 1, while anything under 35.1 scores 3, one more than the top band.
        if (temperature >= 39.1f) temperatureScore =2;
        if (temperature >= 38.1f && temperature < 39.1f) temperatureScore = 1;
        if (temperature >= 36.1f && temperature < 38.1f) temperatureScore = 0;
        if (temperature >= 35.1f && temperature < 36.1f) temperatureScore = 1;
        if (temperature < 35.1f) temperatureScore = 3;

        // Calculate neurological score
        // Interesting : default position for seekbar is 0 and means that this is the first score so 0 points
        int neurologicalScore=0;
        // The consciousness slider has A at 0 and C,V,P,U at 10, so any position from 10 up scores
        // 3 and anything below scores 0.
        if (neurologicalValue >= 10) neurologicalScore = 3;
        if (neurologicalValue < 10) neurologicalScore = 0;

        int totalScore = respiratoryRateScore + saturationScore + heartRateScore + systolicBloodPressureScore +
                supplementalOxygenScore + temperatureScore + neurologicalScore;

        return totalScore;
    }


    /**
     * Checks the inputs in a fixed order and returns a prompt for the first one still at -1, so
     * the score is only computed once every input has a value. Saturation counts as entered when
     * either of the two saturation values is set.
     */
    private String buildStatusText(){

        // Each Float unboxes here, so the fields must be non-null. onCreate sets every one before
        // any caller of this method can run.
        if (respiratoryRate==-1){
            return "Enter respiratory rate";
        } else if ((saturationScale1Value ==-1) && (saturationScale2Value ==-1)){
            return "Enter saturation";
        } else if (supplementalOxygen ==-1){
            return "Enter supplemental oxygen";
        } else if (systolicBloodPressure ==-1){
            return "Enter blood pressure";
        } else if (heartRate ==-1){
            return "Enter heart rate";
        } else if (neurologicalValue ==-1){
            return "Enter neurological evaluation";
        } else if (temperature ==-1){
            return "Enter temperature";
        }

        // Reached only when no checked field is -1.
        return "NEWS2 Score: " + computeNews2Score();
    }

    /**
     * Builds the heart rate scale, whose end ticks at 30 and 140 carry the ≤40 and ≥131 labels. It
     * wires the slider so each move updates heartRate, saves and refreshes the header, and it ends
     * by drawing the stored value.
     */
    private void setupHeartRate(){
        //HeartRate (pulse)
        heartRateScale = new AxisValues();
        heartRateScale.addValueWithLabel(30,"≤40");
        heartRateScale.addValueWithLabel(41,"41");
        heartRateScale.addValueWithLabel(51,"51");
        heartRateScale.addValueWithLabel(91,"91");
        heartRateScale.addValueWithLabel(111,"111");
        heartRateScale.addValueWithLabel(131,"131");
        heartRateScale.addValueWithLabel(140,"≥131");

        // Progress runs from 0 to this maximum; the listener turns it into a fraction before
        // mapping it onto the drawer's range.
        heartRateSeekBar.setMax((int)heartRateScale.getMaxValue());

        // Declared final so the anonymous listener can capture it. Its axis values are set after
        // the listener is installed but before the first render below.
        final AxisDrawer drawer = new AxisDrawer();

        heartRateSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if the drawer spans 30 to 140 and the slider maximum is 140,
                        // progress 70 gives 0.5, and 30 + 0.5 × 110 = 85 bpm, which scores 0.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);

                        // Saved at once because onWindowFocusChanged reloads every reading from
                        // preferences, and an unsaved value would be replaced on the next focus
                        // change.
                        heartRate = new Float(value);
                        savePreferences();

                        // Redraws the slider background at the new value, then recomputes the
                        // header from all fields.
                        heartRateSeekBar.setBackground(drawer.renderWithValue(heartRateSeekBar, getResources(), heartRate,heartRateLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        // Gives the drawer its axis before the first render and before any progress reaches the
        // listener, which reads the drawer's range.
        drawer.setAxisValues(heartRateScale);
        // Draws the value loaded from preferences, which is -1 when nothing was entered.
        heartRateSeekBar.setBackground(drawer.renderWithValue(heartRateSeekBar,getResources(), heartRate, heartRateLabel));
    }

    /**
     * Uses the same wiring as heart rate for the consciousness slider. The 0 and 10 ticks carry
     * the A and C,V,P,U labels that computeNews2Score splits at 10.
     */
    private void setupNeurological(){
        //Neurological Score
        neurologicalScale = new AxisValues();
        neurologicalScale.addValueWithLabels(0, "A","   Alert");
        neurologicalScale.addValueWithAllLabels(10, "C,V,P,U","  C is score for NEW onset of confusion","  V, P, U is Unresponsive or reacting to voice or pain");
        neurologicalScale.addValueWithLabel(40,"");

        neurologicalSeekBar.setMax((int)neurologicalScale.getMaxValue());

        final AxisDrawer drawer = new AxisDrawer();

        neurologicalSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if the drawer spans 0 to 40 and the slider maximum is 40,
                        // progress 10 gives exactly 10, the lowest value that scores 3.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);

                        neurologicalValue = new Float(value);
                        savePreferences();

                        neurologicalSeekBar.setBackground(drawer.renderWithValue(neurologicalSeekBar, getResources(), neurologicalValue,neurologicalLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        drawer.setAxisValues(neurologicalScale);
        neurologicalSeekBar.setBackground(drawer.renderWithValue(neurologicalSeekBar,getResources(), neurologicalValue, neurologicalLabel));

    }

    /**
     * Uses the same pattern for breathing rate. The ticks at 9, 12, 21 and 25 are the band edges
     * tested in computeNews2Score, and the 30 tick carries the ≥25 label at the slider's end.
     */
    private void setupRespiratoryRate(){

        //RespirationRate
        respiratoryRateScale = new AxisValues();
        respiratoryRateScale.addValueWithLabel(0,"0");
        respiratoryRateScale.addValueWithLabel(9,"9");
        respiratoryRateScale.addValueWithLabel(12,"12");
        respiratoryRateScale.addValueWithLabel(21,"21");
        respiratoryRateScale.addValueWithLabel(25,"25");
        respiratoryRateScale.addValueWithLabel(30,"≥25");

        respiratoryRateSeekBar.setMax((int)respiratoryRateScale.getMaxValue());

        final AxisDrawer drawer = new AxisDrawer();

        respiratoryRateSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if the drawer spans 0 to 30 and the slider maximum is 30,
                        // progress 22 maps to 22 breaths, because the range starts at 0. That
                        // reading scores 2.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);

                        respiratoryRate = new Float(value);
                        savePreferences();

                        respiratoryRateSeekBar.setBackground(drawer.renderWithValue(respiratoryRateSeekBar, getResources(), respiratoryRate,respiratoryRateLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        drawer.setAxisValues(respiratoryRateScale);
        respiratoryRateSeekBar.setBackground(drawer.renderWithValue(respiratoryRateSeekBar,getResources(), respiratoryRate, respiratoryRateLabel));

    }

    /**
     * Builds both SpO₂ scales and two drawers, installs the scale 1 listener, and draws both
     * sliders so the active scale shows its value and the other its default look. Scale 2's
     * maximum is also set here, so that slider has its range before setupSaturationScale2 runs.
     */
    private void setupSaturationScale1(){
        // SaturationScale1
        saturationScale1Scale = new AxisValues();
        // The ticks at 92, 94 and 96 are the scale 1 band edges tested in computeNews2Score; 90
        // and 98 are the end ticks labelled ≤91 and >=96.
        saturationScale1Scale.addValueWithLabel(90,"≤91");
        saturationScale1Scale.addValueWithLabel(92,"92");
        saturationScale1Scale.addValueWithLabel(94,"94");
        saturationScale1Scale.addValueWithLabel(96,"96");
        saturationScale1Scale.addValueWithLabel(98,">=96");

        saturationScale1SeekBar.setMax((int)saturationScale1Scale.getMaxValue());

        // SaturationScale2
        saturationScale2Scale = new AxisValues();
        // From 92 up, the scale 2 ticks carry extra labels that separate the on-air and on-oxygen
        // bands, matching the split in computeNews2Score.
        saturationScale2Scale.addValueWithLabel(82,"≤83");
        saturationScale2Scale.addValueWithLabel(84,"84");
        saturationScale2Scale.addValueWithLabel(86,"86");
        saturationScale2Scale.addValueWithLabel(88,"88");
        saturationScale2Scale.addValueWithAllLabels(92,"93",">=93", "on air");
        saturationScale2Scale.addValueWithAllLabels(94,"","93-94","on O₂");
        saturationScale2Scale.addValueWithAllLabels(96,"","95-96","on O₂");
        saturationScale2Scale.addValueWithAllLabels(98,"",">=97","on O₂");
        saturationScale2Scale.addValue(100);

        saturationScale2SeekBar.setMax((int)saturationScale2Scale.getMaxValue());

        // One drawer per scale; the listener captures both, so moving one slider can repaint the
        // other.
        final AxisDrawer drawer1 = new AxisDrawer();
        drawer1.setAxisValues(saturationScale1Scale);
        final AxisDrawer drawer2 = new AxisDrawer();
        drawer2.setAxisValues(saturationScale2Scale);

        saturationScale1SeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if drawer1 spans 90 to 98 and the slider maximum is 98,
                        // progress 49 gives 0.5, and 90 + 0.5 × 8 = 94, which scores 1.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer1.getMinValue();
                        float max = drawer1.getMaxValue();

                        float value = min + percentage * (max - min);

                        saturationScale1Value = new Float(value);

                        saturationScale1SeekBar.setBackground(drawer1.renderWithValue(saturationScale1SeekBar, getResources(), saturationScale1Value,saturationScale1Label));

                        // The other slider is drawn with renderDefault, as the inactive scale,
                        // still passing its stored value.
                        drawer2.setAxisValues(saturationScale2Scale);
                        saturationScale2SeekBar.setBackground(drawer2.renderDefault(saturationScale2SeekBar, getResources(), saturationScale2Value,saturationScale2Label));

                        // The flags are flipped before saving, so the stored flags name the slider
                        // just moved and the header scores with this scale.
                        saturationScale1Active= true;
                        saturationScale2Active= false;
                        savePreferences();
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        // The first draw follows the loaded flags: the active slider shows its value and the other
        // shows the default look.
        if (saturationScale1Active){
            drawer2.setAxisValues(saturationScale2Scale);
            saturationScale2SeekBar.setBackground(drawer2.renderDefault(saturationScale2SeekBar, getResources(), saturationScale2Value,saturationScale2Label));
            drawer1.setAxisValues(saturationScale1Scale);
            saturationScale1SeekBar.setBackground(drawer1.renderWithValue(saturationScale1SeekBar, getResources(), saturationScale1Value,saturationScale1Label));
        } else{
            drawer1.setAxisValues(saturationScale1Scale);
            saturationScale1SeekBar.setBackground(drawer1.renderDefault(saturationScale1SeekBar, getResources(), saturationScale1Value,saturationScale1Label));
            drawer2.setAxisValues(saturationScale2Scale);
            saturationScale2SeekBar.setBackground(drawer2.renderWithValue(saturationScale2SeekBar, getResources(),saturationScale2Value,saturationScale2Label));
        }
    }

    /**
     * Rebuilds scale 2 with the same ticks as setupSaturationScale1 and installs the scale 2
     * listener. Both callers run it right after setupSaturationScale1, which builds the
     * saturationScale1Scale passed to drawer1 here.
     */
    private void setupSaturationScale2(){

        saturationScale2Scale = new AxisValues();
        saturationScale2Scale.addValueWithLabel(82,"≤83");
        saturationScale2Scale.addValueWithLabel(84,"84");
        saturationScale2Scale.addValueWithLabel(86,"86");
        saturationScale2Scale.addValueWithLabel(88,"88");
        saturationScale2Scale.addValueWithAllLabels(92,"93",">=93", "on air");
        saturationScale2Scale.addValueWithAllLabels(94,"","93-94","on O₂");
        saturationScale2Scale.addValueWithAllLabels(96,"","95-96","on O₂");
        saturationScale2Scale.addValueWithAllLabels(98,"",">=97","on O₂");
        saturationScale2Scale.addValue(100);

        saturationScale2SeekBar.setMax((int)saturationScale2Scale.getMaxValue());

        final AxisDrawer drawer1 = new AxisDrawer();
        drawer1.setAxisValues(saturationScale1Scale);
        final AxisDrawer drawer2 = new AxisDrawer();
        drawer2.setAxisValues(saturationScale2Scale);

        saturationScale2SeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Same mapping as scale 1, but over drawer2's range.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer2.getMinValue();
                        float max = drawer2.getMaxValue();

                        float value = min + percentage * (max - min);

                        // Example: if drawer2 spans 82 to 100 and the slider maximum is 100,
                        // progress 50 gives 82 + 0.5 × 18 = 91, which scores 0 on this scale.
                        saturationScale2Value = new Float(value);

                        saturationScale2SeekBar.setBackground(drawer2.renderWithValue(saturationScale2SeekBar,getResources(), saturationScale2Value,saturationScale2Label));

                        drawer1.setAxisValues(saturationScale1Scale);
                        saturationScale1SeekBar.setBackground(drawer1.renderDefault(saturationScale1SeekBar, getResources(), saturationScale1Value,saturationScale1Label));
                        // Marks scale 2 active before saving, so computeNews2Score now takes its
                        // else branch.
                        saturationScale1Active= false;
                        saturationScale2Active= true;
                        savePreferences();
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        // Redraws only when scale 2 is active; otherwise the drawing just done by
        // setupSaturationScale1 stands.
        if (saturationScale2Active) {
            drawer1.setAxisValues(saturationScale1Scale);
            saturationScale1SeekBar.setBackground(drawer1.renderDefault(saturationScale1SeekBar, getResources(), saturationScale1Value,saturationScale1Label));
            drawer2.setAxisValues(saturationScale2Scale);
            saturationScale2SeekBar.setBackground(drawer2.renderWithValue(saturationScale2SeekBar, getResources(), saturationScale2Value,saturationScale2Label));
        }
    }

    /**
     * Wires the oxygen slider like the others. The stored value is whatever float the position
     * maps to, and only the 20 threshold in computeNews2Score turns it into yes or no.
     */
    private void setupSupplementalOxygen(){
        //Supplemental Oxygen
        supplementalOxygenScale = new AxisValues();
        supplementalOxygenScale.addValueWithLabels(0, "","  No");
        supplementalOxygenScale.addValueWithLabels(20,"","  Yes");
        supplementalOxygenScale.addValueWithLabel(40,"");

        supplementalOxygenSeekBar.setMax((int)supplementalOxygenScale.getMaxValue());

        final AxisDrawer drawer = new AxisDrawer();

        supplementalOxygenSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if the drawer spans 0 to 40 and the slider maximum is 40,
                        // progress 20 gives exactly 20, the lowest position that counts as oxygen
                        // given.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);

                        supplementalOxygen = new Float(value);
                        savePreferences();

                        supplementalOxygenSeekBar.setBackground(drawer.renderWithValue(supplementalOxygenSeekBar, getResources(), supplementalOxygen,supplementalOxygenLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        drawer.setAxisValues(supplementalOxygenScale);

        supplementalOxygenSeekBar.setBackground(drawer.renderWithValue(supplementalOxygenSeekBar,getResources(), supplementalOxygen,supplementalOxygenLabel));
    }

    /**
     * Uses the same wiring for systolic pressure. The 80 and 250 end ticks carry the ≤90 and ≥220
     * labels, and the inner ticks are the scoring edges.
     */
    private void setupSystolicBloodPressure(){

        //Systolic Blood Pressure
        systolicBloodPressureScale = new AxisValues();
        systolicBloodPressureScale.addValueWithLabel(80,"≤90");
        systolicBloodPressureScale.addValueWithLabel(91,"91");
        systolicBloodPressureScale.addValueWithLabel(101,"101");
        systolicBloodPressureScale.addValueWithLabel(111,"111");
        systolicBloodPressureScale.addValueWithLabel(220,"220");
        systolicBloodPressureScale.addValueWithLabel(250,"≥220");

        systolicBloodPressureSeekBar.setMax((int)systolicBloodPressureScale.getMaxValue());

        final AxisDrawer drawer = new AxisDrawer();

        systolicBloodPressureSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Example: if the drawer spans 80 to 250 and the slider maximum is 250,
                        // progress 125 gives 80 + 0.5 × 170 = 165, which scores 0.
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);

                        systolicBloodPressure = new Float(value);
                        savePreferences();

                        systolicBloodPressureSeekBar.setBackground(drawer.renderWithValue(systolicBloodPressureSeekBar, getResources(), systolicBloodPressure,systolicBloodPressureLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        drawer.setAxisValues(systolicBloodPressureScale);

        systolicBloodPressureSeekBar.setBackground(drawer.renderWithValue(systolicBloodPressureSeekBar,getResources(), systolicBloodPressure,systolicBloodPressureLabel));
    }

    /**
     * The field holds degrees while the slider works in tenths, so the listener divides by 10
     * before storing and every render multiplies by 10 to place the value on the scale.
     */
    private void setupTemperature(){
// Temperature, the scale holds tenths of a degree
        tempScale = new AxisValues();
        tempScale.addValueWithLabel(340,"≤35");
        tempScale.addValueWithLabel(351,"35.1℃");
        tempScale.addValueWithLabel(361,"36.1℃");
        tempScale.addValueWithLabel(381,"38.1℃");
        tempScale.addValueWithLabel(391,"39.1℃");
        tempScale.addValueWithLabel(400,"≥39.1");

        tempSeekBar.setMax((int)tempScale.getMaxValue());

        final AxisDrawer drawer = new AxisDrawer();

        tempSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        float percentage = (float) progress / seekBar.getMax();
                        float min = drawer.getMinValue();
                        float max = drawer.getMaxValue();

                        float value = min + percentage * (max - min);
                        // Example: if the drawer spans 340 to 400 and progress sits at half the
                        // maximum, value is 370, stored as 37.0 degrees, which scores 0.
                        value = value/10;

                        temperature = new Float(value);
                        savePreferences();

                        tempSeekBar.setBackground(drawer.renderWithValue(tempSeekBar, getResources(), temperature*10,temperatureLabel));
                        headerText.setText(buildStatusText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                }
        );

        drawer.setAxisValues(tempScale);

        tempSeekBar.setBackground(drawer.renderWithValue(tempSeekBar,getResources(), temperature*10,temperatureLabel));
    }

    /**
     * Reads each reading back with -1 as the default, so a key that was never saved leaves that
     * input unentered, and the flags default to scale 1. The keys must match those written by
     * savePreferences and read in onWindowFocusChanged.
     */
    private void loadPreferences() {

        //load previous values
        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        this.respiratoryRate = preferences.getFloat("currentRespiratoryRateValue", -1);
        saturationScale1Value = preferences.getFloat("currentSaturationScale1Value", -1);
        saturationScale2Value = preferences.getFloat("currentSaturationScale2Value", -1);
        supplementalOxygen = preferences.getFloat("currentSupplementalOxygenValue", -1);
        systolicBloodPressure = preferences.getFloat("currentSystolicBloodPressureValue", -1);
        heartRate = preferences.getFloat("currentHeartRateValue", -1);
        neurologicalValue = preferences.getFloat("currentNeurologicalValue", -1);
        temperature = preferences.getFloat("currentTempValue", -1);
        saturationScale1Active = preferences.getBoolean("saturationScale1Active", true);
        saturationScale2Active = preferences.getBoolean("saturationScale2Active", false);
    }
    
    /**
     * Writes every non-null reading and both flags to the same file; a null field keeps whatever
     * was stored before. Each slider listener calls it on every progress change, as do onPause,
     * reset and the invite handler.
     */
    public void savePreferences () {

        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        //add all sliders
        if (respiratoryRate!=null) editor.putFloat("currentRespiratoryRateValue", respiratoryRate);
        if (saturationScale1Value!=null) editor.putFloat("currentSaturationScale1Value", saturationScale1Value);
        if (saturationScale2Value!=null) editor.putFloat("currentSaturationScale2Value", saturationScale2Value);
        if (supplementalOxygen!=null) editor.putFloat("currentSupplementalOxygenValue", supplementalOxygen);
        if (systolicBloodPressure!=null) editor.putFloat("currentSystolicBloodPressureValue", systolicBloodPressure);
        if (heartRate!=null) editor.putFloat("currentHeartRateValue", heartRate);
        if (neurologicalValue!=null) editor.putFloat("currentNeurologicalValue", neurologicalValue);
        if (temperature!=null) editor.putFloat("currentTempValue", temperature);
        // The flags are written unconditionally, since they are primitives and can't be null.
        editor.putBoolean("saturationScale1Active", saturationScale1Active);
        editor.putBoolean("saturationScale2Active", saturationScale2Active);

        editor.apply();
        editor.commit();
    }

    /**
     * Inflates the layout, starts the ads library and loads a banner into the layout's ad view,
     * then finds the sliders and restores saved readings. Slider setup is left to
     * onWindowFocusChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ad Mob banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The banner shown is the AdView from the layout, which gets a default request.
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //End Ad Mob banner

        respiratoryRateSeekBar = findViewById(R.id.respiratoryRateSeekbar);
        saturationScale1SeekBar = findViewById(R.id.saturationScale1SeekBar);
        saturationScale2SeekBar = findViewById(R.id.saturationScale2SeekBar);
        supplementalOxygenSeekBar = findViewById(R.id.supplementalOxygenSeekBar);
        systolicBloodPressureSeekBar = findViewById(R.id.systolicBloodPressureSeekbar);
        heartRateSeekBar = findViewById(R.id.heartRateSeekBar);
        neurologicalSeekBar = findViewById(R.id.neurologicalSeekbar);
        tempSeekBar = findViewById(R.id.tempSeekbar);

        // -1 marks a value as not entered yet
        respiratoryRate = new Float(-1);
        saturationScale1Value = new Float(-1);
        saturationScale2Value = new Float(-1);
        supplementalOxygen = new Float(-1);
        systolicBloodPressure = new Float(-1);
        heartRate = new Float(-1);
        neurologicalValue = new Float(-1);
        temperature = new Float(-1);

        // Replaces the -1 defaults with saved readings where they exist and restores which SpO₂
        // scale is active.
        loadPreferences();

        Button resetButton = findViewById(R.id.resetButton);

        // Must be found here because onResume, which runs after onCreate, writes to it.
        headerText = (TextView)findViewById(R.id.headerText);

    }

    /**
     * Has the public void method taking a View that a layout onClick attribute needs. It saves
     * first, then opens a store listing page through a view intent.
     */
    public void onInviteClicked(View view) {
        savePreferences();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solnotra.news2fullversion"));
        startActivity(intent);
    }

    /**
     * Persists the readings whenever the activity leaves the foreground, so the next load sees the
     * latest values.
     */
    @Override
    public void onPause(){
        super.onPause();
        savePreferences();
    }

    /**
     * Reloads from preferences and refreshes the header; the sliders are not rebuilt here.
     */
    @Override
    public void onResume(){
        super.onResume();
        loadPreferences();
        headerText.setText(buildStatusText());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Runs whenever focus changes, with hasFocus left unchecked. Each time it reloads the saved
     * readings and rebuilds all eight sliders, which is why every listener saves its value at
     * once.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);

        //load previous values
        preferences = getSharedPreferences("myprefs", Context.MODE_PRIVATE);

        this.respiratoryRate = preferences.getFloat("currentRespiratoryRateValue", -1);
        saturationScale1Value = preferences.getFloat("currentSaturationScale1Value", -1);
        saturationScale2Value = preferences.getFloat("currentSaturationScale2Value", -1);
        supplementalOxygen = preferences.getFloat("currentSupplementalOxygenValue", -1);
        systolicBloodPressure = preferences.getFloat("currentSystolicBloodPressureValue", -1);
        heartRate = preferences.getFloat("currentHeartRateValue", -1);
        neurologicalValue = preferences.getFloat("currentNeurologicalValue", -1);
        temperature = preferences.getFloat("currentTempValue", -1);
        saturationScale1Active = preferences.getBoolean("saturationScale1Active", true);
        saturationScale2Active = preferences.getBoolean("saturationScale2Active", false);

        // setupSaturationScale2 must follow setupSaturationScale1, because it uses the scale 1
        // axis built there.
        setupRespiratoryRate();
        setupSaturationScale1();
        setupSaturationScale2();
        setupSupplementalOxygen();
        setupSystolicBloodPressure();
        setupHeartRate();
        setupNeurological();
        setupTemperature();
        headerText.setText(buildStatusText());
    }

    /**
     * Clears every reading to -1 and rebuilds the sliders so they redraw as unentered. The active
     * SpO₂ scale flags are left as they are.
     */
    public void resetButtonClicked(View v){
        respiratoryRate = new Float(-1);
        saturationScale1Value = new Float(-1);
        saturationScale2Value = new Float(-1);
        supplementalOxygen = new Float(-1);
        systolicBloodPressure = new Float(-1);
        heartRate = new Float(-1);
        neurologicalValue = new Float(-1);
        temperature = new Float(-1);

        setupRespiratoryRate();
        setupSaturationScale1();
        setupSaturationScale2();
        setupSupplementalOxygen();
        setupSystolicBloodPressure();
        setupHeartRate();
        setupNeurological();
        setupTemperature();
        // Without this save, the next focus change would reload the old readings from preferences.
        savePreferences();
        headerText.setText(buildStatusText());

    }

}
