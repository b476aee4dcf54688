/*
 * Container that pairs a LoginInfo with a LoginConfigInfo, read through getAl and getAr and
 * written through setAl and setAr. Both start as null.
 */
package com.obroto.lib.coremodel.data.bean;

public final class LoginData {


  private LoginInfo al;

  private LoginConfigInfo ar;


  public final LoginInfo getAl() {
    return al;
  }

  public final LoginConfigInfo getAr() {
    return ar;
  }


  public final void setAl(LoginInfo al) {
    this.al = al;
  }

  public final void setAr(LoginConfigInfo ar) {
    this.ar = ar;
  }


}
