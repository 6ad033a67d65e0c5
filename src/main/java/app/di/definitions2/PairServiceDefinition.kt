package app.di.definitions2

import app.cloudbackup2.EmailReducer
import org.koin.core.definition.Definition

/**
 * Provides an [EmailReducer].
 */
val PairServiceDefinition: Definition<EmailReducer> = {
    EmailReducer(
        validateEmail = get(),
        sendData = get()
    )
}
