/*
 * Builds the Default MainActivityLifecycleObserver, handing it the Logger2 resolved from Koin; no
 * other dependency is needed.
 */
package app.di16

import app.logging2.Logger2
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import org.koin.core.definition.Definition

val LifecycleObserverDefinition: Definition<MainActivityLifecycleObserver.Default> = {
    val logger: Logger2 = get()

    MainActivityLifecycleObserver.Default(logger)
}
