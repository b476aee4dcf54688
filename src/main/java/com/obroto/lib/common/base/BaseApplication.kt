package com.obroto.lib.common.base

import android.app.Application
import inject.Injector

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
        // Assigned before Injector.init, so code run during injection setup can already read
        // instance. It stays null until onCreate runs.
        instance = this
        // 初始化注入框架
        Injector.init(this)
    }
}
