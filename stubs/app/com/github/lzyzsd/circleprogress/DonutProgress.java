// Stand-in for com.github.lzyzsd.circleprogress.DonutProgress (the CircleProgress library, not
// served by the registries here): a ring filled clockwise by progress out of android:max
// (100 when the layout gives none). Only what the app calls: getProgress, setProgress.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMax;
    private int mProgress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMax = attrs == null ? 100 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return mProgress;
    }

    /** Keeps the value within 0..max and redraws. */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth() / 2;
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), 0, 360f * mProgress / mMax, false, mPaint);
    }
}
