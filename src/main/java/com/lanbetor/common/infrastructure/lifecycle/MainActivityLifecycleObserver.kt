/*
 * Relays the main activity's lifecycle callbacks to registered listeners as Event values that pair
 * the lifecycle owner with an ActivityResultRegistry. Default implements DefaultLifecycleObserver:
 * each callback writes a debug log line and then dispatches the matching Event to every listener
 * in the order they were added. An event goes out only if setRegistry has been called first.
 * Before then, or after clearRegistry, the event is dropped and only a verbose "registry is null"
 * line is logged.
 */
package com.lanbetor.common.infrastructure.lifecycle

import androidx.activity.result.ActivityResultRegistry
import androidx.biometric.n0_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import app.logging2.LogTag
import app.logging2.Logger

interface MainActivityLifecycleObserver : LifecycleObserver {
    fun clearRegistry()
    fun addObserver(observer: EventListener)
    fun setRegistry(registry: ActivityResultRegistry)

    fun interface EventListener {
        fun onEvent(event: Event)
    }

    sealed class Event {
        data class Created(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
        data class Started(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
        data class Resumed(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
        data class Paused(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
        data class Stopped(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
        data class Destroyed(val owner: LifecycleOwner, val registry: ActivityResultRegistry) : Event()
    }

    class Default(private val logger: Logger) :
        MainActivityLifecycleObserver, DefaultLifecycleObserver {

        /**
         * Read at the moment of each callback, so clearing it after onStart means the later
         * Resumed event is dropped.
         */
        private var registry: ActivityResultRegistry? = null

        /**
         * Duplicates are not filtered, so a listener added twice receives every event twice.
         */
        private val observers = Collections.synchronizedList(
            mutableListOf<EventListener>()
        )

        /**
         * The list's lock is held for the whole pass, so an addObserver from another thread waits
         * until every listener has run. An exception from one listener skips the rest.
         */
        private fun dispatchEvent(event: Event) {
            synchronized(observers) {
                observers.forEach {
                    it.onEvent(event)
                }
            }
        }

        // Called when the activity is created
        override fun onCreate(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity created"))
            // dispatchEvent returns Unit, never null, so the elvis branch runs only when registry
            // is null.
            registry?.let { dispatchEvent(Event.Created(owner, it)) } ?: reportMissingRegistry()
        }

        // Called when the activity is resumed
        override fun onResume(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity resumed"))
            registry?.let { dispatchEvent(Event.Resumed(owner, it)) } ?: reportMissingRegistry()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity destroyed"))
            registry?.let { dispatchEvent(Event.Destroyed(owner, it)) } ?: reportMissingRegistry()
        }

        override fun onStart(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity started"))
            registry?.let { dispatchEvent(Event.Started(owner, it)) } ?: reportMissingRegistry()
        }

        override fun onStop(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity stopped"))
            registry?.let { dispatchEvent(Event.Stopped(owner, it)) } ?: reportMissingRegistry()
        }

        // Called when the activity is paused
        override fun onPause(owner: LifecycleOwner) {
            logger.debug(n0_2.m(LogTag.LIFECYCLE, "Main activity paused"))
            registry?.let { dispatchEvent(Event.Paused(owner, it)) } ?: reportMissingRegistry()
        }

        /**
         * Listeners stay registered. Later callbacks are dropped until setRegistry supplies a
         * registry again.
         */
        override fun clearRegistry() {
            registry = null
        }

        private fun reportMissingRegistry() {
            logger.verbose(n0_2.m(LogTag.LIFECYCLE, "Activity lifecycle registry is null"))
        }

        override fun addObserver(observer: EventListener) {
            observers.add(observer)
        }

        /**
         * Replaces any earlier registry and applies from the next lifecycle callback.
         */
        override fun setRegistry(registry: ActivityResultRegistry) {
            this.registry = registry
        }
    }
}
