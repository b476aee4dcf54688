/*
 * Inflates or binds a cell whose LinearLayout root contains one CheckRecordLinearLayout child.
 * inflate hands the new view to bind, which either returns the binding or throws a
 * NullPointerException naming mCrLl.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;
import com.obroto.module.device.view.widget.CheckRecordLinearLayout;

public final class RvCheckRecordCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The lookup is generic, so a view with the mCrLl id but a different class would fail when
   * assigned here instead of returning null.
   */
  @NonNull
  public final CheckRecordLinearLayout recordLayout;

  public RvCheckRecordCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckRecordLinearLayout recordLayout) {
    this.rootView = rootView;
    this.recordLayout = recordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCheckRecordCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly after inflating.
    View root = inflater.inflate(R.layout.rv_check_record_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCheckRecordCellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.mCrLl;
      CheckRecordLinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it happens only after the child lookup has
      // succeeded.
      return new RvCheckRecordCellBinding((LinearLayout) rootView, recordLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
