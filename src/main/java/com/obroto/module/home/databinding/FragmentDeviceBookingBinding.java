/*
 * Binds the device booking fragment layout, with a ConstraintLayout root, to its layouts, list,
 * texts and a nested binding for an included operator panel. inflate builds the layout and hands
 * the root to bind, which can also be used on an existing root. bind first locates the include and
 * binds it through IncludeBusinessOperatorPanelBinding.bind. It then fetches the remaining
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.obroto.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.lib.common.view.widget.LMRecyclerView;
import com.obroto.module.home.R;

public final class FragmentDeviceBookingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookingLayout;

  @NonNull
  public final LMRecyclerView businessList;

  @NonNull
  public final TextView businessNoDataText;

  /**
   * Holds a binding for the included panel rather than a plain view, so the panel's own children
   * are reached through operatorPanel's fields.
   */
  @NonNull
  public final IncludeBusinessOperatorPanelBinding operatorPanel;

  @NonNull
  public final TextView tip1Text;

  @NonNull
  public final TextView tip2Text;

  @NonNull
  public final TextView tip3Text;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The constructor takes the nested panel binding second and the three tip texts last, matching
   * bind's lookup order rather than the field order.
   */
  public FragmentDeviceBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBusinessOperatorPanelBinding operatorPanel,
      @NonNull LinearLayout bookingLayout, @NonNull LinearLayout tipLayout,
      @NonNull LinearLayout titleLayout, @NonNull LMRecyclerView businessList,
      @NonNull TextView businessNoDataText, @NonNull TextView tip1Text,
      @NonNull TextView tip2Text, @NonNull TextView tip3Text) {
    this.rootView = rootView;
    this.bookingLayout = bookingLayout;
    this.businessList = businessList;
    this.businessNoDataText = businessNoDataText;
    this.operatorPanel = operatorPanel;
    this.tip1Text = tip1Text;
    this.tip2Text = tip2Text;
    this.tip3Text = tip3Text;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_device_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The include is looked up first, so a missing panel is reported before any other missing
      // child.
      id = R.id.mBusinessOperatorPanel;
      View operatorPanel = ViewBindings.findChildViewById(rootView, id);
      if (operatorPanel == null) {
        break missingId;
      }
      // The nested bind runs before the outer lookups continue; if the panel lacks one of its own
      // required views, that call throws with the panel's missing id, and this method's remaining
      // checks never run.
      IncludeBusinessOperatorPanelBinding binding_operatorPanel = IncludeBusinessOperatorPanelBinding.bind(operatorPanel);

      id = R.id.mLlBooking;
      LinearLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingLayout == null) {
        break missingId;
      }

      id = R.id.mLlTip;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.mLlTitle;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mRvBusiness;
      LMRecyclerView businessList = ViewBindings.findChildViewById(rootView, id);
      if (businessList == null) {
        break missingId;
      }

      id = R.id.mTvBusinessNoData;
      TextView businessNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (businessNoDataText == null) {
        break missingId;
      }

      id = R.id.mTvTip1;
      TextView tip1Text = ViewBindings.findChildViewById(rootView, id);
      if (tip1Text == null) {
        break missingId;
      }

      id = R.id.mTvTip2;
      TextView tip2Text = ViewBindings.findChildViewById(rootView, id);
      if (tip2Text == null) {
        break missingId;
      }

      id = R.id.mTvTip3;
      TextView tip3Text = ViewBindings.findChildViewById(rootView, id);
      if (tip3Text == null) {
        break missingId;
      }

      // Reached only when the panel and all eight other children were found; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentDeviceBookingBinding((ConstraintLayout) rootView, binding_operatorPanel,
          bookingLayout, tipLayout, titleLayout, businessList, businessNoDataText, tip1Text,
          tip2Text, tip3Text);
    }
    // Only outer lookups reach this line; a failure inside the panel's bind has already thrown
    // from that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
