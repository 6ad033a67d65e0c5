/*
 * Shows the deposit exchange-rate-unknown modal. DepositScreen uses the passed BaseViewStore or,
 * when defaults bit 0 is set, resolves one from Koin. It then fills the subtitle with the selected
 * dorbeFen label from the store's state and hands RateUnknownModal callbacks that dispatch the
 * dismissed and confirmed events. RateUnknownModal wraps BottomInfoModal and routes system back to
 * onDismiss. Both functions compare flag bits in changed to decide whether to skip, and register a
 * re-run with changed or 1.
 */
package deposit.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.payment.event.DepositState
import app.payment.event.PaymentEvent
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras

public object DepositRateModals {
    public fun DepositScreen(
        viewModel: BaseViewStore<DepositState, in AppState>?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var store = viewModel
        val restartComposer = composer.h(207737482)
        // With no flag in changed's 0xe bits, the flag becomes 4 when defaults bit 0 is clear and
        // restartComposer.I(store) is true, otherwise 2; defaults bit 0 set always gives 2.
        val dirty = if ((changed and 0xe) == 0) {
            (if ((defaults and 1) == 0 && restartComposer.I(store)) 4 else 2) or changed
        } else {
            changed
        }
        // 0xb keeps bits 0, 1 and 3, so only dirty 2 can skip, and only when restartComposer.i()
        // is true; dirty 4 masks to 0 and composes the modal.
        if ((dirty and 0xb) == 2 && restartComposer.i()) {
            restartComposer.D()
        } else {
            restartComposer.w0()
            var extras: CreationExtras? = null
            // A re-run passes changed with bit 0 set; when restartComposer.a0() is false, that
            // path keeps the incoming store instead of resolving again.
            if ((changed and 1) != 0 && !restartComposer.a0()) {
                restartComposer.D()
            } else if ((defaults and 1) != 0) {
                // Resolves the default view model from Koin with the "deposit" qualifier.
                val qualifier: StringQualifier = named("deposit")
                restartComposer.v(-101221098)
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultExtras: CreationExtras = defaultExtras(owner)
                val koinApplication = GlobalContext.getOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope: Scope = koinApplication.scopeRegistry.rootScope
                restartComposer.v(-1072256281)
                // Only a NavBackStackEntry owner with non-null arguments supplies extras built
                // from them; in every other case defaultExtras(owner) is used.
                val backStackEntry = owner as? NavBackStackEntry
                if (backStackEntry != null) {
                    val arguments = backStackEntry.arguments
                    if (arguments != null) {
                        extras = arguments.toExtras(owner)
                    }
                }
                store = cq.b_2.c(
                    BaseViewStore::class,
                    owner.viewModelStore,
                    extras ?: defaultExtras,
                    qualifier,
                    scope,
                    restartComposer,
                    false,
                    false
                ) as BaseViewStore<DepositState, in AppState>
                restartComposer.T(false)
                restartComposer.T(false)
            }
            restartComposer.U()
            // A null viewModel with defaults bit 0 clear makes !! throw NullPointerException here.
            val current = store!!
            // The subtitle shows the label of the selected dorbeFen entry; dismiss and confirm
            // dispatch the matching rate events.
            RateUnknownModal(
                0,
                restartComposer,
                stringResource(
                    R.string.Deposit_Exchange_Rate_Unknown_Modal_Subtitle,
                    (a1.a_2.e(current.stateHolder, restartComposer).value as DepositState).dorbeFen.selected.label
                ),
                { current.dispatch(PaymentEvent.MerchantEvent.RateUnknownDismissed) },
                { current.dispatch(PaymentEvent.MerchantEvent.RateUnknownConfirmed) }
            )
        }
        val endScope = restartComposer.W()
        if (endScope != null) {
            // The re-run receives this store, possibly the one resolved from Koin, as its
            // viewModel.
            val current = store
            // Re-runs this screen when its scope is invalidated.
            endScope.d = { nextComposer: Composer, _: Int ->
                DepositScreen(current, nextComposer, changed or 1, defaults)
            }
        }
    }

    public fun RateUnknownModal(
        changed: Int,
        composer: Composer,
        modalSubtitle: String,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit
    ) {
        val restartComposer = composer.h(2063139504)
        // Flag groups per parameter: modalSubtitle in 0xe (4 or 2), onDismiss in 0x70 (32 or 16),
        // onConfirm in 0x380 (256 or 128), each computed only when changed leaves that group zero.
        var dirty = if ((changed and 0xe) == 0) {
            (if (restartComposer.I(modalSubtitle)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.I(onDismiss)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (restartComposer.I(onConfirm)) 256 else 128)
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2+16+128, so skipping needs every
        // group at its lower value; dirty 290 (2+32+256) masks to 2 and composes.
        if ((dirty and 0x2db) == 146 && restartComposer.i()) {
            restartComposer.D()
        } else {
            restartComposer.v(1157296644)
            val dismissChanged = restartComposer.I(onDismiss)
            var onBack = restartComposer.d0()
            // The lambda wrapping onDismiss is rebuilt only when restartComposer.I(onDismiss) is
            // true or d0() returns Composer.Empty; otherwise the value from d0() is reused.
            if (dismissChanged || onBack === Composer.Empty) {
                onBack = { onDismiss() }
                restartComposer.I0(onBack)
            }
            restartComposer.T(false)
            BackHandler(onBack = onBack as () -> Unit)
            // onDismiss is passed both for the secondary button and for the slot after it. The
            // flags argument moves onConfirm's bits from 0x380 to 0xe and onDismiss's bits from
            // 0x70 to both 0xe000 and 0x70000; dirty 290 yields 4 + 0x4000 + 0x20000 = 147460.
            BottomInfoModal(
                R.drawable.ic_warning_2,
                null,
                TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Title),
                TextSource.TextValue(modalSubtitle, 3),
                0L,
                null,
                false,
                null,
                null,
                TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Primary_Button_Label),
                onConfirm,
                null,
                null,
                TextSource.TextResource(R.string.Deposit_Rates_Unknown_Modal_Secondary_Button_Label),
                onDismiss,
                onDismiss,
                null,
                false,
                restartComposer,
                0,
                0 or ((dirty shr 6) and 0xe) or (0xe000 and (dirty shl 9)) or ((dirty shl 12) and 0x70000),
                203250
            )
        }
        val endScope = restartComposer.W()
        if (endScope != null) {
            // Re-runs this modal when its scope is invalidated.
            endScope.d = { nextComposer: Composer, _: Int ->
                RateUnknownModal(changed or 1, nextComposer, modalSubtitle, onDismiss, onConfirm)
            }
        }
    }
}
