package app.di.definitions2

import app.cloudbackup2.SignupEffectHandler

/**
 * Signup effects draw on three legal sources, each resolved by type.
 */
val CompositeServiceDefinition: ServiceDefinition<SignupEffectHandler> = {
    SignupEffectHandler(
        legalPolicySource = get(),
        legalDocumentSource = get(),
        legalInfoSource = get()
    )
}
