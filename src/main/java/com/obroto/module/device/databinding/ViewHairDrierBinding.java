/*
 * Holds typed references to the views of the view_hair_drier layout, so callers reach them through
 * fields instead of repeated id lookups. inflate builds the view tree from the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by id. It
 * either returns a binding with all fields set or throws, naming the first id it could not find.
 * Once construction succeeds every field is final and non-null, and getRoot returns the
 * LinearLayout that bind received.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.device.R;

/**
 * view_hair_drier.xml 布局的视图绑定
 */
public final class ViewHairDrierBinding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to LinearLayout and returned by getRoot; a layout
   * whose root is another type fails at that cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clPassage;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final LinearLayout llPassage;

  @NonNull
  public final LinearLayout llWashingMode;

  @NonNull
  public final LMRecyclerView rvPassage;

  @NonNull
  public final LMRecyclerView rvWashingMode;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPassageDes;

  @NonNull
  public final TextView tvPassageNoData;

  @NonNull
  public final TextView tvPassageTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final View viewSlider;

  /**
   * Stores the given views without checking them; bind guarantees each argument was found before
   * it calls this.
   */
  public ViewHairDrierBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clPassage,
      @NonNull FrameLayout flIndicator, @NonNull LinearLayout llPassage,
      @NonNull LinearLayout llWashingMode, @NonNull LMRecyclerView rvPassage,
      @NonNull LMRecyclerView rvWashingMode, @NonNull TextView tvModeName,
      @NonNull TextView tvNoData, @NonNull TextView tvPassageDes, @NonNull TextView tvPassageNoData,
      @NonNull TextView tvPassageTitle, @NonNull TextView tvPayType, @NonNull View viewSlider) {
    this.root = root;
    this.clPassage = clPassage;
    this.flIndicator = flIndicator;
    this.llPassage = llPassage;
    this.llWashingMode = llWashingMode;
    this.rvPassage = rvPassage;
    this.rvWashingMode = rvWashingMode;
    this.tvModeName = tvModeName;
    this.tvNoData = tvNoData;
    this.tvPassageDes = tvPassageDes;
    this.tvPassageNoData = tvPassageNoData;
    this.tvPassageTitle = tvPassageTitle;
    this.tvPayType = tvPayType;
    this.viewSlider = viewSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHairDrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters, but the inflater returns the layout's own root rather than the parent,
    // and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.view_hair_drier, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHairDrierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps straight to the error code below while id still holds the id being
    // searched for. Control only reaches that code through a break, because the block ends in a
    // return.
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If both mFlIndicator and
      // mTvNoData are absent, the exception names mFlIndicator.
      id = R.id.mClPassage;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view carries the id.
      ConstraintLayout clPassage = ViewBindings.findChildViewById(rootView, id);
      if (clPassage == null) {
        break missingId;
      }

      id = R.id.mFlIndicator;
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.mLlPassage;
      LinearLayout llPassage = ViewBindings.findChildViewById(rootView, id);
      if (llPassage == null) {
        break missingId;
      }

      id = R.id.mLlWashingMode;
      LinearLayout llWashingMode = ViewBindings.findChildViewById(rootView, id);
      if (llWashingMode == null) {
        break missingId;
      }

      id = R.id.mRvPassage;
      LMRecyclerView rvPassage = ViewBindings.findChildViewById(rootView, id);
      if (rvPassage == null) {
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

      id = R.id.mTvPassageDes;
      TextView tvPassageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageDes == null) {
        break missingId;
      }

      id = R.id.mTvPassageNoData;
      TextView tvPassageNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageNoData == null) {
        break missingId;
      }

      id = R.id.mTvPassageTitle;
      TextView tvPassageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassageTitle == null) {
        break missingId;
      }

      id = R.id.mTvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.mViewSlider;
      View viewSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewSlider == null) {
        break missingId;
      }

      // All 13 children were found by this point; rootView is cast here, so a non-LinearLayout
      // root throws ClassCastException rather than the missing-view error.
      return new ViewHairDrierBinding((LinearLayout) rootView, clPassage, flIndicator, llPassage,
          llWashingMode, rvPassage, rvWashingMode, tvModeName, tvNoData, tvPassageDes,
          tvPassageNoData, tvPassageTitle, tvPayType, viewSlider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
