package app.di

import app.coroutines.RunOrAwait
import org.koin.core.scope.Scope

/*
 * A new RunOrAwait for a definition, called with the scope as argument: the first commit writes
 * AddressUtils.resolve(scope) and getServerUrl(scope) where a RunOrAwait is passed (app/di/feature2).
 */

object RunOrAwaits {
    fun <T> resolve(scope: Scope): RunOrAwait<T> = scope.runOrAwait()
}

fun <T> runOrAwaitOf(scope: Scope): RunOrAwait<T> = scope.runOrAwait()
