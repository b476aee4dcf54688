/*
 * Wraps the activity_web layout, whose top view must be a LinearLayout, and exposes the back icon,
 * the ProgressWebView, the close text and a MovingTextView title. Both inflate overloads end in
 * bind, which looks up mIvBack, mPWeb, mTvClose and mTvTitle in that order. It throws
 * NullPointerException with the resource name of the first absent id. The web field is not looked
 * up but taken from the root, so it can never be the missing view.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;
import com.obroto.lib.common.view.widget.MovingTextView;
import com.obroto.lib.common.view.widget.ProgressWebView;

/**
 * Binds R.layout.activity_web. The root LinearLayout is exposed twice, as rootView and as web.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ProgressWebView mPWeb;

  @NonNull
  public final TextView mTvClose;

  @NonNull
  public final MovingTextView mTvTitle;

  @NonNull
  public final LinearLayout web;

  /**
   * No check is made that web and rootView are the same object; bind passes the root for both.
   */
  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ProgressWebView mPWeb, @NonNull TextView mTvClose, @NonNull MovingTextView mTvTitle,
      @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mPWeb = mPWeb;
    this.mTvClose = mTvClose;
    this.mTvTitle = mTvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's top LinearLayout, not parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mPWeb;
      ProgressWebView mPWeb = ViewBindings.findChildViewById(rootView, id);
      if (mPWeb == null) {
        break missingId;
      }

      id = R.id.mTvClose;
      TextView mTvClose = ViewBindings.findChildViewById(rootView, id);
      if (mTvClose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      MovingTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the web container
      LinearLayout web = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same object, so web == rootView for any binding built
      // here.
      return new ActivityWebBinding((LinearLayout) rootView, mIvBack, mPWeb, mTvClose, mTvTitle,
          web);
    }
    // id is one of the four looked-up ids, never one for web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
