/*
 * Gives typed access to the login screen's thirteen views, from the root LinearLayout down to the
 * agreement text. inflate creates the tree and passes it to bind. bind looks up the twelve
 * children by id in declaration order. It either passes them all to the private constructor or
 * throws a NullPointerException carrying the first missing id's resource name. Because the
 * constructor is private, bind, called directly or through inflate, is the only way to get an
 * instance, so every instance holds all twelve children.
 */
package com.obroto.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.obroto.module.login.R;

/**
 * Binds R.layout.activity_login: the Alipay / phone switch, the Alipay panel, the phone panel
 * (phone, image code and its image, SMS code, send and login buttons) and the agreement box.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvAliLogin;

  @NonNull
  public final TextView mTvPhoneLogin;

  @NonNull
  public final LinearLayout mLlAliLogin;

  @NonNull
  public final LinearLayout mLlPhoneLogin;

  @NonNull
  public final EditText mEtPhone;

  @NonNull
  public final EditText mEtImageCode;

  @NonNull
  public final ImageView mIvCode;

  @NonNull
  public final EditText mEtSmsCode;

  @NonNull
  public final TextView mTvSendSms;

  @NonNull
  public final TextView mTvLogin;

  @NonNull
  public final CheckBox mCbAgreement;

  @NonNull
  public final TextView mTvAgreement;

  /**
   * Each argument is stored as given, in the same order as bind's lookups.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTvAliLogin,
      @NonNull TextView mTvPhoneLogin,
      @NonNull LinearLayout mLlAliLogin,
      @NonNull LinearLayout mLlPhoneLogin,
      @NonNull EditText mEtPhone,
      @NonNull EditText mEtImageCode,
      @NonNull ImageView mIvCode,
      @NonNull EditText mEtSmsCode,
      @NonNull TextView mTvSendSms,
      @NonNull TextView mTvLogin,
      @NonNull CheckBox mCbAgreement,
      @NonNull TextView mTvAgreement) {
    this.rootView = rootView;
    this.mTvAliLogin = mTvAliLogin;
    this.mTvPhoneLogin = mTvPhoneLogin;
    this.mLlAliLogin = mLlAliLogin;
    this.mLlPhoneLogin = mLlPhoneLogin;
    this.mEtPhone = mEtPhone;
    this.mEtImageCode = mEtImageCode;
    this.mIvCode = mIvCode;
    this.mEtSmsCode = mEtSmsCode;
    this.mTvSendSms = mTvSendSms;
    this.mTvLogin = mTvLogin;
    this.mCbAgreement = mCbAgreement;
    this.mTvAgreement = mTvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than parent, and bind then casts it
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true; it is dereferenced only on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, and a break out of this labeled block leaves it holding
    // the id that failed. The message therefore names exactly the first absent view: a layout
    // lacking both mEtPhone and mIvCode reports mEtPhone.
    missingId: {
      id = R.id.mTvAliLogin;
      TextView mTvAliLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvAliLogin == null) {
        break missingId;
      }

      id = R.id.mTvPhoneLogin;
      TextView mTvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.mLlAliLogin;
      LinearLayout mLlAliLogin = ViewBindings.findChildViewById(rootView, id);
      if (mLlAliLogin == null) {
        break missingId;
      }

      id = R.id.mLlPhoneLogin;
      LinearLayout mLlPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhoneLogin == null) {
        break missingId;
      }

      id = R.id.mEtPhone;
      // The result is assigned to the declared class, so a view under this id that is not an
      // EditText fails with ClassCastException rather than with the missing-view message; the same
      // holds for each typed lookup here.
      EditText mEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEtPhone == null) {
        break missingId;
      }

      id = R.id.mEtImageCode;
      EditText mEtImageCode = ViewBindings.findChildViewById(rootView, id);
      if (mEtImageCode == null) {
        break missingId;
      }

      id = R.id.mIvCode;
      ImageView mIvCode = ViewBindings.findChildViewById(rootView, id);
      if (mIvCode == null) {
        break missingId;
      }

      id = R.id.mEtSmsCode;
      EditText mEtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (mEtSmsCode == null) {
        break missingId;
      }

      id = R.id.mTvSendSms;
      TextView mTvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (mTvSendSms == null) {
        break missingId;
      }

      id = R.id.mTvLogin;
      TextView mTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTvLogin == null) {
        break missingId;
      }

      id = R.id.mCbAgreement;
      CheckBox mCbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mCbAgreement == null) {
        break missingId;
      }

      id = R.id.mTvAgreement;
      TextView mTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mTvAgreement == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, mTvAliLogin, mTvPhoneLogin, mLlAliLogin, mLlPhoneLogin, mEtPhone, mEtImageCode, mIvCode, mEtSmsCode, mTvSendSms, mTvLogin, mCbAgreement, mTvAgreement);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
