/*
 * Gives typed access to the views of the activity_regular_exam layout: a FrameLayout root, an
 * included answer panel wrapped in IncAnswerBinding, a back ImageView, a ViewPager2, a
 * SegmentTabLayout and an exam-type title TextView. Both inflate overloads build the tree and pass
 * it to bind. bind resolves the ids in the order answer panel, back, pager, tab layout, title. It
 * either returns an instance with every field set or throws.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.obroto.module.car.R;

public final class ActivityRegularExamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncAnswerBinding mIncAnswer;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ViewPager2 mPager;

  /**
   * Tab strip from the flyco tablayout library; it sits alongside mPager in this layout, but no
   * link between the two is made here.
   */
  @NonNull
  public final SegmentTabLayout mTabLayout;

  @NonNull
  public final TextView mTvExamTypeTitle;

  public ActivityRegularExamBinding(@NonNull FrameLayout rootView,
      @NonNull IncAnswerBinding mIncAnswer, @NonNull ImageView mIvBack, @NonNull ViewPager2 mPager,
      @NonNull SegmentTabLayout mTabLayout, @NonNull TextView mTvExamTypeTitle) {
    this.rootView = rootView;
    this.mIncAnswer = mIncAnswer;
    this.mIvBack = mIvBack;
    this.mPager = mPager;
    this.mTabLayout = mTabLayout;
    this.mTvExamTypeTitle = mTvExamTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegularExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegularExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_regular_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegularExamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mIncAnswer;
      View mIncAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mIncAnswer == null) {
        break missingId;
      }
      // IncAnswerBinding.bind is called on the included view before mIvBack is looked up.
      IncAnswerBinding binding_mIncAnswer = IncAnswerBinding.bind(mIncAnswer);

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager2 mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SegmentTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mTvExamTypeTitle;
      TextView mTvExamTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvExamTypeTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the FrameLayout cast depends on the layout's
      // root type.
      return new ActivityRegularExamBinding((FrameLayout) rootView, binding_mIncAnswer, mIvBack,
          mPager, mTabLayout, mTvExamTypeTitle);
    }
    // id still holds the lookup that failed, for example R.id.mTabLayout when only the tab strip
    // is absent. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
