// Stand-in for PictureSelector v3 (not served here): one picked media item (its uri, a local copy, its compressed copy, type, size); no crop or watermark happens here.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

public class LocalMedia {
    private String path;
    private String realPath;
    private String sandboxPath;
    private String originalPath;
    private String compressPath;
    private String cutPath;
    private String watermarkPath;
    private String fileName;
    private String mimeType;
    private long size;
    private int width;
    private int height;
    private int cropImageWidth;
    private int cropImageHeight;
    private boolean compressed;
    private boolean cut;
    private boolean original;

    /** The file to use: the compressed, else the cut, else the local copy, else the picked path. */
    public String getAvailablePath() {
        if (compressed && !TextUtils.isEmpty(compressPath)) return compressPath;
        // In this stub, cut, cutPath, original, originalPath and watermarkPath have no setters,
        // unlike PictureSelector's LocalMedia, so they stay false or null: this branch is never
        // taken, and the original and watermark paths are never returned.
        if (cut && !TextUtils.isEmpty(cutPath)) return cutPath;
        if (!TextUtils.isEmpty(sandboxPath)) return sandboxPath;
        return path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getWatermarkPath() {
        return watermarkPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCropImageWidth() {
        return cropImageWidth;
    }

    public int getCropImageHeight() {
        return cropImageHeight;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isOriginal() {
        return original;
    }
}
