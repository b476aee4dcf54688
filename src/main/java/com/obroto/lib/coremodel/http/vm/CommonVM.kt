/*
 * Gives views a lifecycle-bound front to the data source. Each request method starts a coroutine
 * in viewModelScope that calls the matching data-source method, and the coroutine is cancelled
 * when the ViewModel is cleared. Callers read results from the four result fields, which point to
 * the data source's own objects rather than copies.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obroto.lib.coremodel.data.parm.AddScoreParm
import com.obroto.lib.coremodel.http.datasource.CommonDS

import kotlinx.coroutines.launch

class CommonVM(private val ds: CommonDS):ViewModel() {
    val pointsDetailResult  = ds.pointsDetailData

    val baseResult = ds.scoreData

    val pushPageResult = ds.pushConfigData

    val statusResult = ds.adSwitchData


    fun requestScore(param:AddScoreParm,sign:String){
        viewModelScope.launch {
            ds.getScore(param,sign)
        }
    }

    fun requestAdSwitch(){
        viewModelScope.launch {
            ds.adSwitch()
        }
    }

    /**
     * All four arguments are nullable and are passed through unchanged, so how a null page, size,
     * flag or src is handled is up to the data source.
     */
    fun requestPointsDetailList(page:Int?, size:Int?,hasCount:Boolean?,src:Int?){
        viewModelScope.launch {
            ds.getPointsDetailList(page,size,hasCount,src)
        }
    }

    fun requestPushConfigList(){
        viewModelScope.launch {
            ds.getPushConfigList()
        }
    }
}
