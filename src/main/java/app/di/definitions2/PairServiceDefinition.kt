package app.di.definitions2

import app.cloudbackup2.EmailReducer

/**
 * Provides an [EmailReducer].
 */
val PairServiceDefinition: ServiceDefinition<EmailReducer> = {
    EmailReducer(
        validateEmailUseCase = get(),
        emailCheck = get()
    )
}
