/*
 * Binds the three views of view_goods, a list, a no-data text and a title, beneath a LinearLayout
 * root. inflate builds the layout and hands its root to bind, which looks up each view by id and
 * throws with the name of the first one missing. A returned binding therefore always has all three
 * fields set.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.device.R;

/**
 * View bindings for {@code view_goods.xml}.
 */
public final class ViewGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LMRecyclerView washingDosingList;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView titleText;

  public ViewGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LMRecyclerView washingDosingList, @NonNull TextView noDataText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.washingDosingList = washingDosingList;
    this.noDataText = noDataText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root comes back for bind. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several views are absent, mRvWashingDosing is the one named in the
      // exception.
      id = R.id.mRvWashingDosing;
      // The result is cast to LMRecyclerView through the variable's type, so a view of another
      // class under this id throws ClassCastException.
      LMRecyclerView washingDosingList = ViewBindings.findChildViewById(rootView, id);
      if (washingDosingList == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout. Reached only after all three lookups return
      // non-null.
      return new ViewGoodsBinding((LinearLayout) rootView, washingDosingList, noDataText, titleText);
    }
    // id still holds the lookup that failed, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
