/*
 * Each call hands back the same fragment instance given at construction.
 */
package com.obroto.module.home.view.fragment

import androidx.fragment.app.Fragment

class FragmentProvider4(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
