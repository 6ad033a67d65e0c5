package app.di19

import app.bloc.Reducer
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.binds

/** Numbers the blocs declared with [bloc], so that each one has a qualifier of its own. */
@PublishedApi
internal val blocCount = AtomicInteger()

@PublishedApi
internal fun blocQualifier(type: String): Qualifier = named("bloc:$type#${blocCount.incrementAndGet()}")

/**
 * Declares a bloc: one shared instance built by [definition], found as a [Reducer] (and by its own
 * type only under its qualifier). Every bloc stands under a qualifier of its own, so several
 * modules' blocs (all of them [app.bloc.CombinedReducer]s, say) stand side by side and
 * `getAll<Reducer<*>>()` returns them all.
 */
inline fun <reified T : Any> Module.bloc(noinline definition: Definition<T>): KoinDefinition<T> =
    single(blocQualifier(T::class.java.name), definition = definition).also { it binds arrayOf(Reducer::class) }
