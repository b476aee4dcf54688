/*
 * Wraps the inflated item_select_question row: a plain background view and an index text view
 * under a LinearLayout root. inflate always routes through bind, which finds both children below
 * the root and throws, naming the missing id, if either is absent.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

/**
 * Binds R.layout.item_select_question: the views its callers use, under a LinearLayout root.
 */
public final class ItemSelectQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final TextView tvIndex;

  private ItemSelectQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull View mViewBg,
      @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.mViewBg = mViewBg;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. With attachToParent set, addView does it, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectQuestionBinding bind(@NonNull View rootView) {
    int id;
    // mViewBg is checked before tvIndex, so a layout lacking both reports mViewBg.
    missingId: {
      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemSelectQuestionBinding((LinearLayout) rootView, mViewBg, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
