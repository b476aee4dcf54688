/*
 * Holds the row that shows the located city, with one label, tvCity. The inflate overloads inflate
 * the row and delegate to bind, which a caller can also use on a root it already holds. A layout
 * without tvCity makes bind throw.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.R;

/**
 * Binds R.layout.rv_locate_city_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvLocateCityCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  private RvLocateCityCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLocateCityCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLocateCityCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the returned root, so bind works on the row. The
    // explicit addView runs only when attachToParent is true, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.rv_locate_city_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLocateCityCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored first so that, if tvCity is absent, the exception below can resolve and
      // report its resource name.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Construction happens only after every lookup succeeded; the cast throws if the root is not
      // a LinearLayout.
      return new RvLocateCityCellBinding((LinearLayout) rootView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
