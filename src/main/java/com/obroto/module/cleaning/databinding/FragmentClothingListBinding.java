/*
 * Binds the fragment_clothing_list layout, a ConstraintLayout root with a clothing list and an
 * empty-state text, to final fields. Both inflate methods feed bind(), which finds the two views
 * in order and throws naming the first one missing, so a returned instance always has both.
 */
package com.obroto.module.cleaning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.cleaning.R;

public final class FragmentClothingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.mRvClothing and must be an LMRecyclerView.
   */
  @NonNull
  public final LMRecyclerView clothingList;

  @NonNull
  public final TextView noData;

  public FragmentClothingListBinding(@NonNull ConstraintLayout root,
      @NonNull LMRecyclerView clothingList, @NonNull TextView noData) {
    this.root = root;
    this.clothingList = clothingList;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentClothingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClothingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind() receives the layout root; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_clothing_list, parent, false);
    // A true flag with a null parent would fail here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClothingListBinding bind(@NonNull View rootView) {
    int id;
    // If mRvClothing is missing, the break fires before mTvNoData is checked, so the message names
    // mRvClothing even if both are absent.
    missingId: {
      id = R.id.mRvClothing;
      LMRecyclerView clothingList = ViewBindings.findChildViewById(rootView, id);
      if (clothingList == null) {
        break missingId;
      }

      id = R.id.mTvNoData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentClothingListBinding((ConstraintLayout) rootView, clothingList, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
