/*
 * Memoizes each KClass's JVM class name in a ConcurrentHashMap, computing it with klass.java.name
 * on first lookup.
 */
package reflect.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    private val cache = ConcurrentHashMap<KClass<*>, String>()

    fun classNameOf(klass: KClass<*>): String = cache.getOrPut(key = klass) { klass.java.name }
}
