package unnamed

import android.util.LruCache

/** A cache of at most maxSize entries that drops the least recently used one (typefaces, method names). */
class FontCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)
