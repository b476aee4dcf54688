/*
 * Wraps the inflated rv_ranking_cell view with its two TextViews, nameText and scoreText. Either
 * inflate overload hands its root to bind, which looks both up and throws on the first missing
 * one. Callers that get a binding can therefore use both fields without null checks.
 */
package com.obroto.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.community.R;

/**
 * Binds R.layout.rv_ranking_cell: the views its callers use, under a LinearLayout root.
 */
public final class RvRankingCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  private RvRankingCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRankingCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own, without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRankingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_ranking_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRankingCellBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if nameText is found and scoreText is not, the message ends in
    // package:id/scoreText.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      return new RvRankingCellBinding((LinearLayout) rootView, nameText, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that catches it gets the resource name only
    // through its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
