package com.obroto.lib.coremodel.http.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类
 */
abstract class BaseViewModel : ViewModel()
