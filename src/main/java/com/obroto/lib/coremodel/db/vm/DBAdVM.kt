package com.obroto.lib.coremodel.db.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obroto.lib.coremodel.db.entity.AdEntity
import kotlinx.coroutines.launch
import com.obroto.lib.coremodel.db.AdRepository

/** The stored pop-up ad counts of one user, read once when the view model is made. */
class DBAdVM(private val repository: AdRepository, private val userId: String) : ViewModel() {
    val ads = MutableLiveData<List<AdEntity>>()

    init {
        viewModelScope.launch { ads.value = repository.getList(userId) }
    }
}
