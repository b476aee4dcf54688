package com.obroto.lib.coremodel.http.vm

import androidx.lifecycle.ViewModel
import com.obroto.lib.coremodel.http.datasource.PkDS

/** Held by PublishPostActivity, which calls nothing on it. */
class PkVM(private val dataSource: PkDS) : ViewModel()
