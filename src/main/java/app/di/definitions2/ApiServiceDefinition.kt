package app.di.definitions2

import app.cloudbackup2.DeleteProfileEffectHandler
import org.koin.core.definition.Definition

/**
 * Provides a [DeleteProfileEffectHandler].
 */
val ApiServiceDefinition: Definition<DeleteProfileEffectHandler> = {
    DeleteProfileEffectHandler(deleteProfile = get())
}
