/*
 * Draws a 270° gauge for a decibel value from 0 to 120 and names the value for accessibility.
 * setPointerDecibel stores the raw value, sets the content description and schedules a redraw.
 * onDraw then clamps that value, converts it to a sweep angle, and draws four things in order on
 * one shared Paint: a grey track, a coloured arc, a red pointer and a centred label.
 */
package com.evraria.function_fj_ruler.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evraria.function_fj_ruler.R;

/**
 * A dial from 0 to 120 dB whose pointer and text show the decibel value last given.
 */
public class CompassServantView extends View {

    /**
     * The dial's full-scale value; readings above it are drawn as a full sweep.
     */
    private static final int MAX_DECIBEL = 120;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135° is the lower left and the track ends at
     * 405°, which is the lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    /**
     * One Paint serves every shape, so each drawing step must set the style, width and colour it
     * needs before it draws.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every frame instead of allocating a new RectF in onDraw.
     */
    private final RectF oval = new RectF();
    /**
     * Kept unclamped, so the label can show a value such as 130 dB while the arc stays full.
     */
    private int decibel;

    public CompassServantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives the view a "0 dB" description and a zero pointer before any reading arrives.
        setPointerDecibel(0);
    }

    /** Points the dial at this many decibels; the value is also the view's description. */
    public void setPointerDecibel(int decibel) {
        this.decibel = decibel;
        setContentDescription(decibel + " dB");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 0.9 factor keeps room for the stroke, which is r/10 wide and half of which lies
        // outside the oval.
        float r = Math.min(cx, cy) * 0.9f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Example: 60 dB gives 270 × 60 / 120 = 135°. -5 clamps to 0 and 150 clamps to 120, which
        // gives a full 270°.
        float sweep = SWEEP_ANGLE * Math.min(Math.max(decibel, 0), MAX_DECIBEL) / MAX_DECIBEL;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
        canvas.drawArc(oval, START_ANGLE, sweep, false, paint);

        // Example: at 60 dB the pointer is at 135 + 135 = 270°, which points straight up because
        // the canvas y axis points down.
        double pointer = Math.toRadians(START_ANGLE + sweep);
        paint.setStrokeWidth(r / 30);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (0.8 * r * Math.cos(pointer)),
                cy + (float) (0.8 * r * Math.sin(pointer)), paint);

        // The text must be drawn filled, so the STROKE style set for the arcs is switched off
        // here.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(r / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits 0.6 r below the centre, in the open gap at the bottom of the dial.
        canvas.drawText(decibel + " dB", cx, cy + 0.6f * r, paint);
    }
}
