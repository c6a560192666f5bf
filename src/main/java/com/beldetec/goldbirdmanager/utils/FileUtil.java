/*
 * Lets a screen pick an image through the system content picker, then copies the returned content
 * into a new temp file in the app cache so later code can work with a plain File.
 */
package com.beldetec.goldbirdmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选图：打开相册，并把选中的内容复制到应用缓存中的文件
 */
public class FileUtil {
    /**
     * @return 打开相册选择图片的意图
     */
    public static Intent getPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    /**
     * @return 缓存中的副本，读取失败时为 null
     */
    public static File copyToCache(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // createTempFile puts a unique part between the prefix and the suffix, so repeated
            // picks do not overwrite each other; the .jpg suffix is used whatever the content type
            // is.
            File file = File.createTempFile("image_", ".jpg", context.getCacheDir());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
