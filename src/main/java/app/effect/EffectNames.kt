package app.effect

import app.functional.Either

/*
 * The project's effect scope (app.functional.effect) under the names the cloud backup and Drive
 * code imports it by. Binding a Left inside one of these scopes ends the block with that error.
 */

typealias EffectScope<R> = app.functional.effect.EffectScope<R>

typealias BindScope<R> = app.functional.effect.EffectScope<R>

typealias EitherScope<R> = app.functional.effect.EffectScope<R>

/** The scope of a block that ends in an error [R] or a value of type [A]. */
typealias EitherEffect<R, A> = app.functional.effect.EffectScope<R>

/** The scope of a block that ends in an error [R] or a value of type [A]. */
typealias EitherBindScope<R, A> = app.functional.effect.EffectScope<R>

/** A computation that ends in an error [R] or a value [A]; nothing runs until it is folded. */
fun <R, A> effect(block: suspend EffectScope<R>.() -> A): app.functional.effect.Effect<R, A> =
    app.functional.effect.effect(block)

/** Runs [block] at once and returns how it ended. */
suspend fun <R, A> either(block: suspend EffectScope<R>.() -> A): Either<R, A> =
    app.functional.effect.either(block)
