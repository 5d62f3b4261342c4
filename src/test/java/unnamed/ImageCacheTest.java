/*
 * Exercises an image stack built on Universal Image Loader: ImageLoaderInit configures the global
 * loader, DiskCache2 works with FileCacheUtils, memory caches work with the key and prefix
 * helpers, and ImageSizeCalculator and RadialGradientDisplayer are checked as well. NATIVE
 * graphics mode makes Robolectric decode, draw and compress real pixels, which the pixel
 * assertions depend on. The first test configures the global ImageLoader and then reads its disk
 * cache back for the lookup checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates an ARGB_8888 bitmap filled with a single color, used both as test input and as a
     * blank canvas.
     */
    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void loaderDecodesAFileAndKeepsItInTheDiskCache() throws Exception {
        File png = new File(app.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality value, so the decoded pixels stay exactly
            // red.
            solid(40, 30, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageLoaderInit.initImageLoader(app);
        String uri = "file://" + png.getAbsolutePath();

        // loadImageSync blocks until decoding finishes, so the assertions can run immediately
        // afterwards.
        Bitmap loaded = ImageLoader.getInstance().loadImageSync(uri, ImageLoaderInit.getImageOptions());

        assertEquals(40, loaded.getWidth());
        assertEquals(30, loaded.getHeight());
        assertEquals(Color.RED, loaded.getPixel(5, 5));
        DiskCache2 diskCache = (DiskCache2) ImageLoader.getInstance().getDiskCache();
        // Loading the file has also copied it into the loader's disk cache, inside a folder named
        // image_cache.
        File cached = FileCacheUtils.getCachedFile(uri, diskCache);
        assertNotNull(cached);
        assertTrue(cached.getParentFile().getPath().endsWith("image_cache"));
        assertTrue(FileCacheUtils.deleteCachedFile(uri, diskCache));
        // After deletion the same lookup returns null.
        assertNull(FileCacheUtils.getCachedFile(uri, diskCache));
    }

    @Test
    public void diskCacheStoresStreamsUnderConvertedNames() throws Exception {
        File dir = new File(app.getCacheDir(), "disk");
        // HashStringProvider names each file after the key's String.hashCode, as the file name
        // check below shows.
        DiskCache2 cache = new DiskCache2(dir, null, new HashStringProvider());
        assertTrue(cache.putStream("http://h/a.png", new ByteArrayInputStream(new byte[]{7, 8}), null));
        File file = cache.get("http://h/a.png");
        assertEquals(String.valueOf("http://h/a.png".hashCode()), file.getName());
        assertEquals(2, file.length());
        // Bitmaps can be stored as well; clear then deletes every file, including the stream
        // written earlier.
        assertTrue(cache.putBitmap("bmp", solid(2, 2, Color.BLUE)));
        cache.clear();
        assertFalse(file.exists());
    }

    @Test
    public void memoryCachesHoldExpireAndMatchPrefixes() throws Exception {
        Bitmap bitmap = solid(4, 4, Color.GREEN);
        MemoryCache weak = new WeakBitmapReferenceFactory();
        // A key joins the uri and the size as uri_WIDTHxHEIGHT.
        String key = ImageCacheUtils.buildKey("http://h/b.png", new ImageSize(4, 4));
        assertEquals("http://h/b.png_4x4", key);
        assertTrue(weak.put(key, bitmap));
        assertSame(bitmap, weak.get(key));
        // The prefix lookup matches the bare uri against keys that add a size suffix.
        assertEquals(1, ImageCacheUtils.getBitmapsWithPrefix("http://h/b.png", weak).size());
        ImageCacheUtils.removeWithPrefix("http://h/b.png", weak);
        assertNull(weak.get(key));

        // A lifetime of 0 makes the entry stale at once, and the short sleep makes sure the clock
        // has moved past the put.
        ExpiringBitmapCache expiring = new ExpiringBitmapCache(new WeakBitmapReferenceFactory(), 0);
        expiring.put(key, bitmap);
        Thread.sleep(5);
        assertNull(expiring.get(key));
        // The local bitmap stays strongly referenced, so the weak entry is not collected and
        // survives a 60 lifetime straight after put.
        ExpiringBitmapCache lasting = new ExpiringBitmapCache(new WeakBitmapReferenceFactory(), 60);
        lasting.put(key, bitmap);
        assertSame(bitmap, lasting.get(key));
    }

    @Test
    public void sampleSizesFollowScaleTypeAndLimits() {
        ImageSize source = new ImageSize(1000, 800);
        ImageSize target = new ImageSize(100, 100);
        // For 1000x800 into 100x100 with powers of two, halving continues while either half (fit)
        // or both halves (crop) exceed the target, giving 8 and 4; without powers of two, the
        // ratios 10 and 8 are taken as the larger for fitting and the smaller for cropping.
        assertEquals(8, ImageSizeCalculator.computeImageSampleSize(source, target, ViewScaleType.FIT_INSIDE, true));
        assertEquals(4, ImageSizeCalculator.computeImageSampleSize(source, target, ViewScaleType.CROP, true));
        assertEquals(10, ImageSizeCalculator.computeImageSampleSize(source, target, ViewScaleType.FIT_INSIDE, false));
        assertEquals(8, ImageSizeCalculator.computeImageSampleSize(source, target, ViewScaleType.CROP, false));
        // This gives the smallest factor that keeps the source within the maximum bitmap size;
        // 5000x1000 needs 3.
        assertEquals(3, ImageSizeCalculator.computeMinImageSampleSize(new ImageSize(5000, 1000)));
        // The zero width is replaced by the 300 of the maximum size, while the defined height of
        // 50 is kept.
        ImageSize defined = ImageSizeCalculator.defineTargetSize(new NonViewAware(new ImageSize(0, 50), ViewScaleType.CROP),
                new ImageSize(300, 200));
        assertEquals(300, defined.getWidth());
        assertEquals(50, defined.getHeight());
    }

    @Test
    public void radialGradientDisplayerRoundsAndShades() throws Exception {
        ImageView view = new ImageView(app);
        // The rendered drawable is read back by drawing it into a blank 100x100 bitmap.
        new RadialGradientDisplayer(20, 0).display(solid(100, 100, Color.WHITE), new ImageViewAware(view),
                LoadedFrom.DISC_CACHE);
        Drawable drawable = view.getDrawable();
        drawable.setBounds(0, 0, 100, 100);
        Bitmap out = solid(100, 100, Color.TRANSPARENT);
        drawable.draw(new Canvas(out));
        // The render is written under target/ for visual inspection only; the test never reads it
        // back.
        File shot = new File("target/radial-gradient.png");
        try (OutputStream stream = new FileOutputStream(shot)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The corner is transparent from rounding, the centre stays white, and near the bottom
        // edge the shading lowers the red channel below 255.
        assertEquals(0, Color.alpha(out.getPixel(0, 0)));
        assertEquals(Color.WHITE, out.getPixel(50, 40));
        assertNotEquals(Color.WHITE, out.getPixel(50, 97));
        assertTrue(Color.red(out.getPixel(50, 97)) < 255);
    }

    @Test(expected = IllegalArgumentException.class)
    public void radialGradientDisplayerNeedsAnImageView() {
        // A NonViewAware wraps no ImageView, so display throws IllegalArgumentException.
        new RadialGradientDisplayer(4, 0).display(solid(4, 4, Color.WHITE),
                new NonViewAware(new ImageSize(4, 4), ViewScaleType.CROP), LoadedFrom.NETWORK);
    }
}
