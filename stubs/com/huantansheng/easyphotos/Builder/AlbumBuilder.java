/*
 * Replacement for the album picker EasyPhotos 3 (not served by any registry): only the members
 * this app calls; it picks images through Android's own document picker.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.result.Result;

import java.util.ArrayList;

/**
 * One album pick: opens the system picker for images, then hands the earlier selection plus the
 * picked images (at most count) to the callback and keeps them in Result.photos.
 */
public class AlbumBuilder {
    private static final String TAG = "com.huantansheng.easyphotos.album";
    private static final int REQUEST_CODE = 0x3e5;

    private final FragmentActivity activity;
    /**
     * isShowCamera, fileProviderAuthority, puzzleMenu and cleanMenu are only stored here, so the
     * picker shows no camera, puzzle or clean entry, unlike EasyPhotos' album.
     */
    final boolean isShowCamera;
    /**
     * Never called here, whereas EasyPhotos' album draws its thumbnails with it.
     */
    final ImageEngine imageEngine;
    String fileProviderAuthority;
    int count = 1;
    boolean puzzleMenu = true;
    boolean cleanMenu = true;
    final ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public AlbumBuilder(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.isShowCamera = isShowCamera;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean enabled) {
        puzzleMenu = enabled;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean enabled) {
        cleanMenu = enabled;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<? extends Photo> photos) {
        selectedPhotos.clear();
        if (photos != null) {
            selectedPhotos.addAll(photos);
        }
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.builder = this;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count - selectedPhotos.size() > 1);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    ArrayList<Photo> collect(Intent data) {
        ArrayList<Photo> photos = new ArrayList<>(selectedPhotos);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (photos.size() >= count) {
                break;
            }
            photos.add(toPhoto(uri));
        }
        return photos;
    }

    private Photo toPhoto(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        String name = uri.getLastPathSegment();
        long size = 0;
        String type = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    size = cursor.getLong(sizeIndex);
                }
            }
            type = resolver.getType(uri);
        } catch (RuntimeException e) {
            // a uri no provider answers for keeps the name from its path, size 0 and no type
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        // Width, height and duration always stay 0 here, whereas EasyPhotos reads them from the
        // media store.
        return new Photo(name, uri, path, System.currentTimeMillis(), 0, 0, size, 0, type);
    }

    /** Receives the picker's answer on the activity's behalf. */
    public static class PickFragment extends Fragment {
        AlbumBuilder builder;
        SelectCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                requireFragmentManager().beginTransaction().remove(this).commit();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            requireFragmentManager().beginTransaction().remove(this).commit();
            // A cancelled pick reaches no callback here, whereas EasyPhotos tells its
            // SelectCallback through onCancel.
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> photos = builder.collect(data);
                Result.photos.clear();
                Result.photos.addAll(photos);
                // isOriginal is always false here, whereas EasyPhotos passes whether the
                // original-image option was ticked.
                callback.onResult(photos, false);
            }
        }
    }
}
