/*
 * Wraps the inflated fragment_battle_list view tree so callers get its list, refresh layout and
 * empty-data text as typed fields. Both inflate overloads end in bind. bind finds each child by id
 * and builds the binding only if all three exist; otherwise it throws, naming the first missing
 * one.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obroto.lib.common.view.widget.LMRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.fragment_battle_list: the views its callers use, under a LinearLayout root.
 */
public final class FragmentBattleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LMRecyclerView rvBattle;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  private FragmentBattleListBinding(@NonNull LinearLayout rootView,
      @NonNull LMRecyclerView rvBattle,
      @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvBattle = rvBattle;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes are dropped until some parent assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, and parent
    // still supplies the layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_battle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattleListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports that one: if srlRefresh is
    // absent, the message ends in the package:id/srlRefresh name.
    missingId: {
      id = R.id.rvBattle;
      LMRecyclerView rvBattle = ViewBindings.findChildViewById(rootView, id);
      if (rvBattle == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentBattleListBinding((LinearLayout) rootView, rvBattle, srlRefresh, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
