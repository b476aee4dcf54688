/*
 * Holds typed references to the views of the main activity layout. The inflate methods inflate
 * R.layout.activity_main and pass the root to bind. bind looks up each child by id and fails on
 * the first one it cannot find, and only when every view is found does it call the private
 * constructor. Callers keep the binding and use getRoot as the activity's content view.
 */
package com.jalralix.android.databinding;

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

import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.jalralix.android.R;

/**
 * Binds R.layout.activity_main: the tab pager and the bottom bar's four tabs (home, driving test,
 * free water, me), each an icon and a label.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The page container of the tabs, typed as the library's NoTouchViewPager.
   */
  @NonNull
  public final NoTouchViewPager mViewPager;

  @NonNull
  public final LinearLayout mLlHome;

  @NonNull
  public final LinearLayout mLlDrivingExam;

  @NonNull
  public final LinearLayout mLlScore;

  @NonNull
  public final LinearLayout mLlMe;

  @NonNull
  public final ImageView mIvHome;

  @NonNull
  public final ImageView mIvDrivingExam;

  @NonNull
  public final ImageView mIvScore;

  @NonNull
  public final ImageView mIvMe;

  @NonNull
  public final TextView mTvHome;

  @NonNull
  public final TextView mTvDrivingExam;

  @NonNull
  public final TextView mTvScore;

  @NonNull
  public final TextView mTvMe;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoTouchViewPager mViewPager,
      @NonNull LinearLayout mLlHome,
      @NonNull LinearLayout mLlDrivingExam,
      @NonNull LinearLayout mLlScore,
      @NonNull LinearLayout mLlMe,
      @NonNull ImageView mIvHome,
      @NonNull ImageView mIvDrivingExam,
      @NonNull ImageView mIvScore,
      @NonNull ImageView mIvMe,
      @NonNull TextView mTvHome,
      @NonNull TextView mTvDrivingExam,
      @NonNull TextView mTvScore,
      @NonNull TextView mTvMe) {
    // Stores the views as given; none is null, because bind returns before this call if any lookup
    // fails.
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.mLlHome = mLlHome;
    this.mLlDrivingExam = mLlDrivingExam;
    this.mLlScore = mLlScore;
    this.mLlMe = mLlMe;
    this.mIvHome = mIvHome;
    this.mIvDrivingExam = mIvDrivingExam;
    this.mIvScore = mIvScore;
    this.mIvMe = mIvMe;
    this.mTvHome = mTvHome;
    this.mTvDrivingExam = mTvDrivingExam;
    this.mTvScore = mTvScore;
    this.mTvMe = mTvMe;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params, and then
    // attaches manually below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failed lookup throws with the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failure the message can name that
    // id.
    int id;
    // A labeled block: any break missingId skips the constructor and falls through to the
    // exception below.
    missingId: {
      id = R.id.mViewPager;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has the id.
      NoTouchViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mLlHome;
      LinearLayout mLlHome = ViewBindings.findChildViewById(rootView, id);
      if (mLlHome == null) {
        break missingId;
      }

      id = R.id.mLlDrivingExam;
      LinearLayout mLlDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mLlDrivingExam == null) {
        break missingId;
      }

      id = R.id.mLlScore;
      LinearLayout mLlScore = ViewBindings.findChildViewById(rootView, id);
      if (mLlScore == null) {
        break missingId;
      }

      id = R.id.mLlMe;
      LinearLayout mLlMe = ViewBindings.findChildViewById(rootView, id);
      if (mLlMe == null) {
        break missingId;
      }

      id = R.id.mIvHome;
      ImageView mIvHome = ViewBindings.findChildViewById(rootView, id);
      if (mIvHome == null) {
        break missingId;
      }

      id = R.id.mIvDrivingExam;
      ImageView mIvDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mIvDrivingExam == null) {
        break missingId;
      }

      id = R.id.mIvScore;
      ImageView mIvScore = ViewBindings.findChildViewById(rootView, id);
      if (mIvScore == null) {
        break missingId;
      }

      id = R.id.mIvMe;
      ImageView mIvMe = ViewBindings.findChildViewById(rootView, id);
      if (mIvMe == null) {
        break missingId;
      }

      id = R.id.mTvHome;
      TextView mTvHome = ViewBindings.findChildViewById(rootView, id);
      if (mTvHome == null) {
        break missingId;
      }

      id = R.id.mTvDrivingExam;
      TextView mTvDrivingExam = ViewBindings.findChildViewById(rootView, id);
      if (mTvDrivingExam == null) {
        break missingId;
      }

      id = R.id.mTvScore;
      TextView mTvScore = ViewBindings.findChildViewById(rootView, id);
      if (mTvScore == null) {
        break missingId;
      }

      id = R.id.mTvMe;
      TextView mTvMe = ViewBindings.findChildViewById(rootView, id);
      if (mTvMe == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the inflated root to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, mViewPager, mLlHome, mLlDrivingExam, mLlScore, mLlMe, mIvHome, mIvDrivingExam, mIvScore, mIvMe, mTvHome, mTvDrivingExam, mTvScore, mTvMe);
    }
    // getResourceName turns the failed id into its full resource name, in package:type/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
