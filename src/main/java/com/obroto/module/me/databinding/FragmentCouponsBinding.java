/*
 * Binds the fragment_coupons layout: a LinearLayout root with an empty-state view, a custom
 * LMRecyclerView and a SwipeRefreshLayout. inflate produces the tree without attaching, optionally
 * adds it to a parent, and hands it to bind. bind resolves the ids in order and either returns a
 * finished binding or throws a NullPointerException naming the first missing id.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.fragment_coupons: the views its callers use, under a LinearLayout root.
 */
public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  /**
   * Typed as the library class LMRecyclerView, so the view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LMRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called only from bind with references that have already been checked, so none of the stored
   * fields is null.
   */
  private FragmentCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView,
      @NonNull LMRecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in order; the first one that returns null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The assignment to an LMRecyclerView local checks the type, so a plain RecyclerView with
      // this id throws ClassCastException here.
      LMRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new FragmentCouponsBinding((LinearLayout) rootView, emptyView, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
