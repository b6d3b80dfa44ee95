/*
 * Serializable holder pairing an in-memory Bitmap with its local path string through plain getters
 * and setters.
 */
package com.alvebex.pltpsuper.utils.imageupload;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <li>文件描述：本地图片bean
 */
public class LocalImageItemBean implements Serializable {

    private static final long serialVersionUID = 1L;

    // 本地图片
    private transient Bitmap  localBitmap;

    // 本地图片路径
    private String            loacalUrl;

    /**
     * Null after deserialization, because localBitmap is transient and only the path is
     * serialized.
     */
    public Bitmap getLocalBitmap() {
        return localBitmap;
    }

    public void setLocalBitmap(Bitmap localBitmap) {
        this.localBitmap = localBitmap;
    }

    public String getLoacalUrl() {
        return loacalUrl;
    }

    public void setLoacalUrl(String loacalUrl) {
        this.loacalUrl = loacalUrl;
    }

}
