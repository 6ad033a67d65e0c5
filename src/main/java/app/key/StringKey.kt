/*
 * A Koin qualifier keyed by text; equal strings give equal keys.
 */
package app.key

import org.koin.core.qualifier.Qualifier

data class StringKey(override val value: String) : Qualifier {
    override fun toString() = value
}
