package com.obroto.lib.coremodel.di

import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.http.vmx.AdViewModel
import com.obroto.lib.coremodel.http.vmx.AttendanceViewModel
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.DeviceViewModel
import com.obroto.lib.coremodel.http.vmx.DrivingViewModel
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.lib.coremodel.http.vmx.SysViewModel
import com.obroto.lib.coremodel.http.vmx.TopicViewModel
import org.koin.dsl.module

val databaseModule = module {
    // single keeps one database per Koin container; its get() argument must be declared in some
    // loaded module.
    single { AppDatabase.buildDatabase(get()) }
}

val viewModelModule = module {
    // factory builds a fresh view model per injection, so none share state.
    factory { AdViewModel(get()) }
    factory { TopicViewModel(get()) }
    factory { CollectionViewModel(get()) }
    factory { QuestionViewModel(get()) }
    factory { DrivingViewModel(get()) }
    factory { AttendanceViewModel() }
    factory { MainViewModel() }
    factory { DeviceViewModel() }
    factory { SysViewModel() }
}

// 组合所有模块
private val allModules = listOf(databaseModule, viewModelModule)
/**
 * Load these together so each get() above can resolve.
 */
fun getAllModules() = allModules
