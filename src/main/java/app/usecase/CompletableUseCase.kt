package app.usecase

import usecase.ResultUseCase

/** A job that only succeeds or fails: [invoke] gives Unit, or the AppError that stopped it. */
interface CompletableUseCase : ResultUseCase<Unit> {

    /** The same job on an input of type [I]. */
    interface WithInput<in I> : ResultUseCase.WithInput<I, Unit>
}
