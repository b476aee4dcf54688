/*
 * Bean for a login result that holds three string identifiers: oid, uid and token. Each starts as
 * null, and the setters overwrite them without any checks.
 */
package com.obroto.lib.coremodel.data.bean;

public final class LoginInfo {


  private String oid;

  private String token;

  private String uid;


  public final String getOid() {
    return this.oid;
  }

  public final String getToken() {
    return this.token;
  }

  public final String getUid() {
    return this.uid;
  }


  public final void setOid(String oid) {
    this.oid = oid;
  }

  public final void setToken(String token) {
    this.token = token;
  }

  public final void setUid(String uid) {
    this.uid = uid;
  }


}
