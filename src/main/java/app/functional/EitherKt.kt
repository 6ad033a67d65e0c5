package app.functional

fun <B> B.right(): Either<Nothing, B> = Either.Right(this)

fun <A> A.left(): Either<A, Nothing> = Either.Left(this)

/** The value itself. */
fun <T> T.identity(): T = this

/** Runs [block] at once; a Left it binds ends it. See [app.functional.effect.either]. */
suspend fun <R, A> either(block: suspend app.functional.effect.EffectScope<R>.() -> A): Either<R, A> =
    app.functional.effect.either(block)
