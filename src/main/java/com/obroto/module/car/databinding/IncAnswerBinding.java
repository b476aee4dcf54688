/*
 * Holds typed references to the views under a LinearLayout root with eight required children.
 * There is no inflate method, so an instance comes only from bind on a view the caller already
 * has. bind resolves all eight ids in a fixed order and throws on the first one absent.
 */
package com.obroto.module.car.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.car.R;

public final class IncAnswerBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as ImageView. The lookup casts to it, so another class under this id throws
   * ClassCastException rather than being reported missing.
   */
  @NonNull
  public final ImageView mIvStar;

  @NonNull
  public final LinearLayout mLlCount;

  @NonNull
  public final LinearLayout mLlStar;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final TextView mTvDoneCount;

  @NonNull
  public final TextView mTvErrorCount;

  @NonNull
  public final TextView mTvStar;

  @NonNull
  public final TextView mTvSuccessCount;

  public IncAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvStar,
      @NonNull LinearLayout mLlCount, @NonNull LinearLayout mLlStar, @NonNull TextView mTvCount,
      @NonNull TextView mTvDoneCount, @NonNull TextView mTvErrorCount, @NonNull TextView mTvStar,
      @NonNull TextView mTvSuccessCount) {
    this.rootView = rootView;
    this.mIvStar = mIvStar;
    this.mLlCount = mLlCount;
    this.mLlStar = mLlStar;
    this.mTvCount = mTvCount;
    this.mTvDoneCount = mTvDoneCount;
    this.mTvErrorCount = mTvErrorCount;
    this.mTvStar = mTvStar;
    this.mTvSuccessCount = mTvSuccessCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must supply a view whose own class is LinearLayout and whose descendants hold all
   * eight ids; otherwise this throws instead of returning.
   */
  @NonNull
  public static IncAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id. Only eight successful
    // lookups reach the return inside.
    missingId: {
      id = R.id.mIvStar;
      ImageView mIvStar = ViewBindings.findChildViewById(rootView, id);
      if (mIvStar == null) {
        break missingId;
      }

      id = R.id.mLlCount;
      LinearLayout mLlCount = ViewBindings.findChildViewById(rootView, id);
      if (mLlCount == null) {
        break missingId;
      }

      id = R.id.mLlStar;
      LinearLayout mLlStar = ViewBindings.findChildViewById(rootView, id);
      if (mLlStar == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvDoneCount;
      TextView mTvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvDoneCount == null) {
        break missingId;
      }

      // If mTvErrorCount and mTvSuccessCount are both absent, the break happens here and the
      // exception names mTvErrorCount.
      id = R.id.mTvErrorCount;
      TextView mTvErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvErrorCount == null) {
        break missingId;
      }

      id = R.id.mTvStar;
      TextView mTvStar = ViewBindings.findChildViewById(rootView, id);
      if (mTvStar == null) {
        break missingId;
      }

      id = R.id.mTvSuccessCount;
      TextView mTvSuccessCount = ViewBindings.findChildViewById(rootView, id);
      if (mTvSuccessCount == null) {
        break missingId;
      }

      return new IncAnswerBinding((LinearLayout) rootView, mIvStar, mLlCount, mLlStar, mTvCount,
          mTvDoneCount, mTvErrorCount, mTvStar, mTvSuccessCount);
    }
    // getResourceName gives the package:type/name of the failed id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
