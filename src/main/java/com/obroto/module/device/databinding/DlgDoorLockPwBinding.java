/*
 * Wraps the dlg_door_lock_pw layout so callers reach its single TextView, mTvPw, without manual
 * lookups. inflate builds the tree and passes it to bind, which throws NullPointerException if
 * that TextView is absent.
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

import com.obroto.module.device.R;

public final class DlgDoorLockPwBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView mTvPw;

  public DlgDoorLockPwBinding(@NonNull LinearLayout rootView, @NonNull TextView mTvPw) {
    this.rootView = rootView;
    this.mTvPw = mTvPw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static DlgDoorLockPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which receives the root after inflation.
   */
  @NonNull
  public static DlgDoorLockPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_door_lock_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDoorLockPwBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // mTvPw is the only required child, so when the throw below runs, id always holds this
      // value.
      id = R.id.mTvPw;
      TextView mTvPw = ViewBindings.findChildViewById(rootView, id);
      if (mTvPw == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DlgDoorLockPwBinding((LinearLayout) rootView, mTvPw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
