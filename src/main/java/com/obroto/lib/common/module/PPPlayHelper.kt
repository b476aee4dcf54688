/*
 * Logs the play, pause, skip and stop commands that a media session delivers, keeping the default
 * handling by calling super first. A single shared instance exists, and the session it releases on
 * stop is whatever was assigned to mediaSession.
 */
package com.obroto.lib.common.module

import android.support.v4.media.session.MediaSessionCompat
import com.obroto.lib.common.util.Logger

class PPPlayHelper : MediaSessionCompat.Callback() {

    private val tag = "PPPlayHelper"
    var mediaSession: MediaSessionCompat? = null

    companion object {
        val instance by lazy {
            InstanceHolder.instance
        }
    }

    private object InstanceHolder {
        val instance = PPPlayHelper()
    }

    override fun onPlay() {
        super.onPlay()
        Logger.log(tag, "onPlay()......")
    }

    override fun onPause() {
        super.onPause()
        Logger.log(tag, "onPause()......")
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        Logger.log(tag, "onSkipToNext()......")
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        Logger.log(tag, "onSkipToPrevious()......")
    }

    override fun onStop() {
        super.onStop()
        Logger.log(tag, "onStop()......")
        // Stopping also frees the session, so it should not be reused afterwards.
        mediaSession?.release()
    }
}
