/*
 * Describes one image as a local File, a server path or both. Equality and hashing cover both
 * fields, so two models match exactly when file and path are each equal, and null matches only
 * null.
 */
package com.beldetec.goldbirdmanager.intent;

import java.io.File;
import java.io.Serializable;

/**
 * 一张图片：本地文件或服务器路径
 */
public class FileDetailModel implements Serializable {
    private File file;

    private String path;

    public FileDetailModel(File file, String path) {
        this.file = file;
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileDetailModel)) {
            return false;
        }
        FileDetailModel other = (FileDetailModel) o;
        return (file == null ? other.file == null : file.equals(other.file))
                && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as file * 31 + path, with 0 for null, so equal models hash
        // alike; for example, a null file with path "a" gives 0 * 31 + 97 = 97.
        return (file == null ? 0 : file.hashCode()) * 31 + (path == null ? 0 : path.hashCode());
    }
}
