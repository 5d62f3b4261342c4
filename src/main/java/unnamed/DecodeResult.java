/*
 * Mutable holder for a decode outcome: a ZXing BitMatrix with width, height, rotation and a
 * mirrored flag. Setters store values as given, without validation. Unset fields stay at zero,
 * false or null.
 */
package unnamed;

/**
 * 解码结果，包含尺寸、旋转与镜像信息
 */
public final class DecodeResult {

    private int width;
    private int height;
    private boolean mirrored;
    private int rotation;
    /**
     * Stays null until setBitMatrix is called.
     */
    private com.google.zxing.common.BitMatrix bitMatrix;

    public DecodeResult() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitMatrix(com.google.zxing.common.BitMatrix bitMatrix) {
        this.bitMatrix = bitMatrix;
    }


    public com.google.zxing.common.BitMatrix getBitMatrix() {
        return bitMatrix;
    }

    public int getWidth() {
        return width;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isMirrored() {
        return mirrored;
    }


}
