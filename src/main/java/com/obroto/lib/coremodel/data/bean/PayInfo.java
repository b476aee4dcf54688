/*
 * Mutable bean whose string fields together describe a payment request: app and partner ids, two
 * prepay ids, a nonce, a timestamp, a signature, a package value, a URL, a message and a
 * mini-program id. Every field is a String, the timestamp included, so values pass through as text
 * with no parsing.
 */
package com.obroto.lib.coremodel.data.bean;

public final class PayInfo {


  private String appid;

  private String message;

  private String miniProgramOrgId;

  private String noncestr;

  /**
   * The field is named packageName because package is a reserved word in Java. The accessors are
   * still getPackage and setPackage, so JavaBeans-style introspection sees the property as
   * package, while field-based mapping sees packageName.
   */
  private String packageName;

  private String partnerid;

  private String sign;

  private String timestamp;

  private String url;

  /**
   * prePayTn and prepayid are separate fields, and setting one leaves the other unchanged.
   */
  private String prePayTn;

  private String prepayid;

  public final String getAppid() {
    return this.appid;
  }

  public final String getMessage() {
    return this.message;
  }

  public final String getMiniProgramOrgId() {
    return this.miniProgramOrgId;
  }

  public final String getNoncestr() {
    return this.noncestr;
  }

  public final String getPackage() {
    return this.packageName;
  }

  public final String getPartnerid() {
    return this.partnerid;
  }

  public final String getPrePayTn() {
    return this.prePayTn;
  }

  public final String getPrepayid() {
    return this.prepayid;
  }

  public final String getSign() {
    return this.sign;
  }

  public final String getTimestamp() {
    return this.timestamp;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setAppid(String appid) {
    this.appid = appid;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setMiniProgramOrgId(String miniProgramOrgId) {
    this.miniProgramOrgId = miniProgramOrgId;
  }

  public final void setNoncestr(String noncestr) {
    this.noncestr = noncestr;
  }

  public final void setPackage(String packageName) {
    this.packageName = packageName;
  }

  public final void setPartnerid(String partnerid) {
    this.partnerid = partnerid;
  }

  public final void setPrePayTn(String prePayTn) {
    this.prePayTn = prePayTn;
  }

  public final void setPrepayid(String prepayid) {
    this.prepayid = prepayid;
  }

  public final void setSign(String sign) {
    this.sign = sign;
  }

  public final void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

}
