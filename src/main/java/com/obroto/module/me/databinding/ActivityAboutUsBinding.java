/*
 * Gives typed access to the about screen's views: a back image, two LinearLayout rows and three
 * texts under a LinearLayout root. inflate creates the tree and calls bind. bind resolves the six
 * children in order and constructs the binding, or throws naming the first id not found. Because
 * the constructor is private, every instance comes from bind with all six children present.
 */
package com.obroto.module.me.databinding;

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

import com.obroto.module.me.R;

/**
 * Binds R.layout.activity_about_us: the views its callers use, under a LinearLayout root.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlPhone;

  @NonNull
  public final LinearLayout mLlService;

  @NonNull
  public final TextView mTvAppName;

  @NonNull
  public final TextView mTvCopyright;

  @NonNull
  public final TextView mTvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvBack,
      @NonNull LinearLayout mLlPhone,
      @NonNull LinearLayout mLlService,
      @NonNull TextView mTvAppName,
      @NonNull TextView mTvCopyright,
      @NonNull TextView mTvVersion) {
    this.rootView = rootView;
    this.mIvBack = mIvBack;
    this.mLlPhone = mLlPhone;
    this.mLlService = mLlService;
    this.mTvAppName = mTvAppName;
    this.mTvCopyright = mTvCopyright;
    this.mTvVersion = mTvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the view returned is the layout root, which bind casts; the add to
    // parent happens below only on request.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlPhone;
      LinearLayout mLlPhone = ViewBindings.findChildViewById(rootView, id);
      if (mLlPhone == null) {
        break missingId;
      }

      id = R.id.mLlService;
      LinearLayout mLlService = ViewBindings.findChildViewById(rootView, id);
      if (mLlService == null) {
        break missingId;
      }

      id = R.id.mTvAppName;
      TextView mTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (mTvAppName == null) {
        break missingId;
      }

      id = R.id.mTvCopyright;
      TextView mTvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (mTvCopyright == null) {
        break missingId;
      }

      id = R.id.mTvVersion;
      TextView mTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (mTvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityAboutUsBinding((LinearLayout) rootView, mIvBack, mLlPhone, mLlService, mTvAppName, mTvCopyright, mTvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
