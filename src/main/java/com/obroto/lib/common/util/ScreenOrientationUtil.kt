/*
 * Exposes one shared ScreenOrientationUtil through the lazy instance, which reads the nested
 * holder's object on first access.
 */
package com.obroto.lib.common.util

/**
 * 屏幕方向工具类
 */
class ScreenOrientationUtil {
    private val TAG = "ScreenOrientationUtil"

    companion object {
        //创建懒汉单例对象
        private object SingletonHolder {
            val instance = ScreenOrientationUtil()
        }

        val instance: ScreenOrientationUtil by lazy { SingletonHolder.instance!! }

    }

}
