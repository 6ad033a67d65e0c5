package outcome

/**
 * A result that is either a failure [E] or a success [A]: the project's [app.functional.Either]
 * (Outcome.Success is Either.Right, Outcome.Failure is Either.Left).
 */
typealias Outcome<E, A> = app.functional.Either<E, A>
