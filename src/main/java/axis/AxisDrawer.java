/*
 * Renders a seek bar's background as a bitmap showing a horizontal axis with tick marks and labels
 * taken from an AxisValues set. Each public render call reads the seek bar's current size into the
 * width, height and trackWidth fields and creates a fresh bitmap and canvas. It then paints the
 * background and track, calls the private helpers that map axis values to pixel positions, and
 * wraps the bitmap in a BitmapDrawable. renderWithValue can highlight a band around a given value,
 * while renderDefault draws a cross over the track instead. setAxisValues must be called before
 * any render or getter call.
 */
package axis;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

public class AxisDrawer {
    /**
     * Source of every value, label and min/max used for scaling; a null here makes each render and
     * getter throw NullPointerException.
     */
    AxisValues axisValues;
    Bitmap bitmap;
    Canvas canvas;
    /**
     * Pixel sizes copied from the seek bar at the start of each render and read by the private
     * helpers, so they only hold current values during a render; trackWidth excludes the left and
     * right padding.
     */
    int height, width, trackWidth;


    /**
     * Fill color for the highlighted band drawn by drawRange, fixed in the constructor.
     */
    int accentColor;

    public AxisDrawer(){
        accentColor = Color.parseColor("#de8a78");
        accentColor = Color.parseColor("#e36660");
    }

    /**
     * Draws nothing when range is null; otherwise fills the track band between the axis values
     * that axisValues.floorValue and ceilingValue return for range.
     */
    private void drawRange(Canvas canvas, Float range, SeekBar seekBar){
        float rangeMax = axisValues.getMaxValue();
        float rangeMin = axisValues.getMinValue();

        if(range != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float start, end;

            start = axisValues.floorValue(range);
            end = axisValues.ceilingValue(range);

            // Map axis values to positions on the track
            start = (((start - rangeMin) / (rangeMax - rangeMin)) * trackWidth) + seekBar.getPaddingLeft();
            // Example: min 0, max 10, an end value of 5, trackWidth 400 and left padding 20 give
            // 5/10*400+20 = 220 px.
            end = (((end - rangeMin) / (rangeMax - rangeMin)) * trackWidth) + seekBar.getPaddingLeft();

            // The band runs from height/4 to height-height/4, the same band as the track; height
            // is an int, so height 101 gives 25 and 76.
            float topC = height-height/4;
            float bottomC = height / 4;

            paint.setColor(accentColor);
            canvas.drawRect(start, topC, end, bottomC, paint);
        }
    }



    /**
     * For each axis entry, draws a tick across the track band, an optional second label in the
     * upper half of the band, and an optional third label in the lower half. The main label goes
     * below the band in larger bold text. Second and third labels must be non-null, and an empty
     * string skips them.
     */
    private void drawAxisLabels(Canvas canvas, Paint labelPaint, SeekBar seekBar) {
        float maxValue = axisValues.getMaxValue();
        float minValue = axisValues.getMinValue();

        float range = (maxValue - minValue);

        // bigPaint is a copy, so the 1.5x size change leaves labelPaint alone, but the bold flag
        // set on labelPaint afterwards also affects its ticks and smaller labels.
        Paint bigPaint = new Paint(labelPaint);
        bigPaint.setTextSize(labelPaint.getTextSize()*1.5f);
        bigPaint.setFakeBoldText(true);
        labelPaint.setFakeBoldText(true);

        for(int n = 0; n < axisValues.getCount(); n++){

            AxisValueAndLabel item = axisValues.getValueAt(n);

            float value = item.getValue();

            float offset = value - minValue;

            String label = item.getLabel();

            String secondLabel = item.getSecondLabel();
            String thirdLabel = item.getThirdLabel();

            // If max equals min, range is zero and every position becomes infinite or NaN.
            float valueAsCanvasPosition = ((offset) / range) * trackWidth;

            valueAsCanvasPosition += seekBar.getPaddingLeft();

            canvas.drawLine(valueAsCanvasPosition, height-height/4, valueAsCanvasPosition, height/4, labelPaint);

            if(!secondLabel.equalsIgnoreCase("")) {
                Rect bounds = new Rect();
                labelPaint.getTextBounds(secondLabel, 0, secondLabel.length(), bounds);
                int textHeight = bounds.bottom - bounds.top;
                // Integer arithmetic centers the text in a quarter-height slot: height 100, text
                // height 10 and bounds.bottom 2 give padding (25-10)/2 = 7 and a baseline of
                // 50-7-2 = 41.
                float padding = (height / 4 - textHeight) / 2;
                canvas.drawText(secondLabel, valueAsCanvasPosition, ((height / 2) - padding - bounds.bottom), labelPaint);
            }

            if(!thirdLabel.equalsIgnoreCase("")) {
                Rect bounds = new Rect();
                labelPaint.getTextBounds(thirdLabel, 0, thirdLabel.length(), bounds);
                int textHeight = bounds.bottom - bounds.top;
                float padding = (height / 4 - textHeight) / 2;
                canvas.drawText(thirdLabel, valueAsCanvasPosition, height - (height / 4) - padding - bounds.bottom, labelPaint);
            }


            float labelWidth = labelPaint.measureText(label);
            // Every label except the last is centered on its tick; the last is shifted left by
            // two-thirds of its measured width, which keeps it nearer the right edge.
            if(n<axisValues.getCount()-1) canvas.drawText(label, valueAsCanvasPosition - (labelWidth/2), height*0.95f, bigPaint);
            else canvas.drawText(label, valueAsCanvasPosition - (labelWidth/1.5f), height*0.95f, bigPaint);

        }
    }


