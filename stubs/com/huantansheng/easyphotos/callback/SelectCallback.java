/*
 * Replacement for the album picker EasyPhotos 3 (not served by any registry): only the members
 * this app calls; it picks images through Android's own document picker.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Receives the photos chosen in one pick. */
public abstract class SelectCallback {
    /**
     * There is no onCancel here, unlike EasyPhotos' SelectCallback.
     */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
