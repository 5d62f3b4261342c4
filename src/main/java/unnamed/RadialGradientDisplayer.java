/*
 * Displays images through Universal Image Loader using the base shader drawable with a dark radial
 * vignette drawn over the bitmap. display accepts only ImageViewAware targets, and the gradient is
 * rebuilt each time the drawable's bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RadialGradientDisplayer extends ShaderBitmapDisplayer {

    public RadialGradientDisplayer(int roundCorner, int roundBorder) {
        super(roundCorner, roundBorder);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware fails at once with IllegalArgumentException instead of being drawn.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new RadialGradientDrawable(bitmap, roundCorner, roundBorder));
    }

    protected static class RadialGradientDrawable extends ShaderBitmapDrawable {

        RadialGradientDrawable(Bitmap bitmap, int roundCorner, int roundBorder) {
            super(bitmap, roundCorner, roundBorder);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // The y center is divided by 0.7 and the matrix then scales y by 0.7, so a 200×100
            // rect gets center (100, 71.4) mapped back to (100, 50), radius 130 across and 91
            // down. Colors stay transparent to 70% of the radius, then fade to half-opaque black,
            // which CLAMP keeps beyond the edge.
            RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY() * 1 / 0.7f,
                    1.3f * rectF.centerX(), new int[]{Color.TRANSPARENT, Color.TRANSPARENT, 0x7f000000},
                    new float[]{0, 0.7f, 1}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1, 0.7f);
            radialGradient.setLocalMatrix(matrix);

            // SRC_OVER draws the gradient on top of the bitmap shader, and the paint now uses the
            // combined shader.
            ComposeShader composeShader = new ComposeShader(bitmapShader, radialGradient, PorterDuff.Mode.SRC_OVER);
            paint.setShader(composeShader);
        }
    }

}
