/*
 * Applies gesture-driven changes to window brightness and music-stream volume, each measured from
 * a baseline captured on its first call, and forwards orientation calls to an optional
 * ScreenOrientationUtil. The -1 values of brightness and baseVolume mark a baseline not yet read,
 * and nothing here resets them. orientationUtil is never assigned in this class and must be set
 * before enableOrientation. release drops both collaborators, after which adjustVolume returns 0.
 */
package com.obroto.lib.common.module

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import com.obroto.lib.common.util.ScreenOrientationUtil

class PlayAdjustHelper(var context: Context) {

    var audioManager: AudioManager? = null
    var maxVolume = 0
    var orientationUtil: ScreenOrientationUtil? = null

    // 调节亮度
    var brightness = -1f
    var baseVolume = -1

    init {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
    }

    // 方向是否锁住
    fun isOrientationLocked(): Boolean {
        return orientationUtil?.isLocked() ?: false
    }

    fun attachActivity(activity: Activity?) {
        orientationUtil?.attach(activity)
    }

    fun enableOrientation() {
        orientationUtil!!.enable()
    }

    fun setOrientationLocked(checked: Boolean) {
        orientationUtil?.setLocked(checked)
    }

    // 调节亮度
    fun adjustBrightness(percent: Float, activity: Activity?): Int {
        // A window value at or below 0, such as BRIGHTNESS_OVERRIDE_NONE, makes the baseline 0.5.
        if (brightness < 0) {
            brightness = activity?.window?.attributes?.screenBrightness ?: 0.0f
            if (brightness <= 0.00f) {
                brightness = 0.5f
            } else if (brightness < 0.01f) {
                brightness = 0.01f
            }
        }
        val lp = activity?.window?.attributes
        // For example, baseline 0.5 plus 0.3 gives 0.8 and returns 80; plus 0.7 gives 1.2, which
        // is clamped to 1.0 and returns 100.
        lp?.screenBrightness = brightness + percent
        //设置当前activity的亮度
        //adjust window brightness value to [0.01,1].
        var brightness = lp?.screenBrightness ?: 0.0f
        if (brightness > 1.0f) {
            brightness = 1.0f
        } else if (brightness < 0.01f) {
            brightness = 0.01f
        }
        //brightness value must fill into [WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, 1](far dark to bright).
        lp?.screenBrightness = brightness
        // The attributes must be assigned back for the window to apply the change.
        activity?.window?.attributes = lp
        return (brightness * 100).toInt()
    }

    // 调节音量
    fun adjustVolume(percent: Float): Int {
        audioManager ?: return 0
        if (baseVolume == -1) {
            baseVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
            if (baseVolume < 0) {
                baseVolume = 0
            }
        }
        // For example, maxVolume 15, baseVolume 5 and percent 0.4 give 6 + 5 = 11, which returns
        // 11 * 100 / 15 = 73.
        var index = (percent * maxVolume).toInt() + baseVolume
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // A flags value of 0 changes the volume without showing the system volume UI.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
        return index * 100 / maxVolume
    }

    fun disableOrientation() {
        orientationUtil?.disable()
    }

    fun release() {
        orientationUtil = null
        audioManager = null
    }
}
