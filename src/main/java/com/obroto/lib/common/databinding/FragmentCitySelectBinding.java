/*
 * Binds the fragment_city_select layout to typed references for its root ConstraintLayout, an
 * LMRecyclerView and a SideBar. Both inflate overloads build the view tree and pass it to bind,
 * which looks up the children with ids mRvCity and mSideBar. bind either returns a binding holding
 * all three views or throws, naming the first child it could not find.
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

public final class FragmentCitySelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LMRecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  public FragmentCitySelectBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; it is attached on the next line only when requested.
    View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // A break out of this labelled block leaves id holding the lookup that failed. For example, if
    // mRvCity is found but mSideBar is absent, the error path reports mSideBar.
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

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCitySelectBinding((ConstraintLayout) rootView, recyclerView, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
