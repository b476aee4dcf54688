package com.obroto.lib.common.base

import android.app.Application
import com.obroto.lib.coremodel.di.getAllModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * BaseApplication
 *
 * 抽象的Application，嵌入对依赖注入框架的支持
 *
 */
abstract class BaseApplication : Application() {
    companion object {
        var instance: BaseApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before Koin starts, so code run during injection setup can already read
        // instance. It stays null until onCreate runs.
        instance = this
        // 初始化注入框架
        startKoin {
            androidContext(this@BaseApplication)
            modules(getAllModules())
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
