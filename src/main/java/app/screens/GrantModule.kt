/*
 * Registers Koin factory definitions that build grant-screen view models, each looked up by a
 * route-pattern string qualifier, plus one definition without a qualifier. Every definition
 * receives the resolving Scope and the ParametersHolder given at lookup time and passes both
 * straight to a builder, casting its result to the registered type. Because GrantModule is a
 * getter, each read builds a fresh module instance.
 */
package app.screens

import app.store.LocalStateViewModel
import app.store.MappedViewStore
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GrantModule get() = module {
    // The qualifier is the literal route pattern, placeholders included, so a lookup must pass
    // exactly this string to match.
    factory<LocalStateViewModel<*>>(
            qualifier = named("grant-reservation?grantId={GRANT_ID}&showLegal={SHOW_LEGAL}"),
            definition = { ReservationViewModelInitializer(this, it) as LocalStateViewModel<*> }
    )
    // The only definition here without a qualifier, so it is the one a LocalStateViewModel lookup
    // by type alone receives.
    factory<LocalStateViewModel<*>>(definition = RememberOrbVisitInitializer)
    factory<LocalStateViewModel<*>>(named("remember-to-visit-orb")) { SecondaryViewModelFactory(this, it) as LocalStateViewModel<*> }
    // Registered as MappedViewStore rather than LocalStateViewModel, so callers must request that
    // type with this qualifier.
    factory<MappedViewStore<*, *, *>>(named("grant-details?grantId={GRANT_ID}")) { ProfileViewModelInitializer(this, it) as MappedViewStore<*, *, *> }
    factory<LocalStateViewModel<*>>(named("home/grants-tab")) { ConversionViewModelFactory(this, it) as LocalStateViewModel<*> }
    factory<LocalStateViewModel<*>>(named("home/grants-tab/info")) { BetaGrantViewModelLambda(this, it) as LocalStateViewModel<*> }
    factory<LocalStateViewModel<*>>(named("home/beta-grant-info")) { ProfileDetailsViewModelFactory(this, it) as LocalStateViewModel<*> }
}

/**
 * The grant module's unqualified LocalStateViewModel: the grant claiming (signature) screen's, which
 * app.grant.signature.signatureScreen asks for by type alone on the grant-claiming route.
 */
private val RememberOrbVisitInitializer: Scope.(ParametersHolder) -> LocalStateViewModel<*> =
    { params -> GrantClaimingViewModelLambda(this, params) as LocalStateViewModel<*> }
