/*
 * Contract for turning image decoding info into a Bitmap; it may fail with IOException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * 图片解码器
 */
public interface BitmapDecoder {

    Bitmap decode(ImageDecodingInfo imageFrom) throws IOException;

}
