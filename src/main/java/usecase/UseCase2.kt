package usecase

/** A use case, app.usecase.UseCase2, under the name the backup use cases import. */
typealias UseCase2<T> = app.usecase.UseCase2<T>
