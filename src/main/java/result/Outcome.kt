package result

/** A result or the error that kept a call from one: the project's Either under the withdraw code's name. */
typealias Outcome<E, A> = app.functional.Either<E, A>
