/*
 * Replacement for the album picker EasyPhotos 3 (not served by any registry): only the members
 * this app calls; it picks images through Android's own document picker.
 */
package com.huantansheng.easyphotos.result;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** The photos of the last finished pick. */
public class Result {
    public static final ArrayList<Photo> photos = new ArrayList<>();
}
