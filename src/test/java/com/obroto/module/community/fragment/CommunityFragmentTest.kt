/*
 * Opens the community page by its ARouter route inside CommunityHost and checks its two-page
 * pager, battle list and ranking list. It also checks the more-actions sheet, the login gate on
 * publishing, and image picking and upload on PublishPostActivity. Screens are opened through the
 * ServerScreens rule, and the local logIn gives App.loginData a server token. Pages that reuse the
 * same view ids are told apart by shown(), which takes the first matching list that has rows.
 */
package com.obroto.module.community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalralix.android.ServerScreens
import com.obroto.lib.common.base.BindingActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jalralix.android.idleUntil
import com.jalralix.android.serverLogin
import com.luck.picture.lib.config.PictureConfig
import com.obroto.lib.common.app.App
import com.obroto.lib.common.view.adapter.BaseRecycleAdapter
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.LoginData
import com.obroto.lib.coremodel.http.vm.UploadVM
import com.obroto.module.community.R
import com.obroto.module.community.activity.PostDetailActivity
import com.obroto.module.community.activity.PublishPostActivity
import factory.ViewModelFactories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A screen of the app's own kind, as MainActivity is, to hold the routed page. */
class CommunityHost : BindingActivity<ViewBinding>() {
    /**
     * The layout is a bare FrameLayout; the fragment is added to android.R.id.content rather than
     * to a view of this binding.
     */
    override fun inflateBinding(inflater: LayoutInflater) = ViewBinding { FrameLayout(inflater.context) }
}

/** The community page, opened through its route as the program would. */
@RunWith(RobolectricTestRunner::class)
class CommunityFragmentTest {
    /**
     * A getter, so every use reads App.instance at that moment.
     */
    private val app get() = App.instance
    @get:Rule
    val screens = ServerScreens()

    private fun logIn() {
        // Unlike CleaningSupport's logIn, this signs in with its own phone and uid u2 and keeps no
        // token for server().
        app.loginData = Gson().fromJson("""{"al":{"token":"${serverLogin("13900000002")}","uid":"u2"}}""", LoginData::class.java)
    }

    private fun openCommunity(): CommunityHost {
        // navigation() with no context returns the fragment instance for a fragment route, not a
        // started screen.
        val fragment = ARouter.getInstance().build("/community/module/CommunityFragment").navigation() as Fragment
        val host = screens.open(CommunityHost::class.java)
        // commitNow attaches the fragment's views at once, so the wait below searches a built
        // tree.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns only once the battle list has rows, so callers can index its children.
        idleUntil { shown(host, R.id.rvBattle) != null }
        return host
    }

    /** The list with [id] that has rows (the pagers keep several pages with the same ids). */
    private fun shown(host: Activity, id: Int): RecyclerView? {
        // Searches depth first from the decor view for the first RecyclerView with this id and at
        // least one laid-out row; empty copies are passed over, and null means none has rows yet.
        fun walk(v: View): RecyclerView? = if (v is RecyclerView && v.id == id && v.childCount > 0) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(host.window.decorView)
    }

    private fun battleList(host: Activity) = shown(host, R.id.rvBattle)!!

    @Test
    fun routeShowsBattlesAndRankings() {
        val host = openCommunity()
        val outer = host.findViewById<ViewPager>(R.id.viewPager)!!
        // Two pages: battles and rankings.
        assertEquals(2, outer.adapter!!.count)
        // The battle list: the banner head, then the four battles.
        assertEquals(4, (battleList(host).adapter as BaseRecycleAdapter<*, *>).dataCount)
        // After the switch the ranking list has to be waited for, as the page has not laid out
        // rows yet.
        outer.currentItem = 1
        idleUntil { shown(host, R.id.recyclerView) != null }
        val ranking = shown(host, R.id.recyclerView)!!
        assertEquals(3, (ranking.adapter as BaseRecycleAdapter<*, *>).dataCount)
        // Row 0 is the top entry, with its score shown as text.
        assertEquals("社区之星", ranking.getChildAt(0).findViewById<TextView>(R.id.nameText)!!.text.toString())
        assertEquals("1589", ranking.getChildAt(0).findViewById<TextView>(R.id.scoreText)!!.text.toString())
    }

    @Test
    fun battleOpensThePostAndTheMoreActionsSheet() {
        val host = openCommunity()
        // Child 1 is the first battle, since child 0 is the banner head.
        val battle = battleList(host).getChildAt(1)
        battle.findViewById<View>(R.id.itemLayout)!!.performClick()
        assertEquals(PostDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        battle.findViewById<View>(R.id.userLayout)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Unlike shown(), this walk takes the first RecyclerView in the sheet with no id check.
        fun walk(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        // The sheet offers four actions.
        assertEquals(4, walk(sheet.window!!.decorView)!!.adapter!!.itemCount)
    }

    @Test
    fun publishingNeedsLogin() {
        val host = openCommunity()
        host.findViewById<View>(R.id.mTvAdd)!!.performClick()
        // Signed out, tapping add starts nothing and shows a dialog instead.
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        logIn()
        // The same page, now with login data set, opens the publish screen, so the login state is
        // read at click time.
        host.findViewById<View>(R.id.mTvAdd)!!.performClick()
        assertEquals(PublishPostActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun publishPicksImagesIntoTheGridAndUploadsThePicture() {
        logIn()
        val publish = screens.open(PublishPostActivity::class.java)
        val grid = publish.findViewById<RecyclerView>(R.id.rvImg)!!
        // A fresh grid holds a single cell, the add cell.
        idleUntil { grid.childCount == 1 }
        grid.getChildAt(0).findViewById<View>(R.id.imageView)!!.performClick()
        val pick = shadowOf(publish).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker is asked for with ACTION_GET_CONTENT under PictureConfig.CHOOSE_REQUEST, the
        // code the result must carry back.
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode)

        val photo = File(publish.cacheDir, "p1.png")
        // A real 40×30 PNG is written to the cache so the returned file Uri points to an image
        // that can be decoded and compressed.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is delivered for that same request, carrying the file's Uri as its data.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { grid.childCount == 2 }
        // One picked image and the add cell.
        assertEquals(2, grid.adapter!!.itemCount)

        // publishing uploads the picture (its compressed copy)
        publish.findViewById<View>(R.id.tvSubmit)!!.performClick()
        // If the screen created an UploadVM in its own store, ViewModelProvider returns that same
        // instance, so this reads the screen's upload result; the factory is used only when none
        // exists.
        val uploaded = ViewModelProvider(publish, ViewModelFactories.uploadFactory(publish))[UploadVM::class.java].uploadImgResult
        idleUntil { uploaded.value != null }
        // The upload must end as HttpResult.Success, not merely produce a value.
        assertTrue(uploaded.value is HttpResult.Success)
    }
}
