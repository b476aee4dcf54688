/*
 * Wraps the inflated rv_battle_head_cell view, whose only required child is a Banner. inflate
 * creates the view, and bind looks up that one id, building the binding or throwing if the Banner
 * is absent.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.rv_battle_head_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvBattleHeadCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  private RvBattleHeadCellBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBattleHeadCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from the inflater and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBattleHeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_battle_head_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBattleHeadCellBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error can name is banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Also checks the root's type: anything but a LinearLayout throws ClassCastException.
      return new RvBattleHeadCellBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
