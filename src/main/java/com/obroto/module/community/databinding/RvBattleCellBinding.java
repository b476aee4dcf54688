/*
 * Wraps the inflated rv_battle_cell view, exposing seven children: four LinearLayouts, two
 * TextViews and a FrameLayout. bind looks the seven up in declaration order and builds the binding
 * only when every one exists. Otherwise it throws with the first missing id, so no field of a
 * built binding is null.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.rv_battle_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvBattleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * The only FrameLayout among the fields. A view of another type with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout mFlFeedAdContainer;

  @NonNull
  public final LinearLayout mLlAd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout userLayout;

  private RvBattleCellBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout,
      @NonNull TextView countText,
      @NonNull LinearLayout itemLayout,
      @NonNull FrameLayout mFlFeedAdContainer,
      @NonNull LinearLayout mLlAd,
      @NonNull TextView titleText,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.mFlFeedAdContainer = mFlFeedAdContainer;
    this.mLlAd = mLlAd;
    this.titleText = titleText;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBattleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBattleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it. attachToRoot false makes inflate return
    // the root itself, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.rv_battle_cell, parent, false);
    // When true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBattleCellBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups sets id first, so a break reports the view that failed. Example:
    // if itemLayout is absent, actionLayout and countText were found, the message ends with
    // package:id/itemLayout, and the views after it are never checked.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mFlFeedAdContainer;
      FrameLayout mFlFeedAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFlFeedAdContainer == null) {
        break missingId;
      }

      id = R.id.mLlAd;
      LinearLayout mLlAd = ViewBindings.findChildViewById(rootView, id);
      if (mLlAd == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // The arguments follow the field order. The root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new RvBattleCellBinding((LinearLayout) rootView, actionLayout, countText, itemLayout, mFlFeedAdContainer, mLlAd, titleText, userLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
