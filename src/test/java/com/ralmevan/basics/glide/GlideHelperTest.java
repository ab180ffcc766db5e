/*
 * Writes a small PNG into the app cache and loads it through GlideHelper's CacheRequestManager
 * into a sized ImageView. It then checks the Glide instance that load configured. The load
 * finishes asynchronously, so the test polls, draining the main looper between sleeps until a
 * drawable arrives. Reflection reads Glide's private memoryCache field to compare its maximum
 * size. GlideHelper.tearDown runs after every test so no Glide setup carries over.
 */
package com.ralmevan.basics.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.ralmevan.basics.glide.cache.CacheRequestManager;
import com.ralmevan.basics.glide.cache.GlideHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {

    @After
    public void tearDown() {
        GlideHelper.tearDown();
    }

    @Test
    public void loadsALocalImageFileThroughTheAppModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // 0xFFFF0000 is opaque red in ARGB.
        bitmap.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CacheRequestManager manager = GlideHelper.with(context);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(80, 60));
        manager.load(file).into(imageView);
        // The loop runs at most 200 rounds of 25 ms, about 5 seconds; idling the main looper lets
        // callbacks posted to the main thread set the drawable.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Drawable drawable = imageView.getDrawable();
        assertNotNull(drawable);
        // the 8x6 file, fitted into the 80x60 view
        assertEquals(80, drawable.getIntrinsicWidth());
        assertEquals(60, drawable.getIntrinsicHeight());

        // BasicsGlideModel's sizes: 20 MiB memory cache, disk cache in the app's cache dir
        Field field = Glide.class.getDeclaredField("memoryCache");
        field.setAccessible(true);
        // The 20L keeps the product a long: 20 * 1024 * 1024 = 20971520 bytes.
        assertEquals(20L * 1024 * 1024, ((MemoryCache) field.get(GlideHelper.get(context))).getMaxSize());
        // image_manager_disk_cache is Glide's default disk cache folder name.
        assertTrue(new File(context.getCacheDir(), "image_manager_disk_cache").isDirectory());
    }
}
