/*
 * Wraps the activity_attendance_detail layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind finds 31 required child views by id and passes them, with the root,
 * to the constructor, whose fields give callers typed access without their own lookups. A binding
 * object exists only if every lookup succeeded: the first missing id aborts bind with a
 * NullPointerException naming it. The root must be a FrameLayout, because bind casts it. Callers
 * either call inflate or call bind on a view they inflated themselves.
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

import com.obroto.lib.common.view.widget.ShapedImageView;
import com.obroto.module.device.R;
import com.obroto.module.device.view.widget.CheckRecordLinearLayout;

/**
 * 考勤详情界面
 */
public final class ActivityAttendanceDetailBinding implements ViewBinding {
    /**
     * The same view that bind received and cast, and the one getRoot returns. It is not
     * mRootViewLayout, which is a LinearLayout child found by id.
     */
    @NonNull
    public final FrameLayout rootView;
    /**
     * Field names differ from the layout ids they come from. This one is filled from
     * R.id.mCheckRecordLl and mBackButton from R.id.mIvBack, and so on, as the constructor
     * assignments show. To map a field to its id, read the constructor rather than matching names
     * against the XML.
     */
    @NonNull
    public final CheckRecordLinearLayout mCheckRecordLayout;
    @NonNull
    public final ImageView mBackButton;
    @NonNull
    public final ImageView mCheckInTipIcon;
    @NonNull
    public final ImageView mCheckOutTipIcon;
    @NonNull
    public final LinearLayout mBottomSubmitLayout;
    @NonNull
    public final LinearLayout mCheckInLayout;
    @NonNull
    public final LinearLayout mCheckInTipLayout;
    @NonNull
    public final LinearLayout mCheckOutTipLayout;
    @NonNull
    public final LinearLayout mCheckStatusLayout;
    @NonNull
    public final LinearLayout mDeviceInfoLayout;
    @NonNull
    public final LinearLayout mMoreLayout;
    /**
     * Filled from R.id.mLlRootView, a LinearLayout inside the layout. Despite its name it is not
     * the root returned by getRoot.
     */
    @NonNull
    public final LinearLayout mRootViewLayout;
    @NonNull
    public final LinearLayout mRuleLayout;
    /**
     * Filled from R.id.mSivAvatar. The layout element with that id must be a ShapedImageView or a
     * subclass, or the typed assignment in bind fails at runtime.
     */
    @NonNull
    public final ShapedImageView mAvatarImage;
    @NonNull
    public final TextView mCheckInText;
    @NonNull
    public final TextView mCheckInDateText;
    @NonNull
    public final TextView mCheckInStatusText;
    @NonNull
    public final TextView mCheckInTimeText;
    @NonNull
    public final TextView mCheckInTipText;
    @NonNull
    public final TextView mCheckOutText;
    @NonNull
    public final TextView mCheckOutTipText;
    @NonNull
    public final TextView mDeviceAddressText;
    @NonNull
    public final TextView mDeviceIdText;
    @NonNull
    public final TextView mDeviceNameText;
    @NonNull
    public final TextView mDeviceServiceNameText;
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final TextView mNoDataText;
    @NonNull
    public final TextView mPhoneText;
    @NonNull
    public final TextView mPunchCardApplyText;
    @NonNull
    public final TextView mStatisticsText;
    @NonNull
    public final TextView mTitleText;

