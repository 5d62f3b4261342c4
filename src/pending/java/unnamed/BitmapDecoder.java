package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 图片解码器
 */
public interface BitmapDecoder {

    Bitmap decode(ImageSource imageFrom) throws IOException;

}
