/*
 * A routable login fragment whose only work is inflating FragmentLoginBinding; lazy loading is
 * off, and onViewCreated adds nothing beyond the base class.
 */
package com.obroto.module.login.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BaseFragment
import com.obroto.module.login.databinding.FragmentLoginBinding

@Route(path = "/login/module/LoginFragment")
class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    companion object {}
    /**
     * Lazy loading is turned off for this fragment, and lazyLoad is left empty.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun lazyLoad() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The one-argument inflate attaches to no parent, so the root gets no layout params from a
     * container here.
     */
    override fun inflateBinding(inflater: LayoutInflater): FragmentLoginBinding {
        return FragmentLoginBinding.inflate(inflater)
    }

}
