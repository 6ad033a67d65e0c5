/*
 * Registers the Orb verification view models with Koin, each under its own named qualifier,
 * together with mapper factories resolved from the scope. Several factories select the
 * orbVerificationState slice of the access state through a Lens. Some of them compose that Lens
 * with a Getter over a screen mapper, so the view model emits mapped view states. The rest
 * delegate to other factory functions and cast the result. The "orb-verification" name is bound
 * twice, once per view model type, and Koin tells the two bindings apart by that type.
 */
package app.screens

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.store.BaseViewStore
import app.store.LocalStateViewModel
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.orb.privacy.OrbPrivacyStringSource
import app.orb.verification.OrbVerificationState
import app.state2.AppState
import arrow.optics.Getter
import arrow.optics.Lens
import orbmapper.OrbQRCodeViewStateFactory
import orbmapper.OrbInstructionsViewStateFactory
import orbverification.mapper.OrbStartViewStateProvider
import com.lanbetor.R
import consent2.OrbVerificationNotAvailableViewState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module with the orb verification view models.
 */
object OrbVerificationModuleHolder {
    val orbVerificationModule = module {
        // Selects the raw slice without mapping it.
        viewModel<LocalStateViewModel<*>>(named("orb-verification"), OrbVerificationViewModelFactory2)
        // Maps the slice through OrbPrivacyViewStateMapper, built from the OrbPrivacyStringSource
        // in scope.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/privacy"), OrbVerificationPrivacyViewModelFactory)
        // Delegates to OrbVerificationViewModelInitializer with the scope and parameters. The
        // result is cast, so anything other than a LocalStateViewModel fails with a
        // ClassCastException when resolved.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/data-custody"), OrbVerificationDataCustodyViewModelFactory)
        // Same delegate-and-cast pattern, via OrbVerificationViewModelFactory.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/start"), OrbVerificationStartViewModelFactory)
        // Same delegate-and-cast pattern, via OrbVerificationViewModelLambda.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/instructions"), OrbVerificationInstructionsViewModelFactory)
        // Maps the slice through OrbQRCodeStateMapper, which wraps an OrbQRCodeViewStateFactory
        // resolved from the scope.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/scan-qr"), OrbVerificationScanQrViewModelFactory)
        // Selects the raw slice, just as the plain "orb-verification" binding does.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/success"), OrbVerificationSuccessViewModelFactory)
        // Its mapper ignores the state and returns the four not-available modal strings from
        // OrbPrivacyStringSource.
        viewModel<LocalStateViewModel<*>>(named("orb-verification/not-available"), OrbVerificationNotAvailableViewModelFactory)
        // The claiming warning drawer (ClaimDrawerScreen) reads the same state through a view store.
        viewModel<BaseViewStore<OrbVerificationState, AppState>>(named("orb-verification")) {
            // Both get() arguments are resolved by type from the scope, and both lambdas read the
            // orbVerificationState slice of AppState.
            BaseViewStore(get(), get(), { it.orbVerificationState }, { it.orbVerificationState })
        }
        // The screens' string holders and mappers, read by the factories above.
        factory { OrbInstructionsViewStateFactory(get()) }
        // Koin's factory creates a new instance on every resolution rather than sharing one.
        factory { OrbStartViewStateProvider(get()) }
        factory { OrbDataCustodyViewStateMapper(get()) }
    }
}

/*
 * The Orb verification screens' view models, under the names the module registers them by. Each
 * follows the Orb verification slice of the app state, mapped by its screen's mapper.
 */

private val orbVerificationState: Lens<AppState, OrbVerificationState>
    get() = Lens(get = { it.orbVerificationState }, set = { state, value -> state.copy(orbVerificationState = value) })

/** "orb-verification": the verification state itself. */
private val OrbVerificationViewModelFactory2: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { ObservableUtils.select(orbVerificationState, resolveAccessState()) }

/** "orb-verification/privacy". */
private val OrbVerificationPrivacyViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        val mapper = OrbPrivacyViewStateMapper(get<OrbPrivacyStringSource>())
        ObservableUtils.select(orbVerificationState.compose(Getter(mapper)), resolveAccessState())
    }

/** "orb-verification/data-custody". */
private val OrbVerificationDataCustodyViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> OrbVerificationViewModelInitializer(this, params) as LocalStateViewModel<*> }

/** "orb-verification/start". */
private val OrbVerificationStartViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> OrbVerificationViewModelFactory(this, params) as LocalStateViewModel<*> }

/** "orb-verification/instructions". */
private val OrbVerificationInstructionsViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { params -> OrbVerificationViewModelLambda(this, params) as LocalStateViewModel<*> }

/** "orb-verification/scan-qr". */
private val OrbVerificationScanQrViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        val mapper = OrbQRCodeStateMapper(get<OrbQRCodeViewStateFactory>())
        ObservableUtils.select(orbVerificationState.compose(Getter(mapper)), resolveAccessState())
    }

/** "orb-verification/success": the verification state itself; the success screen reads no texts from it. */
private val OrbVerificationSuccessViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = { ObservableUtils.select(orbVerificationState, resolveAccessState()) }

/** "orb-verification/not-available": the screen's texts, the same as the not-available modal's. */
private val OrbVerificationNotAvailableViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<*>
    get() = {
        val strings = get<OrbPrivacyStringSource>().getString
        val mapper = { _: OrbVerificationState ->
            OrbVerificationNotAvailableViewState(
                title = strings.getString(R.string.Orb_Verification_Not_Available_Modal_Title),
                subtitle = strings.getString(R.string.Orb_Verification_Not_Available_Modal_Subtitle),
                primaryButtonLabel = strings.getString(R.string.Orb_Verification_Not_Available_Modal_Primary_Button_Label),
                secondaryButtonLabel = strings.getString(R.string.Orb_Verification_Not_Available_Modal_Secondary_Button_Label),
            )
        }
        ObservableUtils.select(orbVerificationState.compose(Getter(mapper)), resolveAccessState())
    }
