/*
 * Shows the private-account bottom modal. privateAccountScreen gets a LocalStateViewModel,
 * resolving it from Koin under a named qualifier when bit 1 of defaults is set. It then gives
 * privateAccountModal a handler that dispatches NavigationAction.Back. privateAccountModal fills
 * BottomInfoModal with the lock icon and three string resources. Each function sets d on the scope
 * returned by restartComposer.W() to a lambda that calls the function again with bit 1 of changed
 * set.
 */
package app.payment.ui3

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.backup.flow.NavigationAction
import app.recipients.RecipientSelectionViewState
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

object PrivateAccountScreen
{
	// If bit 1 of defaults is clear, viewModel must be non-null, or the button click throws
	// NullPointerException at the !! dereference.
	@JvmStatic
	fun privateAccountScreen(viewModel: LocalStateViewModel<RecipientSelectionViewState>?, composer: Composer, changed: Int, defaults: Int)
	{
		var currentViewModel = viewModel
		val restartComposer: Composer = composer.h(-1302494549)
		val dirty = if ((changed and 0xe) == 0) (if ((defaults and 1) == 0 && restartComposer.I(currentViewModel)) 4 else 2) or changed else changed
		if ((dirty and 0xb) == 2 && restartComposer.i())
		{
			restartComposer.D()
		}
		else
		{
			restartComposer.w0()
			// A restarted call has bit 1 of changed set; unless a0() is true, it keeps the view
			// model captured by the previous run.
			if ((changed and 1) != 0 && !restartComposer.a0())
			{
				restartComposer.D()
			}
			else if ((defaults and 1) != 0)
			{
				// Default view model: resolved from Koin under the recipient-selection qualifier
				val qualifier: StringQualifier = named("payment/recipient-selection")
				restartComposer.v(-101221098)
				// Throws IllegalStateException without an owner, and the next lookup throws if
				// Koin was not started.
				val storeOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val defaultExtras: CreationExtras = defaultExtras(storeOwner)
				val koinApplication: Koin = GlobalContext.getOrNull()
					?: throw IllegalStateException("KoinApplication has not been started")
				val koinScope: Scope = koinApplication.scopeRegistry.rootScope
				restartComposer.v(-1072256281)
				// Navigation arguments from a NavBackStackEntry owner, when present, take precedence over the
				// default extras.
				val navEntry: NavBackStackEntry? = if (storeOwner is NavBackStackEntry) storeOwner else null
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
				// The generic cast checks only the raw class; the type argument is not checked
				// here.
				currentViewModel = cq.b_2.c(viewModelClass, viewModelStore, argumentExtras ?: defaultExtras, qualifier, koinScope, restartComposer, false, false) as LocalStateViewModel<RecipientSelectionViewState>
				// Two calls, one for each of the two composer.v calls made earlier in this branch.
				restartComposer.T(false)
				restartComposer.T(false)
			}
			restartComposer.U()
			val resolvedViewModel = currentViewModel
			// changed 0 makes the modal test the handler itself, and defaults 0 keeps this handler
			// instead of the empty default.
			privateAccountModal(0, 0, restartComposer, {
				resolvedViewModel!!.dispatch(NavigationAction.Back)
			})
		}
		val scope: ScopeUpdateScope? = restartComposer.W()
		if (scope != null)
		{
			val restartViewModel = currentViewModel
			scope.d = { nextComposer: Composer, _: Int ->
				privateAccountScreen(restartViewModel, nextComposer, changed or 1, defaults)
			}
		}
	}

	@JvmStatic
	fun privateAccountModal(changed: Int, defaults: Int, composer: Composer, onButtonClick: Function0<Unit>?)
	{
		val restartComposer: Composer = composer.h(-2018942987)
		// Bit 1 of defaults means no handler was given: dirty gains bits 6, whose 0xb mask is 2
		// when changed is 0, and an empty handler is drawn.
		val defaultButtonClick = defaults and 1
		val dirty: Int
		var buttonClick = onButtonClick
		if (defaultButtonClick != 0)
		{
			dirty = changed or 6
		}
		else if ((changed and 0xe) == 0)
		{
			dirty = (if (restartComposer.I(onButtonClick)) 4 else 2) or changed
		}
		else
		{
			dirty = changed
		}
		if ((dirty and 0xb) == 2 && restartComposer.i())
		{
			restartComposer.D()
		}
		else
		{
			if (defaultButtonClick != 0)
			{
				buttonClick = {}
			}
			BottomInfoModal(
				null,
				LockIconComposables.icon,
				TextSource.Resource(R.string.P2P_Private_Account_Modal_Title),
				TextSource.Resource(R.string.P2P_Private_Account_Modal_Subtitle),
				0L,
				null,
				false,
				null,
				null,
				TextSource.Resource(R.string.P2P_Private_Account_Modal_Button_Title),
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
			// Holds the empty handler after substitution, or onButtonClick as given when drawing
			// was skipped.
			val restartButtonClick = buttonClick
			scope.d = { nextComposer: Composer, _: Int ->
				privateAccountModal(changed or 1, defaults, nextComposer, restartButtonClick)
			}
		}
	}
}
