package app.di

import app.coroutines.RunOrAwait
import org.koin.core.scope.Scope

/**
 * A new [RunOrAwait] for the definition being built: each service that guards its work gets its
 * own, so only calls to that service wait for one another.
 */
fun <T> Scope.runOrAwait(): RunOrAwait<T> = RunOrAwait()
