/*
 * Wraps the activity_splash layout, a ConstraintLayout root with two required children,
 * mLlSplashAd and mTvSkip. inflate builds the tree unattached, may add it to a parent and hands it
 * to bind. bind looks up both ids in that order and throws NullPointerException naming the first
 * absent one.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

/**
 * Binds R.layout.activity_splash: the mLlSplashAd container and the mTvSkip text under a
 * ConstraintLayout root.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mLlSplashAd;

  @NonNull
  public final TextView mTvSkip;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mLlSplashAd, @NonNull TextView mTvSkip) {
    this.rootView = rootView;
    this.mLlSplashAd = mLlSplashAd;
    this.mTvSkip = mTvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's top view since attachToRoot is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mLlSplashAd;
      // The generic lookup result is assigned to a FrameLayout, so a view of another type under
      // this id would throw ClassCastException here.
      FrameLayout mLlSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (mLlSplashAd == null) {
        break missingId;
      }

      id = R.id.mTvSkip;
      TextView mTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (mTvSkip == null) {
        break missingId;
      }

      // Needs the top view to be a ConstraintLayout for the cast.
      return new ActivitySplashBinding((ConstraintLayout) rootView, mLlSplashAd, mTvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
