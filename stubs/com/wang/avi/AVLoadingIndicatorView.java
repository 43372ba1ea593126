// Stand-in for the third-party loading indicator com.wang.avi.AVLoadingIndicatorView (not served
// here). A plain View with the XML-inflation constructors; it draws three dots. The app only
// shows and hides it with setVisibility.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int DEFAULT_SIZE_DP = 48;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View, so the library's indicator name and colour attributes are
     * ignored, and the dots never animate, unlike the library's animated indicators.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w / 8f, h / 2f);
        float cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < 3; i++) {
            float cx = getPaddingLeft() + w * (i + 1) / 4f;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
