package app.activity4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.core.platform.PlatformColors
import app.store.LocalStateViewModel
import app.store.RecoveryViewModel
import kotlinx.coroutines.flow.StateFlow

/** The view model's local state, as the activity screens read it. */
internal val <S : Any> LocalStateViewModel<S>.viewState: StateFlow<S>
    get() = stateFlow

/** Hands a screen action to the view model's store. */
internal fun RecoveryViewModel.onAction(action: Any) = dispatch(action)

/** The colour [hex] names, or [defaultColor] when it is missing or cannot be parsed. */
internal fun PlatformColors.parseColorOrDefault(hex: String?, defaultColor: Color): Color =
    Color(parseColorOrDefault(defaultColor.value.toLong(), hex).toULong())

/**
 * The whole activity list under [header], loading at most [maxCount] items. The list runs under
 * the screen's own blurred title bar ([hasBlurContent]), so it draws no section header action.
 */
@Composable
internal fun renderActivityListScreen(maxCount: Int, header: String, hasBlurContent: Boolean) {
    ActivityListScreen(limit = maxCount, title = header, showAction = !hasBlurContent)
}
