/*
 * Drives Banner under Robolectric with three paths and a 3000 ms delay, expecting pages 0, 1, 2, 0
 * at each step, every path passed to the loader, and no page change after stopAutoPlay.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void cyclesItsImagesEveryDelayAndStopsOnRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Object> shown = new ArrayList<>();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        // the calls the home screen makes
        banner.setBannerStyle(1);
        banner.setBannerAnimation(Transformer.Default);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                shown.add(path);
            }
        });
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        banner.setImages(Arrays.asList("u0", "u1", "u2"));
        banner.start();
        ViewPager pager = (ViewPager) banner.getChildAt(0);

        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            pages.add(pager.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
        assertEquals(Arrays.asList(0, 1, 2, 0), pages);
        assertEquals(true, shown.containsAll(Arrays.asList("u0", "u1", "u2")));

        banner.stopAutoPlay();
        int stoppedAt = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(stoppedAt, pager.getCurrentItem());
    }
}
