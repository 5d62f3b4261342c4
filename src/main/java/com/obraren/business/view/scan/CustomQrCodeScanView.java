/*
 * Draws on top of the zxing viewfinder. After the base drawing, each onDraw strokes the framing
 * rectangle and, when a scan-line bitmap is set, draws it across the frame one step lower than the
 * last time. The two setters change the paint colour or the bitmap and call invalidate so the
 * change appears.
 */
package com.obraren.business.view.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The scan window: zxing's viewfinder with a coloured frame and a scan line moving down it.
 */
public class CustomQrCodeScanView extends ViewfinderView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap scanLine;
    private int scanLineTop;

    public CustomQrCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.GREEN);
    }

    public void setFrameColor(Context context, @ColorRes int colorRes) {
        framePaint.setColor(ContextCompat.getColor(context, colorRes));
        invalidate();
    }

    public void setScanLineBitmap(@DrawableRes int drawableRes) {
        scanLine = BitmapFactory.decodeResource(getResources(), drawableRes);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is a field of the base class; while it is null, only the base drawing is shown.
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        canvas.drawRect(frame, framePaint);
        if (scanLine != null) {
            // The line restarts at the frame top when it is above the frame (as with the starting
            // value 0) or below the bottom minus its height; otherwise it moves down 8 px. For
            // example, with top 100, bottom 500 and height 20 it goes 100, 108, 116 … 484, then
            // back to 100.
            scanLineTop = scanLineTop < frame.top || scanLineTop > frame.bottom - scanLine.getHeight()
                    ? frame.top : scanLineTop + 8;
            // A null source rect takes the whole bitmap and scales it to the frame width at the
            // bitmap's own height.
            canvas.drawBitmap(scanLine, null,
                    new Rect(frame.left, scanLineTop, frame.right, scanLineTop + scanLine.getHeight()), null);
        }
    }
}
