/*
 * Binds the views of the view_check_record layout to typed fields, so callers reach them without
 * repeated lookups. A caller either gives a LayoutInflater to inflate, which builds the layout and
 * passes its root to bind, or gives an already built root straight to bind. bind finds nineteen
 * views by resource id under that root in a fixed order and stops at the first one that is absent.
 * Only when all are found does it call the constructor, so every field of a returned binding is
 * non-null. The binding holds no other state and never changes the views itself.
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

import com.obroto.lib.common.view.widget.DotLineView;
import com.obroto.lib.common.view.widget.RoundedTextView;
import com.obroto.module.device.R;

/**
 * View bindings for {@code view_check_record.xml}.
 */
public final class ViewCheckRecordBinding implements ViewBinding {
  /**
   * The root that was passed to bind, held as a LinearLayout because bind casts it. getRoot
   * returns this same object, and every other field is a view found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DotLineView line;

  @NonNull
  public final LinearLayout checkInSubmitLayout;

  @NonNull
  public final LinearLayout checkOutStatusLayout;

  @NonNull
  public final LinearLayout checkOutSubmitLayout;

  @NonNull
  public final LinearLayout checkStyleILayout;

  @NonNull
  public final LinearLayout checkStyleIILayout;

  @NonNull
  public final TextView checkInPointText;

  @NonNull
  public final TextView checkInRecordTimeText;

  @NonNull
  public final TextView checkInRemarkText;

  /**
   * Typed as RoundedTextView rather than TextView. The view with id mTvCheckInStatus in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedTextView checkInStatusText;

  @NonNull
  public final TextView checkInTimeText;

  @NonNull
  public final TextView checkOutPointText;

  @NonNull
  public final TextView checkOutRecordTimeText;

  @NonNull
  public final TextView checkOutRemarkText;

  @NonNull
  public final RoundedTextView checkOutStatusText;

  @NonNull
  public final TextView checkOutTimeText;

  @NonNull
  public final TextView checkRecordTimeText;

  @NonNull
  public final TextView checkTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each argument exactly as given and checks none of them. bind is the path that looks
   * each view up and rejects null first, so code calling this directly has to supply views from
   * the same layout itself.
   */
  public ViewCheckRecordBinding(@NonNull LinearLayout rootView, @NonNull DotLineView line,
      @NonNull LinearLayout checkInSubmitLayout, @NonNull LinearLayout checkOutStatusLayout,
      @NonNull LinearLayout checkOutSubmitLayout, @NonNull LinearLayout checkStyleILayout,
      @NonNull LinearLayout checkStyleIILayout, @NonNull TextView checkInPointText,
      @NonNull TextView checkInRecordTimeText, @NonNull TextView checkInRemarkText,
      @NonNull RoundedTextView checkInStatusText, @NonNull TextView checkInTimeText,
      @NonNull TextView checkOutPointText, @NonNull TextView checkOutRecordTimeText,
      @NonNull TextView checkOutRemarkText, @NonNull RoundedTextView checkOutStatusText,
      @NonNull TextView checkOutTimeText, @NonNull TextView checkRecordTimeText,
      @NonNull TextView checkTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.line = line;
    this.checkInSubmitLayout = checkInSubmitLayout;
    this.checkOutStatusLayout = checkOutStatusLayout;
    this.checkOutSubmitLayout = checkOutSubmitLayout;
    this.checkStyleILayout = checkStyleILayout;
    this.checkStyleIILayout = checkStyleIILayout;
    this.checkInPointText = checkInPointText;
    this.checkInRecordTimeText = checkInRecordTimeText;
    this.checkInRemarkText = checkInRemarkText;
    this.checkInStatusText = checkInStatusText;
    this.checkInTimeText = checkInTimeText;
    this.checkOutPointText = checkOutPointText;
    this.checkOutRecordTimeText = checkOutRecordTimeText;
    this.checkOutRemarkText = checkOutRemarkText;
    this.checkOutStatusText = checkOutStatusText;
    this.checkOutTimeText = checkOutTimeText;
    this.checkRecordTimeText = checkRecordTimeText;
    this.checkTitleText = checkTitleText;
    this.titleText = titleText;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout against parent but never lets the inflater attach it, then adds it by hand
   * when attachToParent is set. With attachToParent true, parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static ViewCheckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs. parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.view_check_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckRecordBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup breaks out of the block, id still holds the
    // view that was missing.
    int id;
    // A failed lookup leaves this labeled block early and falls through to the throw below. The
    // block itself can only end in its return.
    missingId: {
      id = R.id.mLine;
      // findChildViewById infers its result type from this variable, so the found view is cast to
      // DotLineView here. A view of another class with id mLine throws ClassCastException instead
      // of reaching the null check.
      DotLineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mLlCheckInSubmit;
      LinearLayout checkInSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInSubmitLayout == null) {
        break missingId;
      }

      id = R.id.mLlCheckOutStatus;
      LinearLayout checkOutStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutStatusLayout == null) {
        break missingId;
      }

