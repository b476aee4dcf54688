/*
 * Holds a list of URL strings fixed at construction; the getter returns the same list reference
 * that was passed in.
 */
package com.seldenix.ssp.ad.bean;

import com.seldenix.ssp.ad.compat.SDKKeepAll;

import java.util.List;

@SDKKeepAll
public class YTAdInfo {
    private final List<String> url;

    public YTAdInfo(List<String> url) {
        this.url = url;
    }

    public List<String> getUrl() {
        return url;
    }
}
