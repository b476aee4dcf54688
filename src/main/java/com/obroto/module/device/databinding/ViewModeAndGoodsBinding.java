/*
 * Binds the view_mode_and_goods layout to typed fields for its seven required children plus the
 * root LinearLayout. inflate creates the tree and passes its root to bind. bind resolves every id
 * in a fixed order and builds the binding only when all are present; otherwise it throws with the
 * resource name of the first missing id.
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

public final class ViewModeAndGoodsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llDosingRootView;

  @NonNull
  public final LinearLayout llWashingDosing;

  @NonNull
  public final LinearLayout llWashingMode;

  @NonNull
  public final LMRecyclerView rvWashingMode;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPayType;

  /**
   * Assigns the views as given without checks; bind is where their presence is verified.
   */
  public ViewModeAndGoodsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llDosingRootView, @NonNull LinearLayout llWashingDosing,
      @NonNull LinearLayout llWashingMode, @NonNull LMRecyclerView rvWashingMode,
      @NonNull TextView tvModeName, @NonNull TextView tvNoData, @NonNull TextView tvPayType) {
    this.root = root;
    this.llDosingRootView = llDosingRootView;
    this.llWashingDosing = llWashingDosing;
    this.llWashingMode = llWashingMode;
    this.rvWashingMode = rvWashingMode;
    this.tvModeName = tvModeName;
    this.tvNoData = tvNoData;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewModeAndGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the parent's layout parameters while making
    // the inflater return the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_mode_and_goods, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModeAndGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any lookup leaves id at the value that failed; the block's final return means
    // the code after it runs only on failure.
    missingId: {
      // If llDosingRootView is found but mTvPayType is not, the six lookups in between succeed and
      // the error names mTvPayType; none of the found views are kept.
      id = R.id.mLlDosingRootView;
      LinearLayout llDosingRootView = ViewBindings.findChildViewById(rootView, id);
      if (llDosingRootView == null) {
        break missingId;
      }

      id = R.id.mLlWashingDosing;
      LinearLayout llWashingDosing = ViewBindings.findChildViewById(rootView, id);
      if (llWashingDosing == null) {
        break missingId;
      }

      id = R.id.mLlWashingMode;
      LinearLayout llWashingMode = ViewBindings.findChildViewById(rootView, id);
      if (llWashingMode == null) {
        break missingId;
      }

      id = R.id.mRvWashingMode;
      LMRecyclerView rvWashingMode = ViewBindings.findChildViewById(rootView, id);
      if (rvWashingMode == null) {
        break missingId;
      }

      id = R.id.mTvModeName;
      TextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ViewModeAndGoodsBinding((LinearLayout) rootView, llDosingRootView, llWashingDosing,
          llWashingMode, rvWashingMode, tvModeName, tvNoData, tvPayType);
    }
    // Resolves the failed id to its full resource name for the message; an id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
