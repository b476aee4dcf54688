/*
 * Plain data holder with a string list, an Integer, and template file URL and version strings,
 * readable and writable through getters and setters.
 */
package com.seldenix.ssp.ad.bean;

import com.seldenix.ssp.ad.compat.SDKKeepAll;

import java.util.List;

@SDKKeepAll
public class InitConfigInfo {

    private List<String> a;

    private Integer b;

    private String templateFileUrl;

    private String templateVersion;

    /**
     * Stores the list reference as passed, without copying, and leaves both template fields null.
     */
    public InitConfigInfo(List<String> a, Integer b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Leaves every field null until a setter fills it.
     */
    public InitConfigInfo() {
    }

    public List<String> getA() {
        return a;
    }

    public Integer getB() {
        return b;
    }

    public String getTemplateFileUrl() {
        return templateFileUrl;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setA(List<String> a) {
        this.a = a;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public void setTemplateFileUrl(String templateFileUrl) {
        this.templateFileUrl = templateFileUrl;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }
}
