/*
 * Registers coroutine dispatchers, a global coroutine scope and a periodic task factory as Koin
 * singletons. String qualifiers keep apart the three dispatcher bindings, which share one type,
 * and the Scope extensions below look them up by those qualifiers.
 */
package app.di.dispatchers

import app.scheduling.PeriodicTaskFactory
import app.scheduling.PeriodicTaskFactoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val dispatcherModule = module {

    single<CoroutineDispatcher>(named("backgroundDispatcher")){ Dispatchers.Default }

    single<CoroutineDispatcher>(named("uiDispatcher")){ Dispatchers.Main }

    single<CoroutineDispatcher>(named("ioDispatcher")){ Dispatchers.IO }

    single<CoroutineScope>(named("globalScope")){ GlobalScope }

    // The definition lambda runs with a Koin Scope receiver, so the extension below can resolve
    // the Default dispatcher when the factory is first requested.
    single<PeriodicTaskFactory> { PeriodicTaskFactoryImpl(getBackgroundDispatcher()) }
}

fun Scope.getBackgroundDispatcher(): CoroutineDispatcher =
    get(qualifier = named("backgroundDispatcher"))
fun Scope.getIoDispatcher(): CoroutineDispatcher =
    get(qualifier = named("ioDispatcher"))

fun Scope.getGlobalScope(): CoroutineScope =
    get(qualifier = named("globalScope"))
