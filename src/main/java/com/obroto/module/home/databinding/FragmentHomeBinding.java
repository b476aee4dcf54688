/*
 * Holds typed references to the views of the fragment_home layout, including seven nested bindings
 * for included sections. Both inflate overloads end in bind. For each include, bind finds the
 * include's root by id and hands it to that include's own bind, so each nested binding is built
 * only from its own subtree. The other entries are a NestedScrollView and a SmartRefreshLayout
 * found by id, plus the root cast to LinearLayout. The first absent id ends bind with a
 * NullPointerException that names it.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view under id mHomeAd, not from the whole tree. Its own fields therefore reach
   * only that subtree.
   */
  @NonNull
  public final IncludeHomeAdBinding adBinding;

  @NonNull
  public final IncludeHomeDeviceBinding deviceBinding;

  @NonNull
  public final IncludeHomeHelpBinding helpBinding;

  @NonNull
  public final IncludeHomeNav1Binding nav1Binding;

  @NonNull
  public final IncludeHomeNav2Binding nav2Binding;

  @NonNull
  public final IncludeHomePointsBinding pointsBinding;

  /**
   * Not found by id. bind casts rootView itself, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IncludeHomeTaskBinding taskBinding;

  /**
   * Bound by a lookup of id mRootView under the root. It is not the rootView field, which holds
   * the view passed to bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from id refreshLayout. This class sets no listeners or behavior on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull IncludeHomeAdBinding adBinding,
      @NonNull IncludeHomeDeviceBinding deviceBinding, @NonNull IncludeHomeHelpBinding helpBinding,
      @NonNull IncludeHomeNav1Binding nav1Binding, @NonNull IncludeHomeNav2Binding nav2Binding,
      @NonNull IncludeHomePointsBinding pointsBinding, @NonNull LinearLayout contentLayout,
      @NonNull IncludeHomeTaskBinding taskBinding, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.adBinding = adBinding;
    this.deviceBinding = deviceBinding;
    this.helpBinding = helpBinding;
    this.nav1Binding = nav1Binding;
    this.nav2Binding = nav2Binding;
    this.pointsBinding = pointsBinding;
    this.contentLayout = contentLayout;
    this.taskBinding = taskBinding;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so bind receives the layout's root
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mHomeAd;
      View adBinding = ViewBindings.findChildViewById(rootView, id);
      if (adBinding == null) {
        break missingId;
      }
      // Only the include's root is checked here. The view found under mHomeAd is passed to
      // IncludeHomeAdBinding.bind, and anything that call throws is not reported through id.
      IncludeHomeAdBinding bindingAdBinding = IncludeHomeAdBinding.bind(adBinding);

      id = R.id.mHomeDevice;
      View deviceBinding = ViewBindings.findChildViewById(rootView, id);
      if (deviceBinding == null) {
        break missingId;
      }
      // Each include's bind runs before the next id is set. A failure inside it therefore surfaces
      // before any later view is checked.
      IncludeHomeDeviceBinding bindingDeviceBinding = IncludeHomeDeviceBinding.bind(deviceBinding);

      id = R.id.mHomeHelp;
      View helpBinding = ViewBindings.findChildViewById(rootView, id);
      if (helpBinding == null) {
        break missingId;
      }
      IncludeHomeHelpBinding bindingHelpBinding = IncludeHomeHelpBinding.bind(helpBinding);

      id = R.id.mHomeNav1;
      View nav1Binding = ViewBindings.findChildViewById(rootView, id);
      if (nav1Binding == null) {
        break missingId;
      }
      IncludeHomeNav1Binding bindingNav1Binding = IncludeHomeNav1Binding.bind(nav1Binding);

      id = R.id.mHomeNav2;
      View nav2Binding = ViewBindings.findChildViewById(rootView, id);
      if (nav2Binding == null) {
        break missingId;
      }
      IncludeHomeNav2Binding bindingNav2Binding = IncludeHomeNav2Binding.bind(nav2Binding);

      id = R.id.mHomePoints;
      View pointsBinding = ViewBindings.findChildViewById(rootView, id);
      if (pointsBinding == null) {
        break missingId;
      }
      IncludeHomePointsBinding bindingPointsBinding = IncludeHomePointsBinding.bind(pointsBinding);

      // A cast, not a lookup. It throws ClassCastException if rootView is not a LinearLayout,
      // after six include lookups and their binds have already run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.mHomeTask;
      View taskBinding = ViewBindings.findChildViewById(rootView, id);
      if (taskBinding == null) {
        break missingId;
      }
      IncludeHomeTaskBinding bindingTaskBinding = IncludeHomeTaskBinding.bind(taskBinding);

      // From here on, plain views are checked. An absent mRootView or refreshLayout leaves id set
      // to that view and ends bind the same way as an absent include root.
      id = R.id.mRootView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, bindingAdBinding,
          bindingDeviceBinding, bindingHelpBinding, bindingNav1Binding, bindingNav2Binding,
          bindingPointsBinding, contentLayout, bindingTaskBinding, scrollView, refreshLayout);
    }
    // For example, if the mHomeTask include is absent, id still holds R.id.mHomeTask, the six
    // includes before it are already bound, and the message ends with id/mHomeTask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
