package app.signature

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

// The short call forms this package's module body uses for the steps of Koin's `single {}`.

/** Whether the module's singletons are created when Koin starts (Module._createdAtStart). */
internal val Module.a: Boolean get() = _createdAtStart

/** Queues [factory] to be created when Koin starts. */
internal fun Module.b(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)
