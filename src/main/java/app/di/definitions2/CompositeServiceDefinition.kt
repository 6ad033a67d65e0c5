/*
 * Builds the signup effect handler, resolving its three contract queries from the Koin container.
 */
package app.di.definitions2

import app.cloudbackup2.SignupEffectHandler
import org.koin.core.definition.Definition

val CompositeServiceDefinition: Definition<SignupEffectHandler> = {
    SignupEffectHandler(
        querySignupContracts = get(),
        queryDataConsentContract = get(),
        queryPrivacyContract = get()
    )
}
