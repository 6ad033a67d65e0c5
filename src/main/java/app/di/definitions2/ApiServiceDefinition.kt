package app.di.definitions2

import app.cloudbackup2.DeleteProfileEffectHandler

/**
 * Provides a [DeleteProfileEffectHandler].
 */
val ApiServiceDefinition: ServiceDefinition<DeleteProfileEffectHandler> = {
    DeleteProfileEffectHandler(profileDeleter = get())
}
