/*
 * Wraps the rv_product_cell LinearLayout row in a holder for one ImageView and three TextViews,
 * each found by an id with the same name as its field. The inflate overloads inflate the layout
 * and pass the root to bind. bind returns the holder only when all four ids resolve, and otherwise
 * throws naming the first missing one.
 */
package com.obroto.module.me.databinding;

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

import com.obroto.module.me.R;

/**
 * Binds R.layout.rv_product_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvProductCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  /**
   * Private; only bind calls it, by position, so d, e and f, all TextViews, must stay in the same
   * order in both places.
   */
  private RvProductCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView c,
      @NonNull TextView d,
      @NonNull TextView e,
      @NonNull TextView f) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params; adding the row to it is
    // left to the flag check.
    View root = inflater.inflate(R.layout.rv_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProductCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go c, d, e, f; the first null breaks out of the block with id still set to that id.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new RvProductCellBinding((LinearLayout) rootView, c, d, e, f);
    }
    // For example, if e is absent, id is R.id.e and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
