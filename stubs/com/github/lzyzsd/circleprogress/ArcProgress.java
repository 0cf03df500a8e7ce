// Stand-in for the circleprogress library's ArcProgress (not served): an open arc filled to the
// progress out of max, with the percentage in its middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private int max = 100;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48f);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Caps progress at max, where the library wraps it with a remainder: 130 of 100 shows 100
        // here.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Takes any value, where the library ignores a max that is not above zero.
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 135f, 270f, false, paint);
        paint.setColor(Color.rgb(0x25, 0xD3, 0x66));
        canvas.drawArc(bounds, 135f, 270f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
