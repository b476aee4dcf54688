/*
 * Holds a list of URL strings for uploaded images. setUrls keeps the list it is given, not a copy.
 */
package com.obroto.lib.coremodel.data.bean;

import java.util.List;

/**
 * @description: 上传图片
 */
public final class UploadImgMultiData {
    private List<String> urls;


    public final List<String> getUrls() {
        return this.urls;
    }


    public final void setUrls(List<String> urls) {
        this.urls = urls;
    }

}
