/*
 * A Universal Image Loader displayer that replaces each loaded bitmap with a drawable. The
 * drawable paints the bitmap through a BitmapShader inside a rounded rectangle. It keeps two
 * rectangles, the bitmap minus the border and its own bounds minus the border. On each bounds
 * change it maps the first onto the second through the shader's matrix, and draw fills the rounded
 * shape with the shader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded bitmap through a BitmapShader in a rectangle with round corners, inset by a border.
 */
public class ShaderBitmapDisplayer implements BitmapDisplayer {
    protected final int roundCorner;
    protected final int roundBorder;

    public ShaderBitmapDisplayer(int roundCorner, int roundBorder) {
        this.roundCorner = roundCorner;
        this.roundBorder = roundBorder;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Each display gets a new drawable, so every image has its own shader and matrix.
        imageAware.setImageDrawable(new ShaderBitmapDrawable(bitmap, roundCorner, roundBorder));
    }

    protected static class ShaderBitmapDrawable extends Drawable {
        protected final float roundCorner;
        protected final int roundBorder;
        protected final RectF rectF = new RectF();
        protected final RectF bitmapRect;
        protected final BitmapShader bitmapShader;
        protected final Paint paint;

        public ShaderBitmapDrawable(Bitmap bitmap, int roundCorner, int roundBorder) {
            this.roundCorner = roundCorner;
            this.roundBorder = roundBorder;
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The part of the bitmap shown, with the border cut from each side. For example, a
            // 100x50 bitmap with border 5 gives (5,5,95,45).
            bitmapRect = new RectF(roundBorder, roundBorder, bitmap.getWidth() - roundBorder, bitmap.getHeight() - roundBorder);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Measured from the drawable's own origin, not from bounds.left and bounds.top. With
            // bounds 200x100 and border 5 this gives (5,5,195,95).
            rectF.set(roundBorder, roundBorder, bounds.width() - roundBorder, bounds.height() - roundBorder);
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own, so the example scales x by 190/90 and y by 90/40
            // and does not keep the aspect ratio.
            shaderMatrix.setRectToRect(bitmapRect, rectF, Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            // Until the first onBoundsChange, rectF is empty and nothing is drawn.
            canvas.drawRoundRect(rectF, roundCorner, roundCorner, paint);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the corners outside the rounded shape stay transparent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
