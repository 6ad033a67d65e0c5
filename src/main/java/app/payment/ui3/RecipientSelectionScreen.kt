/*
 * Shows the external-address bottom modal from the recipient-selection screen.
 * recipientSelectionScreen gets a LocalStateViewModel, resolving it from Koin under the same named
 * qualifier as PrivateAccountScreen when bit 1 of defaults is set. It passes externalAddressModal
 * two handlers, and each dispatches its SendAction.ExternalAddressModal action before
 * NavigationAction.Back. externalAddressModal fills BottomInfoModal with the optimism_logo icon,
 * three string resources and the first handler. Each function sets d on the restart scope to a
 * lambda that calls the function again with bit 1 of changed set.
 */
package app.payment.ui3

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.backup.flow.NavigationAction
import app.recipients.RecipientSelectionViewState
import app.send.state.SendAction
import app.store.LocalStateViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras

object RecipientSelectionScreen
{
	// If bit 1 of defaults is clear, viewModel must be non-null, or either handler throws
	// NullPointerException when invoked.
	@JvmStatic
	fun recipientSelectionScreen(viewModel: LocalStateViewModel<RecipientSelectionViewState>?, composer: Composer, changed: Int, defaults: Int)
	{
		var currentViewModel = viewModel
		val restartComposer: Composer = composer.h(1130272651)
		val dirty = if ((changed and 0xe) == 0) (if ((defaults and 1) == 0 && restartComposer.I(currentViewModel)) 4 else 2) or changed else changed
		if ((dirty and 0xb) == 2 && restartComposer.i())
		{
			restartComposer.D()
		}
		else
		{
			restartComposer.w0()
			// On a restart, bit 1 of changed is set; when a0() is false, resolution is skipped and
			// the previously captured view model is kept.
			if ((changed and 1) != 0 && !restartComposer.a0())
			{
				restartComposer.D()
			}
			else if ((defaults and 1) != 0)
			{
				// Default view model: resolved from Koin under the recipient-selection qualifier
				val qualifier: StringQualifier = named("payment/recipient-selection")
				restartComposer.v(-101221098)
				// Throws IllegalStateException if no owner is provided, and the next lookup throws
				// if Koin has not been started.
				val storeOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val defaultExtras: CreationExtras = defaultExtras(storeOwner)
				val koinApplication: Koin = GlobalContext.getOrNull()
					?: throw IllegalStateException("KoinApplication has not been started")
				val koinScope: Scope = koinApplication.scopeRegistry.rootScope
				restartComposer.v(-1072256281)
				val navEntry: NavBackStackEntry? = if (storeOwner is NavBackStackEntry) storeOwner else null
				// When the owner is a NavBackStackEntry holding an arguments Bundle, extras built from it
				// replace the default extras.
				var argumentExtras: CreationExtras? = null
				if (navEntry != null)
				{
					val arguments: Bundle? = navEntry.arguments
					if (arguments != null)
					{
						argumentExtras = arguments.toExtras(storeOwner)
					}
				}
				val viewModelClass: KClass<*> = LocalStateViewModel::class
				val viewModelStore: ViewModelStore = storeOwner.viewModelStore
				// Only the raw class is checked by this cast; the type argument is not.
				currentViewModel = cq.b_2.c(viewModelClass, viewModelStore, argumentExtras ?: defaultExtras, qualifier, koinScope, restartComposer, false, false) as LocalStateViewModel<RecipientSelectionViewState>
				// Two calls, one for each composer.v call made earlier in this branch.
				restartComposer.T(false)
				restartComposer.T(false)
			}
			restartComposer.U()
			val resolvedViewModel = currentViewModel
			// Each handler dispatches its modal action first, then NavigationAction.Back. The
			// handlers come before composer here, unlike in privateAccountModal.
			externalAddressModal({
				resolvedViewModel!!.dispatch(SendAction.ExternalAddressModal.TopButtonClicked)
				resolvedViewModel.dispatch(NavigationAction.Back)
			}, {
				resolvedViewModel!!.dispatch(SendAction.ExternalAddressModal.SecondaryButtonClicked)
				resolvedViewModel.dispatch(NavigationAction.Back)
			}, restartComposer, 0, 0)
		}
		val scope: ScopeUpdateScope? = restartComposer.W()
		if (scope != null)
		{
			val restartViewModel = currentViewModel
			scope.d = { nextComposer: Composer, _: Int ->
				recipientSelectionScreen(restartViewModel, nextComposer, changed or 1, defaults)
			}
		}
	}

	@JvmStatic
	fun externalAddressModal(onButtonClick: Function0<Unit>?, onSecondaryClick: Function0<Unit>?, composer: Composer, changed: Int, defaults: Int)
	{
		var dirty = changed
		val restartComposer: Composer = composer.h(2072459025)
		// Bit 1 of defaults sets bits 6 in dirty and, when drawing, swaps the first handler for an
		// empty lambda. Bit 2 likewise swaps onSecondaryClick, but only on the drawn path.
		val defaultButtonClick = defaults and 1
		var buttonClick = onButtonClick
		if (defaultButtonClick != 0)
		{
			dirty = changed or 6
		}
		else if ((changed and 0xe) == 0)
		{
			dirty = (if (restartComposer.I(onButtonClick)) 4 else 2) or changed
		}
		val secondaryClick: Function0<Unit>?
		if ((dirty and 0xb) == 2 && restartComposer.i())
		{
			restartComposer.D()
			// Skipping keeps onSecondaryClick as given, even when bit 2 of defaults is set.
			secondaryClick = onSecondaryClick
		}
		else
		{
			if (defaultButtonClick != 0)
			{
				buttonClick = {}
			}
			secondaryClick = if ((defaults and 2) != 0) ({}) else onSecondaryClick
			BottomInfoModal(
				null,
				OptimismLogoComposables.icon,
				TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Title),
				TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Subtitle),
				0L,
				null,
				false,
				null,
				null,
				TextSource.Resource(R.string.P2P_Optimism_External_Address_Bottom_Modal_Top_Button_Title),
				buttonClick,
				null,
				null,
				null,
				null,
				null,
				null,
				false,
				restartComposer,
				48,
				dirty and 0xe,
				260593
			)
		}
		val scope: ScopeUpdateScope? = restartComposer.W()
		if (scope != null)
		{
			// The restart call passes both handlers as resolved here, with defaults unchanged, so
			// they are substituted again when needed.
			val restartButtonClick = buttonClick
			scope.d = { nextComposer: Composer, _: Int ->
				externalAddressModal(restartButtonClick, secondaryClick, nextComposer, changed or 1, defaults)
			}
		}
	}
}
