/*
 * Exposes the legacy list of additional options as a view store over AppState; both lambdas given
 * to BaseViewStore call buildLegacyOptions, so either one yields the same list.
 */
package app.onboarding.options

import app.home.actions.BottomModalOptionsBuilder
import app.logging2.Logger2
import app.menu2.AdditionalOption
import app.store.BaseViewStore
import app.store.Store
import app.state2.AppState

class PrimaryOptionsState(
    builder: BottomModalOptionsBuilder,
    store: Store<AppState>,
    logger: Logger2,
) : BaseViewStore<
        List<AdditionalOption>,
        AppState
        >(
    store,
    logger,
    { builder.buildLegacyOptions() },
    { builder.buildLegacyOptions() }
)
