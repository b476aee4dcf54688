/*
 * Binds the rv_address_cell layout, one row of an address list, to final fields. Unlike the other
 * bindings it offers only the three-argument inflate, which suits callers that pass the row's
 * parent. bind() finds eleven descendant views in order and reuses the root as itemLayout. Any
 * missing view makes bind() throw with the first missing id's name.
 */
package com.obroto.module.cleaning.databinding;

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

import com.obroto.module.cleaning.R;

public final class RvAddressCellBinding implements ViewBinding {
  /**
   * The root LinearLayout; the same object is also stored in itemLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Not looked up by id: bind() stores the root here, so changes made through itemLayout and
   * through root act on one view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView selectText;

  /**
   * When called from bind(), root and itemLayout receive the same view; direct callers can pass
   * different views, since nothing here checks them.
   */
  public RvAddressCellBinding(@NonNull LinearLayout root, @NonNull ImageView selectIcon,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout bgLayout,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout,
      @NonNull LinearLayout selectLayout, @NonNull TextView address,
      @NonNull TextView addressLabel, @NonNull TextView defaultLabel, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView selectText) {
    this.root = root;
    this.selectIcon = selectIcon;
    this.itemLayout = itemLayout;
    this.bgLayout = bgLayout;
    this.deleteLayout = deleteLayout;
    this.editLayout = editLayout;
    this.selectLayout = selectLayout;
    this.address = address;
    this.addressLabel = addressLabel;
    this.defaultLabel = defaultLabel;
    this.name = name;
    this.phone = phone;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RvAddressCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root is returned; a non-null parent supplies its
    // layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_address_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAddressCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The mIvSelect lookup runs before the root is cast, so a root that is not a ViewGroup fails
      // here as a missing id rather than with a ClassCastException.
      id = R.id.mIvSelect;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root view itself is the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // From here the lookups resume in order; a break reports whichever id was last assigned.
      id = R.id.mLlBg;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.mLlDelete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.mLlEdit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.mLlSelect;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.mTvAddressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      // The field name defaultLabel maps to R.id.mTvDefault, not to a matching id name.
      id = R.id.mTvDefault;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.mTvSelect;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // itemLayout is passed twice, once as the root and once as itemLayout, which is why both
      // fields refer to the same view.
      return new RvAddressCellBinding(itemLayout, selectIcon, itemLayout, bgLayout,
          deleteLayout, editLayout, selectLayout, address, addressLabel, defaultLabel, name, phone,
          selectText);
    }
    // Only breaks reach this point; the resource name identifies the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