    /**
     * Each call allocates a new bitmap sized to the seek bar, and Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height, so it must run after layout.
     */
    public Drawable renderWithValue(SeekBar seekBar, Resources resources, Float value, String valueLabel){
        width = seekBar.getWidth();
        trackWidth = seekBar.getWidth()- seekBar.getPaddingLeft() -seekBar.getPaddingRight();
        height = seekBar.getHeight();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        trackPaint.setColor(Color.parseColor("#fdd6c8"));
        labelPaint.setColor(Color.BLACK);

        // Paint order matters: background, track, range band, ticks and labels, then the value
        // label, so later layers cover earlier ones.
        canvas.drawColor(Color.parseColor("#dd9b8d"));
        canvas.drawRect(seekBar.getPaddingLeft(), height/4, width - seekBar.getPaddingRight(),height-height/4, trackPaint);

        // Text size scales with height, for example height 140 gives 20 px text.
        labelPaint.setTextSize(height/7.0f);

        drawRange(canvas, value, seekBar);
        drawAxisLabels(canvas, labelPaint, seekBar);

        Paint locPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        locPaint.setColor(Color.rgb(139, 229, 255));

        if(valueLabel!=null && !valueLabel.equalsIgnoreCase("")){
            Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blackPaint.setColor(Color.BLACK);
            blackPaint.setTextSize(height/4);
            // Baseline at 0.9 of the top quarter, for example height 100 gives 25 * 0.9 = 22.5, so
            // the text sits in the strip above the track.
            canvas.drawText(valueLabel, seekBar.getPaddingLeft(), (float)(height/4 * 0.9), blackPaint);
        }


        Paint blackLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackLinePaint.setColor(Color.BLACK);
        blackLinePaint.setStrokeWidth(2);
        // Thin line along the top edge of the bitmap.
        canvas.drawLine(0, 0, width, 0, blackLinePaint);


        return new BitmapDrawable(resources, bitmap);
    }


    /**
     * Uses the same layout as renderWithValue but passes null to drawRange, so no band is
     * highlighted, and then strikes the track through with two thick diagonals.
     */
    public Drawable renderDefault(SeekBar seekBar, Resources resources, Float value, String valueLabel){
        width = seekBar.getWidth();
        trackWidth = seekBar.getWidth()- seekBar.getPaddingLeft() -seekBar.getPaddingRight();
        height = seekBar.getHeight();

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        trackPaint.setColor(Color.parseColor("#fdd6c8"));
        labelPaint.setColor(Color.BLACK);

        canvas.drawColor(Color.parseColor("#dd9b8d"));
        canvas.drawRect(seekBar.getPaddingLeft(), height/4, width - seekBar.getPaddingRight(),height-height/4, trackPaint);

        labelPaint.setTextSize(height/7.0f);

        drawRange(canvas, null, seekBar);
        drawAxisLabels(canvas, labelPaint, seekBar);

        Paint locPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        locPaint.setColor(Color.rgb(139, 229, 255));

        if(valueLabel!=null && !valueLabel.equalsIgnoreCase("")){
            Paint blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blackPaint.setColor(Color.BLACK);
            blackPaint.setTextSize(height/4);
            canvas.drawText(valueLabel, seekBar.getPaddingLeft(), (float)(height/4 * 0.9), blackPaint);
        }


        // Cross over the track
        Paint blackLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackLinePaint.setColor(Color.BLACK);
        blackLinePaint.setStrokeWidth(10);
        // The diagonals join opposite corners of the track rectangle, forming an X.
        canvas.drawLine(seekBar.getPaddingLeft(), height/4, width - seekBar.getPaddingRight(), height-height/4, blackLinePaint);
        canvas.drawLine(seekBar.getPaddingLeft(), height-height/4, width - seekBar.getPaddingRight(), height/4, blackLinePaint);

        blackLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackLinePaint.setColor(Color.BLACK);
        blackLinePaint.setStrokeWidth(2);
        canvas.drawLine(0, 0, width, 0, blackLinePaint);


        return new BitmapDrawable(resources, bitmap);
    }

    public float getMaxValue(){
        return axisValues.getMaxValue();
    }

    public float getMinValue(){
        return axisValues.getMinValue();
    }

    /**
     * Affects only later render calls; drawables returned earlier keep the bitmap already drawn.
     */
    public void setAxisValues(AxisValues axisValues){
        this.axisValues = axisValues;
    }
}
