/*
 * On CheckRequirementsAction, decides inside a deferred effect whether a wallet migration must be
 * shown. Each lazily built flow returns an Either of a SessionToken: Resume carries a pending
 * transaction id, DefaultMarker asks for migration without one, and Proceed means nothing to do.
 * The first flow asking for migration dispatches LoadMigrationData plus GoToStatement and ends the
 * loop. If no flow asks for migration, the result is no effect.
 */
package app.landing

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.functional.Either
import app.functional.effect.effect
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.login.PolygonTokenCheck
import app.login.TransactionsProvider
import app.requirements.CheckRequirementsAction
import app.state2.AppState
import effects.Effects
import app.store.middleware.StoreEffect
import app.wallet.migration.MigrationNeededCheck
import com.lanbetor.domain.common.error.AppError
import optimism.migration.MigrationAction

class MigrationStateReducer(
    private val logger: Logger2,
    private val hasPolygonBalance: PolygonTokenCheck,
    private val hasEoaBalance: MigrationNeededCheck,
    private val getPendingOptimismMigration: TransactionsProvider,
) : Reducer<AppState, Any> {
    // A pending optimism migration wins, then the polygon balance, then the EOA balance
    private val startFlow by lazy<suspend () -> Either<AppError, SessionToken>> {
        suspend {
            effect<AppError, SessionToken> {
                // A failed lookup of the pending optimism migration counts the same as having
                // none, so it never aborts the check.
                val pendingMigration = when (val pending = getPendingOptimismMigration()) {
                    is Either.Right -> pending.value
                    is Either.Left -> null
                }
                if (pendingMigration != null) {
                    return@effect Resume(pendingMigration.transactionId)
                }
                // bind ends the effect block with the check's error, which fold turns into
                // Either.Left.
                if (hasPolygonBalance().bind()) {
                    return@effect DefaultMarker.INSTANCE
                }
                // Reached only with no pending migration and no polygon balance; an EOA balance
                // still requests migration without a transaction id.
                if (hasEoaBalance().bind()) DefaultMarker.INSTANCE else SessionToken.Proceed
            }.fold({ Either.Left(it) }, { Either.Right(it) })
        }
    }

    /**
     * Flows are tried in list order; startFlow is the only entry.
     */
    private val flows = listOf(startFlow)

    override fun reduce(state: AppState, action: Any) = if (action == CheckRequirementsAction) {
        Effects.deferred {
            flows.forEach { flow ->
                val res = flow()
                val requirement = when (res) {
                    is Either.Right -> res.value
                    is Either.Left -> {
                        // A failed flow is logged and treated as Proceed, so an error never
                        // triggers migration navigation.
                        logger.logVerbose(LogFormatter.format(LogTag.AppBlockerTag, "Checking requirement failed ${res.value}"))
                        SessionToken.Proceed
                    }
                }
                when (requirement) {
                    SessionToken.Proceed -> {}
                    is Resume -> {
                        return@deferred Effects.combine(
                            Effects.dispatch {
                                MigrationAction.LoadMigrationData(
                                    requirement.pendingTransactionId,
                                )
                            },
                            Effects.dispatch { NavigationAction.GoToStatement },
                        )
                    }
                    DefaultMarker.INSTANCE -> {
                        return@deferred Effects.combine(
                            Effects.dispatch { MigrationAction.LoadMigrationData(null) },
                            Effects.dispatch { NavigationAction.GoToStatement },
                        )
                    }
                }
            }
            // Reached only when every flow answered Proceed.
            StoreEffect.None
        }
    } else {
        StoreEffect.None
    }
}
