/*
 * Binds the dlg_wallet_confirm layout: a ConstraintLayout root with confirm, content and
 * description text views plus one plain View. inflate creates the tree and delegates to bind. bind
 * resolves the four children by id in a fixed order and throws on the first one that is absent.
 * Only a successful bind reaches the constructor, so the fields a caller reads from a binding
 * returned by bind are always filled.
 */
package com.obroto.module.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.wallet.R;

public final class DlgWalletConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvConfirm;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final View mView;

  /**
   * Assigns the references unchanged; no lookup or validation happens here.
   */
  public DlgWalletConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvConfirm, @NonNull TextView mTvContent,
      @NonNull TextView mTvDescription, @NonNull View mView) {
    this.rootView = rootView;
    this.mTvConfirm = mTvConfirm;
    this.mTvContent = mTvContent;
    this.mTvDescription = mTvDescription;
    this.mView = mView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWalletConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWalletConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create matching layout params without attaching; when
    // attachToParent is true, addView attaches the root afterwards and bind still gets the root
    // itself.
    View root = inflater.inflate(R.layout.dlg_wallet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWalletConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order decides which id is reported: if both mTvContent and mView are missing, the
    // message names mTvContent because its check runs first.
    missingId: {
      id = R.id.mTvConfirm;
      TextView mTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mTvConfirm == null) {
        break missingId;
      }

      id = R.id.mTvContent;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mTvDescription == null) {
        break missingId;
      }

      // mView is searched as a plain View, so any widget type with this id satisfies the check.
      id = R.id.mView;
      View mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new DlgWalletConfirmBinding((ConstraintLayout) rootView, mTvConfirm, mTvContent,
          mTvDescription, mView);
    }
    // id still holds the failed lookup's id here, and getResourceName converts it to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
