/*
 * Runs the EasyPhotos album flow on a plain FragmentActivity. The album is started with one photo
 * already selected and a count of 3, then answered with a system content pick of three image uris.
 * The callback must receive the earlier photo first, then the picked uris in order, capped at the
 * count. The static Result.photos must match what the callback received.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;
import com.xp.taocheyizhan.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickTest {

    @Test
    public void callbackGetsTheEarlierPhotosAndThePickedUrisUpToTheCount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Uri earlier = Uri.parse("content://media/external/images/media/1");
        ArrayList<Photo> selected = new ArrayList<>();
        // This photo counts toward the limit and is expected first in the callback.
        selected.add(new Photo("1.jpg", earlier, null, 0, 0, 0, 0, 0, "image/jpeg"));
        final List<Photo> received = new ArrayList<>();

        EasyPhotos.createAlbum(activity, true, GlideImageLoader.getInstance())
                .setCount(3)
                .setSelectedPhotos(selected)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        received.addAll(photos);
                    }
                });

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        Uri second = Uri.parse("content://media/external/images/media/2");
        Uri third = Uri.parse("content://media/external/images/media/3");
        // The pick holds three uris, so with the earlier photo there are four candidates for a
        // count of 3, and the uri ending in 4 is left out.
        ClipData clip = ClipData.newRawUri("", second);
        clip.addItem(new ClipData.Item(third));
        clip.addItem(new ClipData.Item(Uri.parse("content://media/external/images/media/4")));
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is delivered under the same request intent that was started.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);

        assertEquals(3, received.size());
        assertEquals(earlier, received.get(0).uri);
        assertEquals(second, received.get(1).uri);
        assertEquals(third, received.get(2).uri);
        assertEquals(received, Result.photos);
    }
}
