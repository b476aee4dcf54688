/*
 * Inflates or adopts the fragment_battle layout and holds its LinearLayout root with a TabLayout
 * and a NoTouchViewPager. Both inflate overloads end in bind, which finds the two children by
 * R.id, tabLayout first. It throws a NullPointerException naming the first id that has no view. No
 * wiring between the tabs and the pager happens here.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.obroto.lib.common.view.widget.NoTouchViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.fragment_battle: the views its callers use, under a LinearLayout root.
 */
public final class FragmentBattleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as NoTouchViewPager, so the view under R.id.viewPager must be of that class; a view of a
   * different class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final NoTouchViewPager viewPager;

  private FragmentBattleBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout,
      @NonNull NoTouchViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it without adding it;
    // a null parent with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.fragment_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoTouchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children are non-null here, and the LinearLayout cast is the last check before the
      // binding is built.
      return new FragmentBattleBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
