/*
 * Binds the dlg_business layout, a LinearLayout holding one ImageView and one RecyclerView,
 * inflating it if asked and failing with a NullPointerException that names the first required id
 * it cannot find.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

public final class DlgBusinessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView list;

  public DlgBusinessBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull RecyclerView list) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; parent still
    // supplies LayoutParams, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.dlg_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so the code after the block can name the view that was missing.
    missingId: {
      id = R.id.mIvClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mRvList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another class there throws
      // ClassCastException.
      return new DlgBusinessBinding((LinearLayout) rootView, closeIcon, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
