/*
 * Inflates the dlg_time_picker layout and keeps typed references to its six required children,
 * which include a DateWheelLayout and an OptionWheelLayout, plus its ConstraintLayout root. Both
 * inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind resolves each
 * child by ID in a fixed order and throws naming the first one absent, so a constructed instance
 * has every reference filled. All fields are final and set only in the constructor.
 */
package com.obroto.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.obroto.lib.common.R;

public final class DlgTimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateWheelLayout dateWheelLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final OptionWheelLayout optionWheelLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public DlgTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateWheelLayout dateWheelLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTime, @NonNull OptionWheelLayout optionWheelLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dateWheelLayout = dateWheelLayout;
    this.ivClose = ivClose;
    this.llTime = llTime;
    this.optionWheelLayout = optionWheelLayout;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create layout parameters, so the root's layout_
    // attributes are not applied; prefer the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes layout parameters and the
    // view is added manually; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dlg_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimePickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, but not
      // the root itself. id is set before each lookup so that it survives the break.
      id = R.id.mDateWheelLayout;
      DateWheelLayout dateWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelLayout == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If both mLlTime and mTvTitle are absent, only mLlTime is reported, because the checks stop
      // at the first failure in this order.
      id = R.id.mLlTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mOptionWheelLayout;
      OptionWheelLayout optionWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionWheelLayout == null) {
        break missingId;
      }

      id = R.id.mTvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DlgTimePickerBinding((ConstraintLayout) rootView, dateWheelLayout, ivClose, llTime,
          optionWheelLayout, tvConfirm, tvTitle);
    }
    // getResourceName yields package:type/entry, e.g. "<package>:id/mDateWheelLayout" when the
    // date wheel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
