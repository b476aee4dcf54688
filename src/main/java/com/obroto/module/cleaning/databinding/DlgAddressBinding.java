/*
 * Binds the dlg_address layout, a ConstraintLayout root holding a close icon, an address list and
 * an empty-state text, to final fields. Inflation goes through bind(), which resolves the three
 * views in order and throws naming the first missing id instead of returning a partial binding.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class DlgAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Must be an LMRecyclerView in the layout, since the found view is assigned to this type
   * directly.
   */
  @NonNull
  public final LMRecyclerView addressList;

  @NonNull
  public final TextView noData;

  public DlgAddressBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull LMRecyclerView addressList, @NonNull TextView noData) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.addressList = addressList;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlgAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; attaching, when asked, is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close icon, list, then empty text; id always names the step that was being
    // attempted when a break happens.
    missingId: {
      id = R.id.mIvClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mRvAddress;
      LMRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DlgAddressBinding((ConstraintLayout) rootView, closeIcon, addressList, noData);
    }
    // Builds the exception message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