    /**
     * Stores each view as given, with no null checks of its own; bind calls it only after all
     * lookups succeeded. Seventeen parameters are TextViews and nine are LinearLayouts, so
     * swapping two of the same type still compiles but wires a field to the wrong view. Keep the
     * argument order in bind matched to this list.
     */
    public ActivityAttendanceDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull CheckRecordLinearLayout mCheckRecordLl,
            @NonNull ImageView mIvBack,
            @NonNull ImageView mIvCheckInTip,
            @NonNull ImageView mIvCheckOutTip,
            @NonNull LinearLayout mLlBottomSubmit,
            @NonNull LinearLayout mLlCheckIn,
            @NonNull LinearLayout mLlCheckInTip,
            @NonNull LinearLayout mLlCheckOutTip,
            @NonNull LinearLayout mLlCheckStatus,
            @NonNull LinearLayout mLlDeviceInfo,
            @NonNull LinearLayout mLlMore,
            @NonNull LinearLayout mLlRootView,
            @NonNull LinearLayout mLlRule,
            @NonNull ShapedImageView mSivAvatar,
            @NonNull TextView mTvCheckIn,
            @NonNull TextView mTvCheckInDate,
            @NonNull TextView mTvCheckInStatus,
            @NonNull TextView mTvCheckInTime,
            @NonNull TextView mTvCheckInTip,
            @NonNull TextView mTvCheckOut,
            @NonNull TextView mTvCheckOutTip,
            @NonNull TextView mTvDeviceAddress,
            @NonNull TextView mTvDeviceId,
            @NonNull TextView mTvDeviceName,
            @NonNull TextView mTvDeviceServiceName,
            @NonNull TextView mTvName,
            @NonNull TextView mTvNoData,
            @NonNull TextView mTvPhone,
            @NonNull TextView mTvPunchCardApply,
            @NonNull TextView mTvStatistics,
            @NonNull TextView mTvTitle) {
        // Each parameter named after its layout id goes to a field with a descriptive name, for
        // example mIvBack to mBackButton and mTvPunchCardApply to mPunchCardApplyText.
        this.rootView = rootView;
        this.mCheckRecordLayout = mCheckRecordLl;
        this.mBackButton = mIvBack;
        this.mCheckInTipIcon = mIvCheckInTip;
        this.mCheckOutTipIcon = mIvCheckOutTip;
        this.mBottomSubmitLayout = mLlBottomSubmit;
        this.mCheckInLayout = mLlCheckIn;
        this.mCheckInTipLayout = mLlCheckInTip;
        this.mCheckOutTipLayout = mLlCheckOutTip;
        this.mCheckStatusLayout = mLlCheckStatus;
        this.mDeviceInfoLayout = mLlDeviceInfo;
        this.mMoreLayout = mLlMore;
        this.mRootViewLayout = mLlRootView;
        this.mRuleLayout = mLlRule;
        this.mAvatarImage = mSivAvatar;
        this.mCheckInText = mTvCheckIn;
        this.mCheckInDateText = mTvCheckInDate;
        this.mCheckInStatusText = mTvCheckInStatus;
        this.mCheckInTimeText = mTvCheckInTime;
        this.mCheckInTipText = mTvCheckInTip;
        this.mCheckOutText = mTvCheckOut;
        this.mCheckOutTipText = mTvCheckOutTip;
        this.mDeviceAddressText = mTvDeviceAddress;
        this.mDeviceIdText = mTvDeviceId;
        this.mDeviceNameText = mTvDeviceName;
        this.mDeviceServiceNameText = mTvDeviceServiceName;
        this.mNameText = mTvName;
        this.mNoDataText = mTvNoData;
        this.mPhoneText = mTvPhone;
        this.mPunchCardApplyText = mTvPunchCardApply;
        this.mStatisticsText = mTvStatistics;
        this.mTitleText = mTvTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to FrameLayout, so callers get the root typed as
     * the class bind cast it to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater creates no LayoutParams from the root's layout_
     * attributes.
     */
    @NonNull
    public static ActivityAttendanceDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and does the attaching below. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind needs the
        // root. Passing parent still lets the root's layout_ attributes become LayoutParams of
        // that parent's type.
        View root = inflater.inflate(R.layout.activity_attendance_detail, parent, false);
        // When attachToParent is true, a null parent throws a NullPointerException here. The view
        // is added before bind runs, so if bind then fails, the layout stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks one id at a time under rootView and returns a binding only when all 31 views are
     * found; otherwise it throws. It also works on a view inflated elsewhere, as long as that view
     * has the same ids and view types.
     */
    @NonNull
    public static ActivityAttendanceDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        // A missing view breaks out of this block to the throw below. The only other exit is the
        // return at the block's end, so the code after the block runs only on failure.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed.
            // Lookups run in this fixed order and stop at the first miss: if both mIvBack and
            // mTvTitle were absent, only mIvBack would be named.
            id = R.id.mCheckRecordLl;
            // findChildViewById returns its result typed by inference, and assigning it to a
            // CheckRecordLinearLayout local casts it. A view of another class under this id
            // therefore throws ClassCastException rather than the missing-view error.
            CheckRecordLinearLayout mCheckRecordLl = ViewBindings.findChildViewById(rootView, id);
            if (mCheckRecordLl == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mIvCheckInTip;
            ImageView mIvCheckInTip = ViewBindings.findChildViewById(rootView, id);
            if (mIvCheckInTip == null) {
                break missingId;
            }

            id = R.id.mIvCheckOutTip;
            ImageView mIvCheckOutTip = ViewBindings.findChildViewById(rootView, id);
            if (mIvCheckOutTip == null) {
                break missingId;
            }

            id = R.id.mLlBottomSubmit;
            LinearLayout mLlBottomSubmit = ViewBindings.findChildViewById(rootView, id);
            if (mLlBottomSubmit == null) {
                break missingId;
            }

            id = R.id.mLlCheckIn;
            LinearLayout mLlCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (mLlCheckIn == null) {
                break missingId;
            }

            id = R.id.mLlCheckInTip;
            LinearLayout mLlCheckInTip = ViewBindings.findChildViewById(rootView, id);
            if (mLlCheckInTip == null) {
                break missingId;
            }

            id = R.id.mLlCheckOutTip;
            LinearLayout mLlCheckOutTip = ViewBindings.findChildViewById(rootView, id);
            if (mLlCheckOutTip == null) {
                break missingId;
            }

            id = R.id.mLlCheckStatus;
            LinearLayout mLlCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (mLlCheckStatus == null) {
                break missingId;
            }

            id = R.id.mLlDeviceInfo;
            LinearLayout mLlDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (mLlDeviceInfo == null) {
                break missingId;
            }

            id = R.id.mLlMore;
            LinearLayout mLlMore = ViewBindings.findChildViewById(rootView, id);
            if (mLlMore == null) {
                break missingId;
            }

            id = R.id.mLlRootView;
            LinearLayout mLlRootView = ViewBindings.findChildViewById(rootView, id);
            if (mLlRootView == null) {
                break missingId;
            }

            id = R.id.mLlRule;
            LinearLayout mLlRule = ViewBindings.findChildViewById(rootView, id);
            if (mLlRule == null) {
                break missingId;
            }

            id = R.id.mSivAvatar;
            ShapedImageView mSivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mSivAvatar == null) {
                break missingId;
            }

            id = R.id.mTvCheckIn;
            TextView mTvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckIn == null) {
                break missingId;
            }

            id = R.id.mTvCheckInDate;
            TextView mTvCheckInDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckInDate == null) {
                break missingId;
            }

            id = R.id.mTvCheckInStatus;
            TextView mTvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckInStatus == null) {
                break missingId;
            }

            id = R.id.mTvCheckInTime;
            TextView mTvCheckInTime = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckInTime == null) {
                break missingId;
            }

            id = R.id.mTvCheckInTip;
            TextView mTvCheckInTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckInTip == null) {
                break missingId;
            }

            id = R.id.mTvCheckOut;
            TextView mTvCheckOut = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckOut == null) {
                break missingId;
            }

            id = R.id.mTvCheckOutTip;
            TextView mTvCheckOutTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvCheckOutTip == null) {
                break missingId;
            }

            id = R.id.mTvDeviceAddress;
            TextView mTvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
            if (mTvDeviceAddress == null) {
                break missingId;
            }

            id = R.id.mTvDeviceId;
            TextView mTvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (mTvDeviceId == null) {
                break missingId;
            }

            id = R.id.mTvDeviceName;
            TextView mTvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (mTvDeviceName == null) {
                break missingId;
            }

            id = R.id.mTvDeviceServiceName;
            TextView mTvDeviceServiceName = ViewBindings.findChildViewById(rootView, id);
            if (mTvDeviceServiceName == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = ViewBindings.findChildViewById(rootView, id);
            if (mTvName == null) {
                break missingId;
            }

            id = R.id.mTvNoData;
            TextView mTvNoData = ViewBindings.findChildViewById(rootView, id);
            if (mTvNoData == null) {
                break missingId;
            }

            id = R.id.mTvPhone;
            TextView mTvPhone = ViewBindings.findChildViewById(rootView, id);
            if (mTvPhone == null) {
                break missingId;
            }

            id = R.id.mTvPunchCardApply;
            TextView mTvPunchCardApply = ViewBindings.findChildViewById(rootView, id);
            if (mTvPunchCardApply == null) {
                break missingId;
            }

            id = R.id.mTvStatistics;
            TextView mTvStatistics = ViewBindings.findChildViewById(rootView, id);
            if (mTvStatistics == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. Any other root class throws
            // ClassCastException here, after all child lookups have passed.
            return new ActivityAttendanceDetailBinding((FrameLayout) rootView, mCheckRecordLl, mIvBack,
                    mIvCheckInTip, mIvCheckOutTip, mLlBottomSubmit, mLlCheckIn, mLlCheckInTip,
                    mLlCheckOutTip, mLlCheckStatus, mLlDeviceInfo, mLlMore, mLlRootView, mLlRule,
                    mSivAvatar, mTvCheckIn, mTvCheckInDate, mTvCheckInStatus, mTvCheckInTime,
                    mTvCheckInTip, mTvCheckOut, mTvCheckOutTip, mTvDeviceAddress, mTvDeviceId,
                    mTvDeviceName, mTvDeviceServiceName, mTvName, mTvNoData, mTvPhone,
                    mTvPunchCardApply, mTvStatistics, mTvTitle);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, for example
        // one ending in id/mTvTitle, so the message names the missing view instead of giving a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
