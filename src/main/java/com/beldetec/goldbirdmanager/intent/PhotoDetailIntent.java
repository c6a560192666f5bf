/*
 * Serializable argument for the photo viewer, carrying the full list of images and the one that
 * was tapped.
 */
package com.beldetec.goldbirdmanager.intent;

import java.io.Serializable;
import java.util.List;

/**
 * 打开图片查看界面的参数：全部图片与点击的那张
 */
public class PhotoDetailIntent implements Serializable {
    private List<FileDetailModel> fileDetailModels;

    private FileDetailModel object;

    /**
     * Keeps the references it is given; the list is not copied, so later changes to it show
     * through this object.
     */
    public PhotoDetailIntent(List<FileDetailModel> fileDetailModels, FileDetailModel object) {
        this.fileDetailModels = fileDetailModels;
        this.object = object;
    }

    public List<FileDetailModel> getFileDetailModels() {
        return fileDetailModels;
    }

    public FileDetailModel getObject() {
        return object;
    }
}
