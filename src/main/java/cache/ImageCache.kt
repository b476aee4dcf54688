package cache

import android.content.Context
import com.bumptech.glide.Glide

/** The images the app keeps (Glide's memory and disk caches). */
object ImageCache {
    /** Empties the memory cache now and the disk cache on a background thread (Glide requires both). */
    fun clear(context: Context) {
        val glide = Glide.get(context)
        glide.clearMemory()
        Thread { glide.clearDiskCache() }.start()
    }
}
