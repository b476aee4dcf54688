/*
 * Connects views to message data. The result fields keep whatever the data source's getters return
 * when the ViewModel is built. Each action method launches a coroutine in viewModelScope, which is
 * cancelled when the ViewModel is cleared, and calls the data-source method of the same name.
 */
package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import datasource.MessageDataSource

import com.obroto.lib.coremodel.data.parm.NotificationParm

import kotlinx.coroutines.launch

class MessageVM(private val dataSource: MessageDataSource):ViewModel() {
    /**
     * Default-constructed parameter object kept on the ViewModel. fetchNotifications sends
     * whatever body its caller passes, which can be this instance.
     */
    val notificationParm = NotificationParm()

    val notificationsResult = dataSource.getNotifications()

    val readResult = dataSource.getReadResult()

    val signStatusResult = dataSource.getSignStatus()

    fun fetchNotifications(body:NotificationParm){
        viewModelScope.launch {
            dataSource.fetchNotifications(body)
        }
    }

    fun readNotifications(ids:List<Long>){
        viewModelScope.launch {
            dataSource.readNotifications(ids)
        }
    }

    fun signStatus(){
        viewModelScope.launch {
            dataSource.signStatus()
        }
    }

}
