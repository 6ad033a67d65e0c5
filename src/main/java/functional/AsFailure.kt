package functional

import app.functional.Either

/** This value as the failure of an [Either]. */
fun <E> E.asFailure(): Either<E, Nothing> = Either.Left(this)
