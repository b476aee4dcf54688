/*
 * Gives typed access to the dlg_dislike_ad layout: a close image and four option rows. Both
 * inflate overloads create the tree and pass it to bind, which resolves the five children in a
 * fixed order and builds the binding only when all are present. The final fields keep the binding
 * tied to the one view tree it was built from.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

public final class DlgDislikeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final LinearLayout mLlDislikeAd1;

  @NonNull
  public final LinearLayout mLlDislikeAd2;

  @NonNull
  public final LinearLayout mLlDislikeAd3;

  @NonNull
  public final LinearLayout mLlDislikeAd4;

  public DlgDislikeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvClose,
      @NonNull LinearLayout mLlDislikeAd1, @NonNull LinearLayout mLlDislikeAd2,
      @NonNull LinearLayout mLlDislikeAd3, @NonNull LinearLayout mLlDislikeAd4) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.mLlDislikeAd1 = mLlDislikeAd1;
    this.mLlDislikeAd2 = mLlDislikeAd2;
    this.mLlDislikeAd3 = mLlDislikeAd3;
    this.mLlDislikeAd4 = mLlDislikeAd4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDislikeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so inflate returns the layout root that bind needs; attachToParent true
   * then adds it to parent by hand, so parent must not be null in that case.
   */
  @NonNull
  public static DlgDislikeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_dislike_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDislikeAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the ID just tried: if only mLlDislikeAd3 is
    // absent, three lookups succeed, mLlDislikeAd4 is never searched, and the exception names
    // mLlDislikeAd3.
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mLlDislikeAd1;
      LinearLayout mLlDislikeAd1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlDislikeAd1 == null) {
        break missingId;
      }

      id = R.id.mLlDislikeAd2;
      LinearLayout mLlDislikeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlDislikeAd2 == null) {
        break missingId;
      }

      id = R.id.mLlDislikeAd3;
      LinearLayout mLlDislikeAd3 = ViewBindings.findChildViewById(rootView, id);
      if (mLlDislikeAd3 == null) {
        break missingId;
      }

      id = R.id.mLlDislikeAd4;
      LinearLayout mLlDislikeAd4 = ViewBindings.findChildViewById(rootView, id);
      if (mLlDislikeAd4 == null) {
        break missingId;
      }

      return new DlgDislikeAdBinding((LinearLayout) rootView, mIvClose, mLlDislikeAd1, mLlDislikeAd2,
          mLlDislikeAd3, mLlDislikeAd4);
    }
    // Reached only through a break; getResourceName turns the int ID into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
