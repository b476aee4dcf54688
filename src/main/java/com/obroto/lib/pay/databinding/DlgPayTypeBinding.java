/*
 * Holds the root LinearLayout of R.layout.dlg_pay_type plus four required descendants, resolved
 * once by bind() so callers use the fields directly. bind() checks the ids in declaration order
 * and stops at the first one it cannot find.
 */
package com.obroto.lib.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obroto.lib.common.view.widget.LMRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.pay.R;

/**
 * Binds R.layout.dlg_pay_type: the views its callers use, under a LinearLayout root.
 */
public final class DlgPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout found by id under the root; it is a separate field from rootView, which
   * is what getRoot() returns.
   */
  @NonNull
  public final LinearLayout mClRootView;

  @NonNull
  public final TextView mEmptyView;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final LMRecyclerView mRecycleView;

  private DlgPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mClRootView, @NonNull TextView mEmptyView,
      @NonNull ImageView mIvClose,
      @NonNull LMRecyclerView mRecycleView) {
    this.rootView = rootView;
    this.mClRootView = mClRootView;
    this.mEmptyView = mEmptyView;
    this.mIvClose = mIvClose;
    this.mRecycleView = mRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the root gets
    // no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind() receives the inflated root itself. Attaching is
    // done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id. Example:
    // if mIvClose is absent, mClRootView and mEmptyView have already been found, and the error
    // names id/mIvClose.
    missingId: {
      id = R.id.mClRootView;
      LinearLayout mClRootView = ViewBindings.findChildViewById(rootView, id);
      if (mClRootView == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      TextView mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      LMRecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      return new DlgPayTypeBinding((LinearLayout) rootView, mClRootView, mEmptyView, mIvClose, mRecycleView);
    }
    // getResourceName gives the full package:id/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
