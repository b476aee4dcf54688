package cache

import android.content.Context
import com.bumptech.glide.Glide

/**
 * The app's image cache (Glide's): fetch an image into it ahead of use, or empty it.
 */
object ImageCache {
    /** Starts fetching [url] into the disk cache; a blank url fetches nothing. */
    fun download(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        Glide.with(context.applicationContext).downloadOnly().load(url).submit()
    }

    /** Empties the memory cache now and the disk cache on a background thread. */
    fun clear(context: Context) {
        val glide = Glide.get(context.applicationContext)
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }
}
