/*
 * Gives typed access to the dlg_select_question layout, whose root is a LinearLayout rather than a
 * FrameLayout. It holds an included answer panel wrapped in IncAnswerBinding and a RecyclerView.
 * The inflate overloads build the tree and call bind, which resolves the panel, then the list, and
 * throws on the first absent id.
 */
package com.obroto.module.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

/**
 * 选择题目dialog
 */
public final class DlgSelectQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncAnswerBinding mIncAnswer;

  @NonNull
  public final RecyclerView mRvId;

  public DlgSelectQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull IncAnswerBinding mIncAnswer, @NonNull RecyclerView mRvId) {
    this.rootView = rootView;
    this.mIncAnswer = mIncAnswer;
    this.mRvId = mRvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSelectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSelectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_select_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSelectQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.mIncAnswer;
      View mIncAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mIncAnswer == null) {
        break missingId;
      }
      // The included view is wrapped before mRvId is looked up.
      IncAnswerBinding binding_mIncAnswer = IncAnswerBinding.bind(mIncAnswer);

      id = R.id.mRvId;
      RecyclerView mRvId = ViewBindings.findChildViewById(rootView, id);
      if (mRvId == null) {
        break missingId;
      }

      // The cast is to LinearLayout here, matching getRoot's return type.
      return new DlgSelectQuestionBinding((LinearLayout) rootView, binding_mIncAnswer, mRvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
