/*
 * Starts ImageViewpageActivity with three image URLs passed as a JSON array string and a start
 * position of 1. It checks that the pager opens on that page and that the toolbar title reads page
 * number over total, counting from 1, and follows a later page change.
 */
package com.xp.taocheyizhan.ui.activity.image;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.xp.taocheyizhan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewpageActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndTitlesPagesNOfTotal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewpageActivity.class);
        intent.putExtra("openType", 2);
        // currentPosition is zero-based, so position 1 opens the second of three pages and the
        // title reads 2/3.
        intent.putExtra("currentPosition", 1);
        intent.putExtra("urlPathList", "[\"http://localhost/1.png\",\"http://localhost/2.png\",\"http://localhost/3.png\"]");
        ImageViewpageActivity activity = Robolectric.buildActivity(ImageViewpageActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpGroup);
        TextView title = activity.findViewById(R.id.toolbar_centre_title_right_button_title);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title.getText().toString());
        // Moving to index 2 has to update the title to 3/3 at once, with no looper idle in
        // between.
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
    }
}
