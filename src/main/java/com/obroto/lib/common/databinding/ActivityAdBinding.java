/*
 * Inflates or wraps the activity_ad layout and gathers its views into final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up ten
 * required child ids in a fixed order and builds the object only if every one is found. The first
 * failed lookup stops the search, and its id is turned into a resource name for the thrown
 * NullPointerException. The top view is never looked up; bind casts it to CoordinatorLayout and
 * keeps it as rootView.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.lib.common.R;
import com.obroto.lib.common.view.widget.ProgressWebView;

/**
 * Holds the views of R.layout.activity_ad. Every field is set once in the constructor, and none is
 * null when the object is built through bind.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConvenientBanner mCBAd;

  @NonNull
  public final CollapsingToolbarLayout mCtlTitle;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final LinearLayout mLlWeb;

  @NonNull
  public final TextView mTvAdAuthor;

  @NonNull
  public final TextView mTvAdCount;

  @NonNull
  public final TextView mTvAdTitle;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final ProgressWebView mWebView;

  public ActivityAdBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ConvenientBanner mCBAd, @NonNull CollapsingToolbarLayout mCtlTitle,
      @NonNull ImageView mIvBack, @NonNull LinearLayout mLlWeb, @NonNull TextView mTvAdAuthor,
      @NonNull TextView mTvAdCount, @NonNull TextView mTvAdTitle, @NonNull TextView mTvTitle,
      @NonNull ProgressWebView mWebView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mCBAd = mCBAd;
    this.mCtlTitle = mCtlTitle;
    this.mIvBack = mIvBack;
    this.mLlWeb = mLlWeb;
    this.mTvAdAuthor = mTvAdAuthor;
    this.mTvAdCount = mTvAdCount;
    this.mTvAdTitle = mTvAdTitle;
    this.mTvTitle = mTvTitle;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup came back null.
    int id;
    missingId: {
      // The XML id appbar_layout feeds the field appBarLayout; every other id matches its field
      // name.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mCBAd;
      ConvenientBanner mCBAd = ViewBindings.findChildViewById(rootView, id);
      if (mCBAd == null) {
        break missingId;
      }

      id = R.id.mCtlTitle;
      CollapsingToolbarLayout mCtlTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCtlTitle == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mLlWeb;
      LinearLayout mLlWeb = ViewBindings.findChildViewById(rootView, id);
      if (mLlWeb == null) {
        break missingId;
      }

      id = R.id.mTvAdAuthor;
      TextView mTvAdAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdAuthor == null) {
        break missingId;
      }

      id = R.id.mTvAdCount;
      TextView mTvAdCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdCount == null) {
        break missingId;
      }

      id = R.id.mTvAdTitle;
      TextView mTvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvAdTitle == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.mWebView;
      ProgressWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout's top view to be a
      // CoordinatorLayout.
      return new ActivityAdBinding((CoordinatorLayout) rootView, appBarLayout, mCBAd, mCtlTitle,
          mIvBack, mLlWeb, mTvAdAuthor, mTvAdCount, mTvAdTitle, mTvTitle, mWebView);
    }
    // For example, a missing mWebView yields a message ending in its full resource name, of the
    // form package:id/mWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
