/*
 * Gives typed access to the views of the activity_my_bill layout: a TabLayout, a NoTouchViewPager,
 * a title and a back icon under a collapsing toolbar. Unlike the other bindings it has no
 * AppBarLayout field. bind resolves five child ids in turn and constructs the binding only when
 * all are present, otherwise it throws a NullPointerException naming the first absent id.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.obroto.module.me.R;

public final class ActivityMyBillBinding implements ViewBinding {
  /**
   * This is the root passed to bind after its cast, and it is the value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TabLayout billTabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NoTouchViewPager billPager;

  public ActivityMyBillBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backIcon,
      @NonNull TabLayout billTabs, @NonNull TextView titleText,
      @NonNull NoTouchViewPager billPager) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.backIcon = backIcon;
    this.billTabs = billTabs;
    this.titleText = titleText;
    this.billPager = billPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the attach step under this method's control. The
    // parent, if given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_my_bill, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this call runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break from this label skips the return and lands on the exception below with id set to the
    // missing view's id. For example, a layout lacking mTlBill is reported as mTlBill even if
    // mVpBill is also missing.
    missingId: {
      id = R.id.mCtlTitle;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mTlBill;
      TabLayout billTabs = ViewBindings.findChildViewById(rootView, id);
      if (billTabs == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mVpBill;
      NoTouchViewPager billPager = ViewBindings.findChildViewById(rootView, id);
      if (billPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all five lookups, so a root of another type fails
      // here with ClassCastException.
      return new ActivityMyBillBinding((CoordinatorLayout) rootView, collapsingToolbar, backIcon,
          billTabs, titleText, billPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
