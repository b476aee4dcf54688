/*
 * Checks that every SchemaType link, opened as a VIEW intent with an id query, makes
 * SchemaProxyActivity start the screen whose simple class name equals the link's part after "://",
 * with the id passed on as a string extra.
 */
package com.obroto.lib.common.view.activity

import android.content.Intent
import android.net.Uri
import com.obroto.lib.coremodel.data.enums.SchemaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemaProxyActivityTest {
    @Test
    fun eachSchemaTypeLinkOpensItsScreen() {
        for (type in SchemaType.values()) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(type.value + "?id=7"))
            val proxy = Robolectric.buildActivity(SchemaProxyActivity::class.java, link).create().get()
            val next = shadowOf(proxy).nextStartedActivity
            // The expected class name is whatever follows "://" in the type's value, so a value
            // holding a path or query after the name would not match.
            assertEquals(type.value.substringAfter("://"), next.component!!.className.substringAfterLast('.'))
            assertEquals("7", next.getStringExtra("id"))
        }
    }
}
