package cache

import android.content.Context
import com.bumptech.glide.Glide

/** Images kept on the device ahead of being shown (Glide's disk cache). */
object ImageCache {
    /** Starts fetching [url] into the cache; an empty address does nothing. */
    fun download(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(context).downloadOnly().load(url).submit()
    }
}
