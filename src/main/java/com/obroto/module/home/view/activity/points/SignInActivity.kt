/*
 * Hosts SignInFragment under a back button and keeps the task data of a Koin-provided
 * MainViewModel current. onCreate first adds the fragment and requests the task data once. It then
 * subscribes, so that each ScoreUpdateEvent from EventBus requests the data again.
 */
package com.obroto.module.home.view.activity.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.bus.ScoreUpdateEvent
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.obroto.module.home.R
import com.obroto.module.home.databinding.ActivitySignInBinding
import com.obroto.module.home.view.fragment.SignInFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInActivity : BindingActivity<ActivitySignInBinding>() {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, SignInActivity::class.java)
            (activity).startActivity(intent)
        }
    }

    /**
     * Resolved lazily through Koin on first access, which is the viewModel.task() call in
     * initData.
     */
    private val viewModel by viewModel<MainViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivitySignInBinding {
        return ActivitySignInBinding.inflate(inflater)
    }

    private fun initData() {
        binding.backButton.setOnClickListener(this::onBackClick)

        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, where a plain commit would throw an IllegalStateException.
        supportFragmentManager.beginTransaction()
            .add(R.id.mSignInFragmentContainer, SignInFragment.create())
            .commitAllowingStateLoss()

        // Initial load. Later reloads come only from ScoreUpdateEvent.
        viewModel.task()
    }

    /**
     * Takes a View so that the function reference this::onBackClick fits the click listener's
     * signature.
     */
    private fun onBackClick(v: View) = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This order makes the first load request go out before the event subscription starts.
        initData()
        subscribeEvent()
    }

    /**
     * Each ScoreUpdateEvent requests the task data again while lifecycleScope is active, which
     * lasts until the activity is destroyed.
     */
    fun subscribeEvent() {
        lifecycleScope.launch {
            EventBus
                .collect(lifecycleScope, ScoreUpdateEvent::class.java) {
                    viewModel.task()
                }
        }
    }
}
