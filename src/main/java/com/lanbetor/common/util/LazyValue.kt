package com.lanbetor.common.util

/**
 * Holds a [value] that can be set directly, together with the [builder] that creates it
 */
class LazyValue<T>(val builder: () -> T) {
    /**
     * Starts null; nothing here calls builder, so value stays null until assigned.
     */
    var value: T? = null
}
