/*
 * Bean for temporary storage credentials and the bucket they apply to. It holds an access key id
 * and secret, a security token, an expiry time, and the bucket's name, directory, URL and
 * endpoint. All values go in and out as plain strings, with no validation or expiry handling here.
 */
package com.obroto.lib.coremodel.data.bean;

final public class SecurityTokenData {


    private String accessKeyId;

    private String accessKeySecret;

    /**
     * The expiry is a string, not a parsed time, so any check on whether the credentials have
     * lapsed is up to callers comparing it themselves.
     */
    private String expireTime;

    private String ossBucket;

    /**
     * The directory and the URL are independent strings, and nothing here joins them to the bucket
     * name or the endpoint.
     */
    private String ossBucketDir;

    private String ossBucketUrl;

    private String ossEndPoint;

    private String securityToken;


    public final String getAccessKeyId() {
        return this.accessKeyId;
    }

    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }

    public final String getExpireTime() {
        return this.expireTime;
    }

    public final String getOssBucket() {
        return this.ossBucket;
    }

    public final String getOssBucketDir() {
        return this.ossBucketDir;
    }

    public final String getOssBucketUrl() {
        return this.ossBucketUrl;
    }

    public final String getOssEndPoint() {
        return this.ossEndPoint;
    }

    public final String getSecurityToken() {
        return this.securityToken;
    }


    public final void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public final void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public final void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public final void setOssBucket(String ossBucket) {
        this.ossBucket = ossBucket;
    }

    public final void setOssBucketDir(String ossBucketDir) {
        this.ossBucketDir = ossBucketDir;
    }

    public final void setOssBucketUrl(String ossBucketUrl) {
        this.ossBucketUrl = ossBucketUrl;
    }

    public final void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public final void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

}
