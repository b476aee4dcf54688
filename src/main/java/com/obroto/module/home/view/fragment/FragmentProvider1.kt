/*
 * Zero-argument producer that always returns the fragment passed to its constructor.
 */
package com.obroto.module.home.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider1(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
