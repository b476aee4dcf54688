/*
 * Turns the activity_account_setting layout into typed references, so callers can reach its
 * thirty-six child views without looking them up again. Control starts in either inflate overload,
 * which builds the view tree. It then passes to bind, which finds every child by resource id in a
 * fixed order and hands them all, with the root, to the constructor. Each reference is a public
 * final field set once, so an instance does not change after bind returns. If any child is absent,
 * bind makes no instance and throws a NullPointerException naming the first id it could not find.
 */
package com.obroto.module.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroto.module.me.R;

/**
 * Implements ViewBinding, so code that handles bindings in general can get the view to display
 * through getRoot.
 */
public final class ActivityAccountSettingBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts whatever view it receives to CoordinatorLayout, so
     * the layout's root element must be of that type.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Filled from the id appbar_layout, not from an id matching the field name.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CheckBox mCbAccount;

    /**
     * Filled from the id mCtlTitle; the field name and the id differ, so search the layout by that
     * id when tracing this view.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final EditText mEtAccount;

    @NonNull
    public final EditText mEtImgCode;

    @NonNull
    public final EditText mEtName;

    @NonNull
    public final EditText mEtSmsCode;

    @NonNull
    public final ImageView mIvBack;

    @NonNull
    public final ImageView mIvImgCode;

    @NonNull
    public final LinearLayout mLlBankName;

    @NonNull
    public final LinearLayout mLlBkCode;

    @NonNull
    public final LinearLayout mLlImgCode;

    @NonNull
    public final LinearLayout mLlInst;

    @NonNull
    public final LinearLayout mLlLegalName;

    @NonNull
    public final LinearLayout mLlLegalPn;

    @NonNull
    public final LinearLayout mLlSmsCode;

    @NonNull
    public final LinearLayout mLlSocialCode;

    @NonNull
    public final LinearLayout mLlSocialName;

    @NonNull
    public final TextView mTvAccType;

    @NonNull
    public final TextView mTvAccount;

    @NonNull
    public final TextView mTvAccountMsg;

    @NonNull
    public final TextView mTvAccountTip;

    @NonNull
    public final TextView mTvBankName;

    @NonNull
    public final TextView mTvBkCode;

    @NonNull
    public final TextView mTvInst;

    @NonNull
    public final TextView mTvLegalName;

    @NonNull
    public final TextView mTvLegalPn;

    @NonNull
    public final TextView mTvName;

    @NonNull
    public final TextView mTvNameTip;

    @NonNull
    public final TextView mTvSmsCode;

    @NonNull
    public final TextView mTvSocialCode;

    @NonNull
    public final TextView mTvSocialName;

    @NonNull
    public final TextView mTvSubmit;

    @NonNull
    public final TextView mTvTip;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final TextView mTvType;

    /**
     * Stores each argument as given. Many parameters share a type (eighteen TextViews in a row),
     * and Java matches them only by position. Swapping two of them in bind's call still compiles
     * but puts views in the wrong fields. A new view must therefore be added at the same position
     * in the parameters, the assignments and the call in bind.
     */
    public ActivityAccountSettingBinding(@NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar, @NonNull CheckBox mCbAccount,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText mEtAccount,
            @NonNull EditText mEtImgCode, @NonNull EditText mEtName,
            @NonNull EditText mEtSmsCode, @NonNull ImageView mIvBack,
            @NonNull ImageView mIvImgCode, @NonNull LinearLayout mLlBankName,
            @NonNull LinearLayout mLlBkCode, @NonNull LinearLayout mLlImgCode,
            @NonNull LinearLayout mLlInst, @NonNull LinearLayout mLlLegalName,
            @NonNull LinearLayout mLlLegalPn, @NonNull LinearLayout mLlSmsCode,
            @NonNull LinearLayout mLlSocialCode, @NonNull LinearLayout mLlSocialName,
            @NonNull TextView mTvAccType, @NonNull TextView mTvAccount, @NonNull TextView mTvAccountMsg,
            @NonNull TextView mTvAccountTip, @NonNull TextView mTvBankName,
            @NonNull TextView mTvBkCode, @NonNull TextView mTvInst,
            @NonNull TextView mTvLegalName, @NonNull TextView mTvLegalPn, @NonNull TextView mTvName,
            @NonNull TextView mTvNameTip, @NonNull TextView mTvSmsCode,
            @NonNull TextView mTvSocialCode, @NonNull TextView mTvSocialName,
            @NonNull TextView mTvSubmit, @NonNull TextView mTvTip, @NonNull TextView mTvTitle,
            @NonNull TextView mTvType) {
        this.root = root;
        this.appBar = appBar;
        this.mCbAccount = mCbAccount;
        this.collapsingToolbar = collapsingToolbar;
        this.mEtAccount = mEtAccount;
        this.mEtImgCode = mEtImgCode;
        this.mEtName = mEtName;
        this.mEtSmsCode = mEtSmsCode;
        this.mIvBack = mIvBack;
        this.mIvImgCode = mIvImgCode;
        this.mLlBankName = mLlBankName;
        this.mLlBkCode = mLlBkCode;
        this.mLlImgCode = mLlImgCode;
        this.mLlInst = mLlInst;
        this.mLlLegalName = mLlLegalName;
        this.mLlLegalPn = mLlLegalPn;
        this.mLlSmsCode = mLlSmsCode;
        this.mLlSocialCode = mLlSocialCode;
        this.mLlSocialName = mLlSocialName;
        this.mTvAccType = mTvAccType;
        this.mTvAccount = mTvAccount;
        this.mTvAccountMsg = mTvAccountMsg;
        this.mTvAccountTip = mTvAccountTip;
        this.mTvBankName = mTvBankName;
        this.mTvBkCode = mTvBkCode;
        this.mTvInst = mTvInst;
        this.mTvLegalName = mTvLegalName;
        this.mTvLegalPn = mTvLegalPn;
        this.mTvName = mTvName;
        this.mTvNameTip = mTvNameTip;
        this.mTvSmsCode = mTvSmsCode;
        this.mTvSocialCode = mTvSocialCode;
        this.mTvSocialName = mTvSocialName;
        this.mTvSubmit = mTvSubmit;
        this.mTvTip = mTvTip;
        this.mTvTitle = mTvTitle;
        this.mTvType = mTvType;
    }

    /**
     * Returns the same view bind received, already typed as CoordinatorLayout by the cast made
     * there.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root's layout attributes are not turned into parent-specific layout
     * params; this suits callers that install the root themselves.
     */
    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater would return the parent instead of the layout's own root. Passing
        // the parent still lets it supply the layout params type for the root.
        View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws a
        // NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required child is missing, bind throws while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout, not only ones inflated here. Example: if
     * appbar_layout, mCbAccount, mCtlTitle, mEtAccount and mEtImgCode are found but mEtName is
     * not, the block is left with id equal to R.id.mEtName. The later ids are never searched, and
     * the message ends with mEtName's full resource name.
     */
    @NonNull
    public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
        // The first view that cannot be found leaves the block with its id in "id".
        int id;
        // Labeled block: success returns from inside it, so the statements after it run only after
        // a break. The label and the local String below share the name missingId, which Java
        // allows because labels and variables live in separate namespaces.
        missingId: {
            // Each step stores the id before the lookup, so id already holds the right value when
            // a null result breaks out.
            id = R.id.appbar_layout;
            // ViewBindings.findChildViewById searches the views under rootView and yields null
            // when none carries the id, which is the only way the block is left early.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.mCbAccount;
            CheckBox mCbAccount = ViewBindings.findChildViewById(rootView, id);
            if (mCbAccount == null) {
                break missingId;
            }

            id = R.id.mCtlTitle;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.mEtAccount;
            EditText mEtAccount = ViewBindings.findChildViewById(rootView, id);
            if (mEtAccount == null) {
                break missingId;
            }

            id = R.id.mEtImgCode;
            EditText mEtImgCode = ViewBindings.findChildViewById(rootView, id);
            if (mEtImgCode == null) {
                break missingId;
            }

            id = R.id.mEtName;
            EditText mEtName = ViewBindings.findChildViewById(rootView, id);
            if (mEtName == null) {
                break missingId;
            }

            id = R.id.mEtSmsCode;
            EditText mEtSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (mEtSmsCode == null) {
                break missingId;
            }

            id = R.id.mIvBack;
            ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
            if (mIvBack == null) {
                break missingId;
            }

            id = R.id.mIvImgCode;
            ImageView mIvImgCode = ViewBindings.findChildViewById(rootView, id);
            if (mIvImgCode == null) {
                break missingId;
            }

            id = R.id.mLlBankName;
            LinearLayout mLlBankName = ViewBindings.findChildViewById(rootView, id);
            if (mLlBankName == null) {
                break missingId;
            }

            id = R.id.mLlBkCode;
            LinearLayout mLlBkCode = ViewBindings.findChildViewById(rootView, id);
            if (mLlBkCode == null) {
                break missingId;
            }

            id = R.id.mLlImgCode;
            LinearLayout mLlImgCode = ViewBindings.findChildViewById(rootView, id);
            if (mLlImgCode == null) {
                break missingId;
            }

            id = R.id.mLlInst;
            LinearLayout mLlInst = ViewBindings.findChildViewById(rootView, id);
            if (mLlInst == null) {
                break missingId;
            }

            id = R.id.mLlLegalName;
            LinearLayout mLlLegalName = ViewBindings.findChildViewById(rootView, id);
            if (mLlLegalName == null) {
                break missingId;
            }

            id = R.id.mLlLegalPn;
            LinearLayout mLlLegalPn = ViewBindings.findChildViewById(rootView, id);
            if (mLlLegalPn == null) {
                break missingId;
            }

            id = R.id.mLlSmsCode;
            LinearLayout mLlSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (mLlSmsCode == null) {
                break missingId;
            }

            id = R.id.mLlSocialCode;
            LinearLayout mLlSocialCode = ViewBindings.findChildViewById(rootView, id);
            if (mLlSocialCode == null) {
                break missingId;
            }

            id = R.id.mLlSocialName;
            LinearLayout mLlSocialName = ViewBindings.findChildViewById(rootView, id);
            if (mLlSocialName == null) {
                break missingId;
            }

            id = R.id.mTvAccType;
            TextView mTvAccType = ViewBindings.findChildViewById(rootView, id);
            if (mTvAccType == null) {
                break missingId;
            }

            id = R.id.mTvAccount;
            TextView mTvAccount = ViewBindings.findChildViewById(rootView, id);
            if (mTvAccount == null) {
                break missingId;
            }

            id = R.id.mTvAccountMsg;
            TextView mTvAccountMsg = ViewBindings.findChildViewById(rootView, id);
            if (mTvAccountMsg == null) {
                break missingId;
            }

            id = R.id.mTvAccountTip;
            TextView mTvAccountTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvAccountTip == null) {
                break missingId;
            }

            id = R.id.mTvBankName;
            TextView mTvBankName = ViewBindings.findChildViewById(rootView, id);
            if (mTvBankName == null) {
                break missingId;
            }

            id = R.id.mTvBkCode;
            TextView mTvBkCode = ViewBindings.findChildViewById(rootView, id);
            if (mTvBkCode == null) {
                break missingId;
            }

            id = R.id.mTvInst;
            TextView mTvInst = ViewBindings.findChildViewById(rootView, id);
            if (mTvInst == null) {
                break missingId;
            }

            id = R.id.mTvLegalName;
            TextView mTvLegalName = ViewBindings.findChildViewById(rootView, id);
            if (mTvLegalName == null) {
                break missingId;
            }

            id = R.id.mTvLegalPn;
            TextView mTvLegalPn = ViewBindings.findChildViewById(rootView, id);
            if (mTvLegalPn == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView mTvName = ViewBindings.findChildViewById(rootView, id);
            if (mTvName == null) {
                break missingId;
            }

            id = R.id.mTvNameTip;
            TextView mTvNameTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvNameTip == null) {
                break missingId;
            }

            id = R.id.mTvSmsCode;
            TextView mTvSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (mTvSmsCode == null) {
                break missingId;
            }

            id = R.id.mTvSocialCode;
            TextView mTvSocialCode = ViewBindings.findChildViewById(rootView, id);
            if (mTvSocialCode == null) {
                break missingId;
            }

            id = R.id.mTvSocialName;
            TextView mTvSocialName = ViewBindings.findChildViewById(rootView, id);
            if (mTvSocialName == null) {
                break missingId;
            }

            id = R.id.mTvSubmit;
            TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (mTvSubmit == null) {
                break missingId;
            }

            id = R.id.mTvTip;
            TextView mTvTip = ViewBindings.findChildViewById(rootView, id);
            if (mTvTip == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.mTvType;
            TextView mTvType = ViewBindings.findChildViewById(rootView, id);
            if (mTvType == null) {
                break missingId;
            }

            // The cast assumes rootView is a CoordinatorLayout. Any other root type throws
            // ClassCastException only here, after all thirty-six lookups have passed. Arguments
            // must follow the constructor's parameter order exactly.
            return new ActivityAccountSettingBinding((CoordinatorLayout) rootView, appBar,
                    mCbAccount, collapsingToolbar, mEtAccount, mEtImgCode, mEtName, mEtSmsCode,
                    mIvBack, mIvImgCode, mLlBankName, mLlBkCode, mLlImgCode, mLlInst, mLlLegalName,
                    mLlLegalPn, mLlSmsCode, mLlSocialCode, mLlSocialName, mTvAccType, mTvAccount,
                    mTvAccountMsg, mTvAccountTip, mTvBankName, mTvBkCode, mTvInst, mTvLegalName,
                    mTvLegalPn, mTvName, mTvNameTip, mTvSmsCode, mTvSocialCode, mTvSocialName,
                    mTvSubmit, mTvTip, mTvTitle, mTvType);
        }
        // Reached only through a break, with id holding the first id not found; getResourceName
        // turns that number into the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, so code that wants to react to a
        // mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