      id = R.id.mLlCheckOutSubmit;
      LinearLayout checkOutSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOutSubmitLayout == null) {
        break missingId;
      }

      id = R.id.mLlCheckStyleI;
      LinearLayout checkStyleILayout = ViewBindings.findChildViewById(rootView, id);
      if (checkStyleILayout == null) {
        break missingId;
      }

      id = R.id.mLlCheckStyleII;
      LinearLayout checkStyleIILayout = ViewBindings.findChildViewById(rootView, id);
      if (checkStyleIILayout == null) {
        break missingId;
      }

      id = R.id.mTvCheckInPoint;
      TextView checkInPointText = ViewBindings.findChildViewById(rootView, id);
      if (checkInPointText == null) {
        break missingId;
      }

      id = R.id.mTvCheckInRecordTime;
      TextView checkInRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkInRecordTimeText == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. If mTvCheckInRemark is absent, the eight lookups
      // above succeed and this one breaks out, and the exception names this id even when later
      // views are also absent.
      id = R.id.mTvCheckInRemark;
      TextView checkInRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (checkInRemarkText == null) {
        break missingId;
      }

      id = R.id.mTvCheckInStatus;
      RoundedTextView checkInStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkInStatusText == null) {
        break missingId;
      }

      id = R.id.mTvCheckInTime;
      TextView checkInTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeText == null) {
        break missingId;
      }

      id = R.id.mTvCheckOutPoint;
      TextView checkOutPointText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutPointText == null) {
        break missingId;
      }

      id = R.id.mTvCheckOutRecordTime;
      TextView checkOutRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutRecordTimeText == null) {
        break missingId;
      }

      id = R.id.mTvCheckOutRemark;
      TextView checkOutRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutRemarkText == null) {
        break missingId;
      }

      id = R.id.mTvCheckOutStatus;
      RoundedTextView checkOutStatusText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutStatusText == null) {
        break missingId;
      }

      id = R.id.mTvCheckOutTime;
      TextView checkOutTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTimeText == null) {
        break missingId;
      }

      id = R.id.mTvCheckRecordTime;
      TextView checkRecordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkRecordTimeText == null) {
        break missingId;
      }

      id = R.id.mTvCheckTitle;
      TextView checkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (checkTitleText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout. The argument order must
      // follow the constructor's parameters, since many share the type TextView and a swap would
      // still compile.
      return new ViewCheckRecordBinding((LinearLayout) rootView, line, checkInSubmitLayout,
          checkOutStatusLayout, checkOutSubmitLayout, checkStyleILayout, checkStyleIILayout,
          checkInPointText, checkInRecordTimeText, checkInRemarkText, checkInStatusText,
          checkInTimeText, checkOutPointText, checkOutRecordTimeText, checkOutRemarkText,
          checkOutStatusText, checkOutTimeText, checkRecordTimeText, checkTitleText, titleText);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, ending in
    // id/mTvCheckInRemark for the example above, so the message shows the layout id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type as a null dereference. No binding is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
