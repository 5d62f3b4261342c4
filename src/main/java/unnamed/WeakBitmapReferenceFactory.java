/*
 * Supplies BaseBitmapCache with weak references, so a cached bitmap can be reclaimed once nothing
 * else holds it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapReferenceFactory extends BaseBitmapCache {

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }
}
