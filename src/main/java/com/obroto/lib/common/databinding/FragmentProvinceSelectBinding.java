/*
 * Binds the fragment_province_select layout to typed references for its root ConstraintLayout, a
 * list view and a side bar. The inflate overloads create the view tree and delegate to bind. bind
 * resolves the children by the ids mRvCity and mSideBar, the same ids the city binding uses, and
 * then builds the binding. If either child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.lib.common.view.widget.SideBar;

public final class FragmentProvinceSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LMRecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  public FragmentProvinceSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LMRecyclerView recyclerView, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here, so attaching
    // happens once, by the addView call, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_province_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvinceSelectBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly the child that
    // was missing. The order is mRvCity first, then mSideBar.
    missingId: {
      id = R.id.mRvCity;
      LMRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mSideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, and the root must be a ConstraintLayout
      // for the cast to pass.
      return new FragmentProvinceSelectBinding((ConstraintLayout) rootView, recyclerView, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
