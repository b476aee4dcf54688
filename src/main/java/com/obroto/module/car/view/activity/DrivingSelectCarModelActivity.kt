/*
 * Lets the user pick a car model from a three-column grid backed by carModels. The model stored in
 * AppSettings is mapped through CarModel.fromValue to an ordinal, which preselects an entry; this
 * relies on carModels listing models in CarModel order. Each selection updates the header text,
 * the image and the adapter highlight. Submitting posts CarModelSelectedEvent with the chosen
 * index and closes the screen; the choice is not written to AppSettings here.
 */
package com.obroto.module.car.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.AppSettings
import com.obroto.lib.coremodel.bus.CarModelSelectedEvent
import com.obroto.lib.coremodel.bus.EventBus
import com.obroto.lib.coremodel.data.enums.CarModel
import com.obroto.module.car.databinding.ActivityDrivingSelectCarBinding
import com.obroto.module.car.view.adapter.DrivingSelectItemAdapter
import com.obroto.module.car.view.data.carModels

class DrivingSelectCarModelActivity : BindingActivity<ActivityDrivingSelectCarBinding>(), AdapterView.OnItemClickListener {
    private var adapter: DrivingSelectItemAdapter? = null
    /**
     * An index into carModels. It starts at 0 and changes only through selectModel.
     */
    private var selectedIndex = 0

    override fun inflateBinding(inflater: LayoutInflater): ActivityDrivingSelectCarBinding = ActivityDrivingSelectCarBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The activity is passed to the adapter, and item taps arrive in onItemClick below.
        adapter = DrivingSelectItemAdapter(this, this).apply { setData(carModels) }
        binding.mRvContent.layoutManager = GridLayoutManager(this, 3)
        binding.mRvContent.adapter = adapter
        val carModel = CarModel.fromValue(AppSettings.getCarModel())
        // An unknown or unset stored model falls back to index 0, the first entry.
        selectModel(carModel?.ordinal ?: 0)
        binding.mIvBack.setOnClickListener {              finish() }
        binding.mTvSubmit.setOnClickListener {
            // The event carries the list index, not the model value, and the screen closes right
            // after posting it.
            EventBus.post(lifecycleScope, CarModelSelectedEvent(selectedIndex))
            finish()
        }
    }



    private fun selectModel(index: Int) {
        selectedIndex = index
        updateCarModelView(index)
    }

    private fun updateCarModelView(index: Int) {
        // Shows the title followed by its description in full-width parentheses.
        binding.mTvModel.text = "${carModels[index].title}（${carModels[index].desc}）"
        binding.mIvImg.setImageResource(carModels[index].img)
        adapter?.apply { setSelectedPosition(index) }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position is used directly as the carModels index.
        selectModel(position)
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, DrivingSelectCarModelActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
