/*
 * A Koin qualifier keyed by a class's cached name, so keys built from classes with the same name
 * are equal and hash alike.
 */
package app.key

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import reflect.cache.ClassNameCache

class ClassKey(val type: KClass<*>) : Qualifier {
    val typeName = ClassNameCache.classNameOf(type)
    override val value: String get() = typeName
    override fun equals(other: Any?) = this === other || other != null && this::class == other::class && typeName == (other as ClassKey).typeName
    override fun hashCode() = typeName.hashCode()
    override fun toString() = "q:'$typeName'"
}
