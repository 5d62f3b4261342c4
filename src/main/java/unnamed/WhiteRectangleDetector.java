package unnamed;

import com.google.zxing.NotFoundException;

/**
 * Detects the four corner points of a black region surrounded by white in a bit matrix.
 */
public final class WhiteRectangleDetector {

    private static final int INIT_SIZE = 10;
    private static final int CORRECTION = 1;

    private final com.google.zxing.common.BitMatrix image;
    private final int height;
    private final int width;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    /**
     * Creates a detector that starts its search around the given center.
     *
     * @param image barcode image to find a rectangle in
     * @param initSize initial size of search area around center
     * @param x x position of search center
     * @param y y position of search center
     */
    public WhiteRectangleDetector(com.google.zxing.common.BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        int halfSize = initSize / 2;
        left = x - halfSize;
        right = x + halfSize;
        top = y - halfSize;
        bottom = y + halfSize;
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Creates a detector that starts its search around the center of the image.
     *
     * @param image barcode image to find a rectangle in
     */
    public WhiteRectangleDetector(com.google.zxing.common.BitMatrix image) throws NotFoundException {
        this(image, INIT_SIZE, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Grows the search area until its borders are white, then looks for the corner points.
     * Throws when the image border is reached or a corner cannot be found.
     */
    public com.google.zxing.ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean aBlackPointFoundOnBorder = true;

        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundAtBottom = false;
        boolean atLeastOneBlackPointFoundAtLeft = false;
        boolean atLeastOneBlackPointFoundAtTop = false;

        // Keep growing the borders while any of them still contains black.
        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;

            // .... Right border: column right, from top to bottom.
            boolean rightBorderNotWhite = true;
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = containsBlackInRange(top, bottom, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }

            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // .... Bottom border: row bottom, from left to right.
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundAtBottom) && bottom < height) {
                bottomBorderNotWhite = containsBlackInRange(left, right, bottom, true);
                if (bottomBorderNotWhite) {
                    bottom++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundAtBottom = true;
                } else if (!atLeastOneBlackPointFoundAtBottom) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // .... Left border: column left, from top to bottom.
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundAtLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackInRange(top, bottom, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundAtLeft = true;
                } else if (!atLeastOneBlackPointFoundAtLeft) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // .... Top border: row top, from left to right.
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundAtTop) && top >= 0) {
                topBorderNotWhite = containsBlackInRange(left, right, top, true);
                if (topBorderNotWhite) {
                    top--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundAtTop = true;
                } else if (!atLeastOneBlackPointFoundAtTop) {
                    top--;
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        int maxSize = right - left;

        com.google.zxing.ResultPoint z = null;
        for (int i = 1; i < maxSize; i++) {
            z = findBlackPointOnSegment(left, bottom - i, left + i, bottom);

            if (z != null) {
                break;
            }
        }

        if (z == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        com.google.zxing.ResultPoint t = null;
        for (int i = 1; i < maxSize; i++) {
            t = findBlackPointOnSegment(left, top + i, left + i, top);

            if (t != null) {
                break;
            }
        }
        if (t == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        com.google.zxing.ResultPoint x = null;
        for (int i = 1; i < maxSize; i++) {
            x = findBlackPointOnSegment(right, top + i, right - i, top);

            if (x != null) {
                break;
            }
        }
        if (x == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        com.google.zxing.ResultPoint y = null;
        for (int i = 1; i < maxSize; i++) {
            y = findBlackPointOnSegment(right, bottom - i, right - i, bottom);

            if (y != null) {
                break;
            }
        }
        if (y == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        return expandCorners(y, z, x, t);
    }

    /**
     * Walks along a segment and returns the first black point on it.
     *
     * @param xStart x coordinate to start at
     * @param yStart y coordinate to start at
     * @param xEnd x coordinate to end at
     * @param yEnd y coordinate to end at
     * @return point if found, null otherwise
     */
    private com.google.zxing.ResultPoint findBlackPointOnSegment(float xStart, float yStart, float xEnd, float yEnd) {
        int stepsInBetween = MathUtils.round(MathUtils.distance(xStart, yStart, xEnd, yEnd));

        float deltaX = (xEnd - xStart) / stepsInBetween;
        float deltaY = (yEnd - yStart) / stepsInBetween;

        for (int i = 0; i < stepsInBetween; i++) {
            int x = MathUtils.round(xStart + i * deltaX);
            int y = MathUtils.round(yStart + i * deltaY);
            if (image.get(x, y)) {
                return new com.google.zxing.ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * Checks whether a line of the image contains a black point.
     *
     * @param from start of the range, inclusive
     * @param to end of the range, inclusive
     * @param fixed the other coordinate, e.g. top or bottom
     * @param startsBelowRight true if the range holds x values, false if y values
     * @return true if a black point is found, false otherwise
     */
    private boolean containsBlackInRange(int from, int to, int fixed, boolean startsBelowRight) {
        if (startsBelowRight) {
            for (int i = from; i <= to; i++) {
                if (image.get(i, fixed)) {
                    return true;
                }
            }
        } else {
            for (int i = from; i <= to; i++) {
                if (image.get(fixed, i)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Expands the corners by one pixel.
     *
     * @param bottomRight Bottom Right
     * @param bottomLeft Bottom Left
     * @param topRight Top Right
     * @param topLeft Top Left
     */
    private com.google.zxing.ResultPoint[] expandCorners(com.google.zxing.ResultPoint bottomRight, com.google.zxing.ResultPoint bottomLeft, com.google.zxing.ResultPoint topRight, com.google.zxing.ResultPoint topLeft) {
        // Move each point by one pixel so that it lies on the border of the barcode.
        float LEFT_CORRECTION = -CORRECTION;
        float TOP_CORRECTION = CORRECTION;
        float RIGHT_CORRECTION = CORRECTION;
        float BOTTOM_CORRECTION = -CORRECTION;

        float tlx = topLeft.getX();
        float tly = topLeft.getY();
        float blx = bottomLeft.getX();
        float bly = bottomLeft.getY();
        float trx = topRight.getX();
        float tryy = topRight.getY();
        float brx = bottomRight.getX();
        float bry = bottomRight.getY();
        if (brx < (((float) width) / 2.0f)) {
            return new com.google.zxing.ResultPoint[]{
                    new com.google.zxing.ResultPoint(tlx + LEFT_CORRECTION, tly + TOP_CORRECTION),
                    new com.google.zxing.ResultPoint(blx + RIGHT_CORRECTION, bly + TOP_CORRECTION),
                    new com.google.zxing.ResultPoint(trx + LEFT_CORRECTION, tryy + BOTTOM_CORRECTION),
                    new com.google.zxing.ResultPoint(brx + RIGHT_CORRECTION, bry + BOTTOM_CORRECTION)};
        } else {
            return new com.google.zxing.ResultPoint[]{
                    new com.google.zxing.ResultPoint(tlx + RIGHT_CORRECTION, tly + TOP_CORRECTION),
                    new com.google.zxing.ResultPoint(blx + RIGHT_CORRECTION, bly + LEFT_CORRECTION),
                    new com.google.zxing.ResultPoint(trx + LEFT_CORRECTION, tryy + TOP_CORRECTION),
                    new com.google.zxing.ResultPoint(brx + LEFT_CORRECTION, bry + LEFT_CORRECTION)};
        }
    }
}
