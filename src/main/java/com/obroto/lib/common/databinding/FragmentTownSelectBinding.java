/*
 * Binds the fragment_town_select layout to typed references for its root ConstraintLayout, an
 * LMRecyclerView and a SideBar. Callers either inflate through the two inflate overloads or hand
 * an existing view to bind. In both cases bind checks for the children mRvCity and mSideBar in
 * that order. It returns the binding only when both are present, and otherwise throws with the
 * missing resource's name.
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

public final class FragmentTownSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LMRecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  public FragmentTownSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTownSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTownSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params, and the
    // conditional addView below attaches it so it is never added twice.
    View root = inflater.inflate(R.layout.fragment_town_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTownSelectBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    // Each failed lookup breaks to the shared error path with id still set to that lookup. For
    // example, if mRvCity is missing, mSideBar is never searched.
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

      // The root view is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new FragmentTownSelectBinding((ConstraintLayout) rootView, recyclerView, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
