/*
 * Wraps one fixed fragment as a producer function that returns it on every call.
 */
package com.obroto.module.home.view.fragment

import androidx.fragment.app.Fragment

class HomeFragmentViewModelsFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
