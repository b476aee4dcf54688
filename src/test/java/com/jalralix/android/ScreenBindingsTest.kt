/*
 * Inflates the generated view bindings of the main and splash layouts under AppTheme. It checks
 * that every bound view field exists and can be found by its id. It also checks that fixed numeric
 * resource ids still resolve to the expected entries, so renumbered resources show up as failures.
 */
package com.jalralix.android

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.jalralix.android.databinding.ActivityMainBinding
import com.obroto.lib.common.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs on a plain Application, so the app's own application class does not start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenBindingsTest {
    /**
     * The theme wrapper lets theme attributes in the layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** Every view field of the binding is a view of its layout, found under the root by its id. */
    private fun assertBindsAll(binding: ViewBinding, count: Int) {
        // Reads the binding's public fields by reflection, keeps those typed as View and excludes
        // the root by identity.
        val views = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
            .map { it.get(binding) as View }.filter { it !== binding.root }
        // The count changes whenever a view with an id is added to or removed from the layout, so
        // it must be updated with the layout.
        assertEquals(count, views.size)
        // findViewById returns the first match in the tree, so two views sharing an id fail this
        // check.
        views.forEach { assertSame(it, binding.root.findViewById(it.id)) }
    }

    @Test
    fun mainAndSplashInflateWithEveryView() {
        assertBindsAll(ActivityMainBinding.inflate(inflater), 13)
        assertBindsAll(ActivitySplashBinding.inflate(inflater), 2)
    }

    @Test
    fun rawIdsInMainActivityKeepTheirResources() {
        val res = context.resources
        // Each fixed number must still name the given drawable, and the string ids must resolve to
        // non-empty text.
        assertEquals("ic_tab_home_selected", res.getResourceEntryName(2131624406))
        assertEquals("ic_tab_score_normal", res.getResourceEntryName(2131624410))
        assertTrue(res.getString(2131821138).isNotEmpty())
        assertTrue(res.getString(2131820717).isNotEmpty())
    }
}
