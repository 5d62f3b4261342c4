/*
 * Works out how far to subsample or scale a decoded image so it fits a view and never exceeds one
 * square size limit, read once from OpenGL in a static block. defineTargetSize picks a target from
 * the view or a fallback, computeImageSampleSize turns source and target into an integer sample
 * size and then checks it against the limit, and computeMinImageSampleSize checks a source against
 * the limit alone. computeImageScale gives the float scale that remains after that.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageSizeCalculator {

    private static final int MAX_TEXTURE_SIZE = 2048;

    /**
     * Square limit set once by the static block and only read afterwards.
     */
    private static ImageSize maxBitmapSize;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // The reported size is raised to at least 2048, so a query that leaves the array at 0
        // still yields a 2048x2048 limit.
        int maxBitmapDimension = Math.max(maxTextureSize[0], MAX_TEXTURE_SIZE);
        maxBitmapSize = new ImageSize(maxBitmapDimension, maxBitmapDimension);
    }

    private ImageSizeCalculator() {
    }

    /**
     * Computes minimal sample size for downscaling image so result image size won't exceed max
     * acceptable OpenGL texture size.
     */
    public static int computeMinImageSampleSize(ImageSize srcImageSize) {
        int srcWidth = srcImageSize.getWidth();
        int srcHeight = srcImageSize.getHeight();
        int targetWidth = maxBitmapSize.getWidth();
        int targetHeight = maxBitmapSize.getHeight();
        // Ceiling of each ratio to the limit: a 5000x1000 source against 2048 gives ceil(2.44) = 3
        // and ceil(0.49) = 1, so 3 is returned.
        final int widthScale = (int)Math.ceil((float)srcWidth / targetWidth);
        final int heightScale = (int)Math.ceil((float)srcHeight / targetHeight);
        return Math.max(widthScale, heightScale); // max
    }

    /**
     * Computes scale of image (<b>down-scale</b> {@code <1}, <b>up-scale</b> {@code >1}).<br /> The
     * greater value the more image was scaled during {@linkplain #defineTargetSize(ImageAware,
     * ImageSize) preScale phase}.
     */
    public static float computeImageScale(ImageSize srcImageSize, ImageSize targetImageSize,
            ViewScaleType viewScaleType, boolean stretch) {
        final int srcWidth = srcImageSize.getWidth();
        final int srcHeight = srcImageSize.getHeight();
        final int targetWidth = targetImageSize.getWidth();
        final int targetHeight = targetImageSize.getHeight();

        final float widthScale = (float)srcWidth / targetWidth;
        final float heightScale = (float)srcHeight / targetHeight;

        int destWidth;
        int destHeight;
        // FIT_INSIDE with the larger ratio on width, or CROP with the smaller, pins width to the
        // target and divides height by the same ratio; otherwise height is pinned. Source 1000x500
        // into 200x200 with FIT_INSIDE has ratios 5 and 2.5, giving 200x100.
        if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (
                viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
            destWidth = targetWidth;
            destHeight = (int)(srcHeight / widthScale);
        } else {
            destWidth = (int)(srcWidth / heightScale);
            destHeight = targetHeight;
        }

        float scale = 1;
        // Without stretch the scale changes only when both sides shrink, so an image is never
        // enlarged; with stretch any change in both sides counts. The 1000x500 into 200x100 case
        // gives 200 / 1000 = 0.2.
        if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) || (stretch
                && destWidth != srcWidth && destHeight != srcHeight)) {
            scale = (float)destWidth / srcWidth;
        }
        return scale;
    }

    /**
     * Computes sample size for subsampling image taking into account view parameters, image scale
     * type and image parameters.
     */
    public static int computeImageSampleSize(ImageSize srcImageSize, ImageSize targetImageSize,
            ViewScaleType viewScaleType, boolean powerOf2Scale) {
        final int srcWidth = srcImageSize.getWidth();
        final int srcHeight = srcImageSize.getHeight();
        final int targetWidth = targetImageSize.getWidth();
        final int targetHeight = targetImageSize.getHeight();

        int scale = 1;
        // With powers of two, FIT_INSIDE keeps doubling while either half-side exceeds the target,
        // so the whole image fits, and CROP stops once either half-side fits, so it still covers
        // the target. For 1000x500 into 200x200 the halves are 500x250: FIT_INSIDE goes 1, 2, 4
        // and returns 4, CROP stops at 2. Any other scale type leaves 1.
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth
                            || (halfHeight / scale) > targetHeight) { // ||
                        scale *= 2;
                    }
                } else {
                    // Integer division: 1000 / 200 = 5 and 500 / 200 = 2, so this max gives 5 and
                    // the CROP min below gives 2.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight); // max
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    final int halfWidth = srcWidth / 2;
                    final int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale) > targetWidth
                            && (halfHeight / scale) > targetHeight) { // &&
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight); // min
                }
                break;
        }

        // A source smaller than its target gives a ratio of 0, and a sample size of 0 would divide
        // by zero in adjustSampleSize.
        if (scale < 1) {
            scale = 1;
        }
        // Whatever the view asked for, the size is then raised if the sampled bitmap would still
        // exceed the OpenGL limit.
        scale = adjustSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);
        return scale;
    }

    /**
     * Raises the sample size until both sampled sides fit the limit, doubling or adding one to
     * match the mode; a size that already fits comes back unchanged.
     */
    private static int adjustSampleSize(int srcWidth, int srcHeight, int sampleSize,
            boolean powerOf2Scale) {
        final int targetWidth = maxBitmapSize.getWidth();
        final int targetHeight = maxBitmapSize.getHeight();
        int nextSampleSize = sampleSize;
        while (srcWidth / nextSampleSize > targetWidth
                || srcHeight / nextSampleSize > targetHeight) {
            if (powerOf2Scale) {
                nextSampleSize *= 2;
            } else {
                nextSampleSize++;
            }
        }
        return nextSampleSize;
    }

    /**
     * Defines target size for loading the {@linkplain Bitmap bitmap} of smaller size than
     * original. There is {@link #computeImageSampleSize(ImageSize, ImageSize,
     * ViewScaleType, boolean) effective algorithm} of sample size calculation which uses result of
     * this method.
     */
    public static ImageSize defineTargetSize(ImageAware imageAware,
            ImageSize maxImageSize) {
        int width = imageAware.getWidth();
        // A view side of zero or less falls back to the matching maximum, each side on its own.
        if (width <= 0) {
            width = maxImageSize.getWidth();
        }

        int height = imageAware.getHeight();
        if (height <= 0) {
            height = maxImageSize.getHeight();
        }

        return new ImageSize(width, height);
    }
}
