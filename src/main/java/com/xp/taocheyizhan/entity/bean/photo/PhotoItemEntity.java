package com.xp.taocheyizhan.entity.bean.photo;

import android.net.Uri;
import android.os.Parcel;

import com.huantansheng.easyphotos.models.album.entity.Photo;

/**
 * Adds a photoType to the album library's Photo.
 */
public class PhotoItemEntity extends Photo {
    public int photoType = 0;//照片类型

    /**
     * photoType is not read here, so an instance built from a Parcel starts with photoType 0.
     */
    protected PhotoItemEntity(Parcel in) {
        super(in);
    }

    public PhotoItemEntity(String name, Uri uri, String path, long time, int width, int height, long size, long duration, String type) {
        super(name, uri, path, time, width, height, size, duration, type);
    }

    /**
     * An empty photo: the values Photo reads from an empty Parcel, null and 0, with no Parcel
     * taken from the pool.
     */
    public PhotoItemEntity() {
        this(null, null, null, 0, 0, 0, 0, 0, null);
    }


    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }
}
