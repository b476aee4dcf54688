/*
 * Builds a standalone Koin application from getAllModules, with the Robolectric application as the
 * Android context, then asks it for each listed view model class, so any missing or unresolvable
 * definition fails the test with a Koin exception. Because koinApplication does not start the
 * global context, the instance is closed by hand at the end.
 */
package com.obroto.lib.coremodel.di

import android.app.Application
import com.obroto.lib.coremodel.http.vm.*
import com.obroto.lib.coremodel.http.vmx.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinModulesTest {
    @Test
    fun everyViewModelTheScreensAskForResolves() {
        val koin = koinApplication {
            androidContext(RuntimeEnvironment.getApplication())
            modules(getAllModules())
        }.koin
        // Each class is resolved by type and the instance is discarded, since only resolution is
        // being checked.
        listOf(
            AddressVM::class, AreaCodeVM::class, AuthVM::class, BillVM::class, BusinessVM::class, CardVM::class,
            CleaningVM::class, CommonVM::class, DeviceVM::class, MessageVM::class, UploadVM::class, UserVM::class,
            WalletVM::class, AdVM::class, BagVM::class, PkVM::class, VipVM::class, AccViewModel::class,
            AdViewModel::class, AttendanceViewModel::class, BillViewModel::class, CollectionViewModel::class,
            CommonViewModel::class, DeviceViewModel::class, DrivingViewModel::class, EpViewModel::class,
            ExamResultViewModel::class, MainViewModel::class, OrdViewModel::class, RecordViewModel::class,
            SysViewModel::class, ThirdViewModel::class, TopicViewModel::class, TransViewModel::class
        ).forEach { koin.get<Any>(it) }
        koin.close()
    }
}
