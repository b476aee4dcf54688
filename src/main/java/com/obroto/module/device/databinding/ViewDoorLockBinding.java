/*
 * Binds the views of the view_door_lock layout to typed fields under a LinearLayout root. inflate
 * builds the layout from a LayoutInflater and hands its root to bind, while a caller that already
 * has the inflated root can call bind directly. bind looks up twenty-six views by resource id in a
 * fixed order and passes them to the constructor only when every one is found. Otherwise it throws
 * with the name of the first missing id, so no partly filled binding ever exists. Beyond these
 * final references the class keeps no state and does not touch the views' content.
 */
package com.obroto.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.module.device.R;

/**
 * View bindings for {@code view_door_lock.xml}.
 */
public final class ViewDoorLockBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. getRoot hands it back, and each other
   * field is a descendant of it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up with id mFlVip and held as a FrameLayout. The layout's view with that id must be a
   * FrameLayout or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final FrameLayout vipFrame;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final ImageView powerIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout bluetoothLayout;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout deviceInfoLayout;

  @NonNull
  public final LinearLayout hasSetPwLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout noSetPwLayout;

  @NonNull
  public final LinearLayout openDoorTypeLayout;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final LinearLayout temporaryPasswordLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView deviceServiceNameText;

  @NonNull
  public final TextView hasSetPwText;

  @NonNull
  public final TextView noSetPwText;

  /**
   * Read from id mTvPhone but typed ImageView. The class in the layout must match this type, not
   * the id's naming pattern, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topTipText;

  /**
   * Copies each argument into its field without checks. The non-null guarantee for these fields
   * comes only from bind, which looks up each view and rejects null before calling here.
   */
  public ViewDoorLockBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vipFrame,
      @NonNull ImageView dayIcon, @NonNull ImageView powerIcon, @NonNull ImageView vipIcon,
      @NonNull LinearLayout bluetoothLayout, @NonNull LinearLayout dayLayout,
      @NonNull LinearLayout deviceInfoLayout, @NonNull LinearLayout hasSetPwLayout,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout noSetPwLayout,
      @NonNull LinearLayout openDoorTypeLayout, @NonNull LinearLayout othersLayout,
      @NonNull LinearLayout temporaryPasswordLayout, @NonNull LinearLayout vipLayout,
      @NonNull TextView addressText, @NonNull TextView dayText, @NonNull TextView deviceIdText,
      @NonNull TextView deviceServiceNameText, @NonNull TextView hasSetPwText,
      @NonNull TextView noSetPwText, @NonNull ImageView phoneIcon, @NonNull TextView powerText,
      @NonNull TextView timeText, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull TextView topTipText) {
    this.rootView = rootView;
    this.vipFrame = vipFrame;
    this.dayIcon = dayIcon;
    this.powerIcon = powerIcon;
    this.vipIcon = vipIcon;
    this.bluetoothLayout = bluetoothLayout;
    this.dayLayout = dayLayout;
    this.deviceInfoLayout = deviceInfoLayout;
    this.hasSetPwLayout = hasSetPwLayout;
    this.moreLayout = moreLayout;
    this.noSetPwLayout = noSetPwLayout;
    this.openDoorTypeLayout = openDoorTypeLayout;
    this.othersLayout = othersLayout;
    this.temporaryPasswordLayout = temporaryPasswordLayout;
    this.vipLayout = vipLayout;
    this.addressText = addressText;
    this.dayText = dayText;
    this.deviceIdText = deviceIdText;
    this.deviceServiceNameText = deviceServiceNameText;
    this.hasSetPwText = hasSetPwText;
    this.noSetPwText = noSetPwText;
    this.phoneIcon = phoneIcon;
    this.powerText = powerText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.topTipText = topTipText;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View that ViewBinding declares, so
   * callers can use LinearLayout methods on it directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates view_door_lock and optionally attaches it, then delegates all lookups to bind.
   * Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ViewDoorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because it would then return parent instead of the new
    // root. parent still drives how the root's layout params are created.
    View root = inflater.inflate(R.layout.view_door_lock, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child before the lookups in bind run. If bind then throws,
      // the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoorLockBinding bind(@NonNull View rootView) {
    // Written before every lookup, so that after a break it names the view that was not found.
    int id;
    // Each lookup that returns null jumps past the return to the throw that follows this block.
    // Reaching the end of the block means all lookups succeeded.
    missingId: {
      id = R.id.mFlVip;
      // findChildViewById searches below rootView and takes its return type from this variable, so
      // a wrong view class fails here with ClassCastException rather than as a missing id.
      FrameLayout vipFrame = ViewBindings.findChildViewById(rootView, id);
      if (vipFrame == null) {
        break missingId;
      }

      id = R.id.mIvDay;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.mIvPower;
      ImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.mIvVip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.mLlBluetooth;
      LinearLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.mLlDay;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.mLlDeviceInfo;
      LinearLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.mLlHasSetPw;
      LinearLayout hasSetPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasSetPwLayout == null) {
        break missingId;
      }

      id = R.id.mLlMore;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.mLlNoSetPw;
      LinearLayout noSetPwLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSetPwLayout == null) {
        break missingId;
      }

      id = R.id.mLlOpenDoorType;
      LinearLayout openDoorTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (openDoorTypeLayout == null) {
        break missingId;
      }

      id = R.id.mLlOthers;
      // Only the first gap in this order is reported. If mLlOthers is absent, the eleven lookups
      // before it succeed, the block breaks here, and any later missing views go unreported.
      LinearLayout othersLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.mLlTemporaryPassword;
      LinearLayout temporaryPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (temporaryPasswordLayout == null) {
        break missingId;
      }

      id = R.id.mLlVip;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.mTvDay;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.mTvDeviceId;
      TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.mTvDeviceServiceName;
      TextView deviceServiceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceServiceNameText == null) {
        break missingId;
      }

      id = R.id.mTvHasSetPw;
      TextView hasSetPwText = ViewBindings.findChildViewById(rootView, id);
      if (hasSetPwText == null) {
        break missingId;
      }

      id = R.id.mTvNoSetPw;
      TextView noSetPwText = ViewBindings.findChildViewById(rootView, id);
      if (noSetPwText == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.mTvPower;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      // R.id.mTvTitle is one int for every layout in this module that uses that name. The search
      // is limited to this root, so a view with the same id elsewhere in the window is not picked
      // up.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mTvTopTip;
      TextView topTipText = ViewBindings.findChildViewById(rootView, id);
      if (topTipText == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout. The arguments follow the constructor's
      // parameter order, and since many share one type, a swap would compile but fill the wrong
      // fields.
      return new ViewDoorLockBinding((LinearLayout) rootView, vipFrame, dayIcon, powerIcon, vipIcon,
          bluetoothLayout, dayLayout, deviceInfoLayout, hasSetPwLayout, moreLayout, noSetPwLayout,
          openDoorTypeLayout, othersLayout, temporaryPasswordLayout, vipLayout, addressText, dayText,
          deviceIdText, deviceServiceNameText, hasSetPwText, noSetPwText, phoneIcon, powerText,
          timeText, tipText, titleText, topTipText);
    }
    // Converts the int id into a readable package:id/entry name, ending in id/mLlOthers in the
    // example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException. No binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
