/*
 * Holds the thirteen views of layout rv_select_coupons_cell so that callers reach them as fields.
 * The inflate overloads build the tree and pass its root to bind. bind looks up each view by id,
 * stops at the first one that is absent and throws with that view's resource name; otherwise it
 * hands all thirteen views to the private constructor. Because only bind reaches that constructor,
 * every field of a returned binding is non-null.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_select_coupons_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvSelectCouponsCellBinding implements ViewBinding {
  /**
   * This is the same view that was given to bind, so it is the row itself and never the parent the
   * row may be added to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final View p;

  @NonNull
  public final TextView q;

  private RvSelectCouponsCellBinding(@NonNull LinearLayout rootView,
      @NonNull View c,
      @NonNull View d,
      @NonNull View e,
      @NonNull View f,
      @NonNull View i,
      @NonNull TextView j,
      @NonNull TextView k,
      @NonNull TextView l,
      @NonNull TextView m,
      @NonNull TextView n,
      @NonNull TextView o,
      @NonNull View p,
      @NonNull TextView q) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelectCouponsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are dropped, and a parent the row is
    // later added to gives it default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectCouponsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the return value is the row. A non-null parent still
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.rv_select_coupons_cell, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelectCouponsCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view. When
      // several views are absent, the earliest in this order is the one reported.
      id = R.id.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      // The generic result is cast on assignment. A view with this id that is not a TextView
      // therefore throws ClassCastException instead of taking the break.
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      TextView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when every child
      // was found.
      return new RvSelectCouponsCellBinding((LinearLayout) rootView, c, d, e, f, i, j, k, l, m, n, o, p, q);
    }
    // For example, if c and d are found but e is absent, the message ends with the resource name
    // in package:id/e form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
