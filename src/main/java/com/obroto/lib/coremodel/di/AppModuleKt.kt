/*
 * Declares three Koin modules and exposes them as one list: the database module holds a single
 * AppDatabase, the data-source module builds data sources, and the view-model module builds view
 * models whose get() arguments Koin resolves by type. Koin resolves by dependency, not by list
 * order, so every type a get() asks for must have a binding somewhere in the started modules.
 */
package com.obroto.lib.coremodel.di

import com.obroto.lib.coremodel.db.AppDatabase
import com.obroto.lib.coremodel.db.vm.DBAdVM
import com.obroto.lib.coremodel.http.datasource.*
import com.obroto.lib.coremodel.http.vm.*
import com.obroto.lib.coremodel.http.vmx.AccViewModel
import com.obroto.lib.coremodel.http.vmx.BillViewModel
import com.obroto.lib.coremodel.http.vmx.CommonViewModel
import com.obroto.lib.coremodel.http.vmx.EpViewModel
import com.obroto.lib.coremodel.http.vmx.ExamResultViewModel
import com.obroto.lib.coremodel.http.vmx.OrdViewModel
import com.obroto.lib.coremodel.http.vmx.RecordViewModel
import com.obroto.lib.coremodel.http.vmx.ThirdViewModel
import com.obroto.lib.coremodel.http.vmx.TransViewModel
import datasource.*
import datasource.BillDataSource
import datasource.CleaningDataSource
import datasource.ProductDataSource
import com.obroto.lib.coremodel.db.AdRepository
import com.obroto.lib.coremodel.http.vmx.AdViewModel
import com.obroto.lib.coremodel.http.vmx.AttendanceViewModel
import com.obroto.lib.coremodel.http.vmx.CollectionViewModel
import com.obroto.lib.coremodel.http.vmx.QuestionViewModel
import com.obroto.lib.coremodel.http.vmx.DeviceViewModel
import com.obroto.lib.coremodel.http.vmx.DrivingViewModel
import com.obroto.lib.coremodel.http.vmx.MainViewModel
import com.obroto.lib.coremodel.http.vmx.SysViewModel
import com.obroto.lib.coremodel.http.vmx.TopicViewModel
import org.koin.dsl.module

val databaseModule = module {
    single { AppDatabase.buildDatabase(get()) }
}

val viewModelModule = module {
    // factory returns a fresh instance on every injection, so view models never share state
    // through Koin.
    factory { AdViewModel(get()) }
    factory { TopicViewModel(get()) }
    factory { QuestionViewModel(get()) }
    factory { CollectionViewModel(get()) }
    factory { DrivingViewModel(get()) }
    factory { AttendanceViewModel() }
    factory { MainViewModel() }
    factory { DeviceViewModel() }
    factory { SysViewModel() }
    factory { AccViewModel() }
    factory { BillViewModel() }
    factory { CommonViewModel() }
    factory { EpViewModel() }
    factory { ExamResultViewModel() }
    factory { OrdViewModel() }
    factory { RecordViewModel() }
    factory { ThirdViewModel() }
    factory { TransViewModel() }
    // userId has no binding in the graph, so callers must pass it as an injection parameter
    // (parametersOf) or resolution fails.
    factory { (userId: String) -> DBAdVM(AdRepository(get<AppDatabase>().adDao()), userId) }
    factory { AddressVM(get()) }
    factory { AreaCodeVM(get()) }
    factory { AuthVM(get()) }
    factory { BillVM(get()) }
    factory { BusinessVM(get()) }
    factory { CardVM(get()) }
    factory { CleaningVM(get()) }
    factory { CommonVM(get()) }
    factory { DeviceVM(get()) }
    factory { MessageVM(get()) }
    factory { UploadVM(get()) }
    factory { UserVM(get()) }
    factory { WalletVM(get()) }
    factory { AdVM(get()) }
    factory { BagVM(get()) }
    factory { PkVM(get()) }
    // Both arguments are resolved by their parameter types, so each of those types needs its own
    // binding.
    factory { VipVM(get(), get()) }
}

/** The LiveData view models' data sources, under the interface each view model asks for. */
val dataSourceModule = module {
    // Without a type argument, AddressDS is bound under its own class only; the same holds for
    // CommonDS, AdDS, BagDS and PkDS.
    factory { AddressDS() }
    // factory<T> binds under T alone, so a request for the concrete AreaCodeDS class will not find
    // this definition.
    factory<AreaCodeDataSource> { AreaCodeDS() }
    factory<AuthDataSource> { AuthDS() }
    factory<BillDataSource> { BillDS() }
    factory<BusinessDataSource> { BusinessDS() }
    factory<CardDataSource> { CardDS() }
    factory<CleaningDataSource> { CleaningDS() }
    factory { CommonDS() }
    factory<DeviceDataSource> { DeviceDS() }
    factory<MessageDataSource> { MessageDS() }
    factory<ProductDataSource> { ProductDS() }
    factory<UploadDataSource> { UploadDS() }
    factory<UserRepository> { UserDS() }
    factory<WalletDataSource> { WalletDS() }
    factory { AdDS() }
    factory { BagDS() }
    factory { PkDS() }
}

// 组合所有模块
private val allModules = listOf(databaseModule, viewModelModule, dataSourceModule)
/**
 * Returns the same list instance on every call.
 */
fun getAllModules() = allModules
