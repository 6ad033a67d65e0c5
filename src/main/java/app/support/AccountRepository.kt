package app.support

/** The support provider's session (support.AccountRepository), as the landing reducers name it. */
typealias AccountRepository = support.AccountRepository
