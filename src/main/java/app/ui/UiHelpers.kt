/*
 * Holds Compose-style functions for an edit-number prompt, plus small platform helpers.
 * `UpdateProfileContent` uses the given `BaseViewStore` or, when its default bit is set, resolves
 * one through Koin, then passes two actions built from it into `EditNumberDialog`. That dialog
 * fills a `BottomInfoModal` with string resources whose dismiss label depends on `enabled`. Both
 * functions use 3-bit slots in `changed`/`dirtyFlags`, one per parameter, and skip their body only
 * when every slot reads as unchanged. The edge-effect helpers switch between an API 31+ path and a
 * legacy one. The object also supplies a settings value and logs preload failures.
 */
package app.ui

import com.google.common.base.Supplier
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.EdgeEffect
import app.device.CoreHelpers
import app.phone.ui.confirmPhoneAction
import app.phone.ui.emptyActionFour
import app.phone.ui.emptyActionThree
import app.phone.ui.sendClearPhoneAction
import app.phone.ui.WarningIconWithSpacerContent
import app.state.StateReducer
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import app.ui.lifecycle.getCurrent
import bridge.KoinViewModelBridge
import com.google.android.gms.common.internal.GmsLogger
import com.lanbetor.R
import compose.ComposableSingletons
import compose.Composer
import config.SettingsProvider
import navigation.NavEntry
import overscroll.EdgeEffectHelper
import overscroll.LegacyEdgeEffect
import slots.LeadingSlot
import slots.TrailingSlot
import tasks.PreloadErrorHandler
import viewmodel.CreationExtras
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory

class UiHelpers : PreloadErrorHandler, Supplier<Any?> {
    companion object {
        val instance = UiHelpers()
        val secondaryInstance = UiHelpers()
        val leadingSlot = LeadingSlot()
        val trailingSlot = TrailingSlot()

        fun UpdateProfileContent(changed: Int, defaults: Int, composer: Composer, viewModel: BaseViewStore?, enabled: Boolean) {
            val viewModelStorage = composer.startRestartGroup(-309692075)
            var dirtyFlags: Int
            // Slot 0xe tracks `enabled`. If bit 0 of `defaults` is set, the slot is forced to 6.
            // Otherwise, when the caller left the slot at 0, the composer is asked and the slot
            // becomes 4 if the value changed or 2 if not.
            if (defaults and 1 != 0) {
                dirtyFlags = changed or 6
            } else if (changed and 0xe == 0) {
                dirtyFlags = (if (viewModelStorage.changed(enabled)) 4 else 2) or changed
            } else {
                dirtyFlags = changed
            }
            // Slot 0x70 tracks `viewModel`. It becomes 32 only when the view model is passed
            // explicitly (defaults bit 1 clear) and the composer reports a change. In every other
            // case it becomes 16.
            if (changed and 0x70 == 0) {
                dirtyFlags = dirtyFlags or if (defaults and 2 == 0 && viewModelStorage.changed(viewModel)) 32 else 16
            }
            var currentViewModel = viewModel
            // Mask 0x5b keeps bit 0 and the low two bits of each slot. If `enabled` is unchanged
            // (2) and `viewModel` is unchanged (16), the result is 18, so the body is skipped only
            // when the composer is also skipping.
            if (dirtyFlags and 0x5b == 18 && viewModelStorage.skipping) {
                viewModelStorage.skipToGroupEnd()
            } else {
                viewModelStorage.startDefaults()
                // When bit 0 of `changed` is set and the defaults are still valid, the default
                // block is skipped. The slot of a defaulted view model is then cleared.
                if (changed and 1 != 0 && !viewModelStorage.defaultsInvalid) {
                    viewModelStorage.skipToGroupEnd()
                    if (defaults and 2 != 0) {
                        dirtyFlags = dirtyFlags and 0x70.inv()
                    }
                } else if (defaults and 2 != 0) {
                    // Resolve the view model through Koin when no instance was supplied.
                    val qualifier = QualifierFactory.named("update-profile")
                    viewModelStorage.startReplaceableGroup(-101221098)
                    // Resolution requires a ViewModelStoreOwner and a started Koin application,
                    // and throws IllegalStateException if either is missing.
                    val viewModelStoreOwner = getCurrent(viewModelStorage)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                    val defaultExtras = KoinViewModelBridge.defaultExtras(viewModelStoreOwner, viewModelStorage)
                    val koinApplication = StateReducer.handler
                        ?: throw IllegalStateException("KoinApplication has not been started".toString())
                    val scope = koinApplication.koin.rootScope
                    viewModelStorage.startReplaceableGroup(-1072256281)
                    var bundleExtras: CreationExtras? = null
                    // If the owner is a `NavEntry` that has arguments, extras built from those
                    // arguments replace the default extras.
                    val navEntry = if (viewModelStoreOwner is NavEntry) viewModelStoreOwner else null
                    if (navEntry != null) {
                        val args = navEntry.arguments
                        if (args != null) {
                            bundleExtras = KoinViewModelBridge.bundleExtras(args, viewModelStoreOwner)
                        }
                    }
                    val kotlin = BaseViewStore::class
                    val viewModelStore = viewModelStoreOwner.viewModelStore
                    currentViewModel = CoreHelpers.createViewModel(
                        kotlin,
                        viewModelStore,
                        bundleExtras ?: defaultExtras,
                        qualifier,
                        scope,
                        viewModelStorage,
                        false,
                        false
                    ) as BaseViewStore
                    viewModelStorage.endReplaceableGroup()
                    viewModelStorage.endReplaceableGroup()
                    // The view model slot is cleared once the value has been replaced by a
                    // resolved instance.
                    dirtyFlags = dirtyFlags and 0x70.inv()
                }
                viewModelStorage.endDefaults()
                val marker = ComposableSingletons.marker
                // Only the `enabled` slot is forwarded, and `defaults` is 0, so both actions come
                // from `currentViewModel`.
                EditNumberDialog(
                    dirtyFlags and 0xe,
                    0,
                    viewModelStorage,
                    sendClearPhoneAction(currentViewModel),
                    confirmPhoneAction(currentViewModel),
                    enabled
                )
            }
            val endRestartGroup = viewModelStorage.endRestartGroup()
            if (endRestartGroup != null) {
                // The restart block passes the original flags (bit 0 set) together with
                // `currentViewModel`, not the possibly null parameter.
                endRestartGroup.block = { c: Composer, _: Int -> UpdateProfileContent(changed or 1, defaults, c, currentViewModel, enabled) }
            }
        }

        fun EditNumberDialog(
            changed: Int,
            defaults: Int,
            composer: Composer,
            onVerify: (() -> Unit)?,
            onSkip: (() -> Unit)?,
            enabled: Boolean
        ) {
            val viewModelStorage = composer.startRestartGroup(311075692)
            var dirtyFlags: Int
            if (defaults and 1 != 0) {
                dirtyFlags = changed or 6
            } else if (changed and 0xe == 0) {
                dirtyFlags = (if (viewModelStorage.changed(enabled)) 4 else 2) or changed
            } else {
                dirtyFlags = changed
            }
            val verifyDefault = defaults and 2
            var verifyAction = onVerify
            // A defaulted action sets its slot to 0x30 or 0x180. After masking with 0x2db these
            // become 16 and 128, the same as an unchanged value.
            if (verifyDefault != 0) {
                dirtyFlags = dirtyFlags or 0x30
            } else if (changed and 0x70 == 0) {
                dirtyFlags = dirtyFlags or if (viewModelStorage.changed(onVerify)) 32 else 16
            }
            val skipDefault = defaults and 4
            var skipAction = onSkip
            if (skipDefault != 0) {
                dirtyFlags = dirtyFlags or 0x180
            } else if (changed and 0x380 == 0) {
                dirtyFlags = dirtyFlags or if (viewModelStorage.changed(onSkip)) 256 else 128
            }
            // 146 is 2 + 16 + 128, meaning all three slots are unchanged. For example, with both
            // actions defaulted and `enabled` unchanged, the flags are 2 | 0x30 | 0x180, and
            // masking with 0x2db yields 146.
            if (dirtyFlags and 0x2db == 146 && viewModelStorage.skipping) {
                viewModelStorage.skipToGroupEnd()
            } else {
                // Defaults are filled in only when the body runs, so the restart lambda receives
                // either the filled-in defaults or the values that were passed.
                if (verifyDefault != 0) verifyAction = emptyActionThree
                if (skipDefault != 0) skipAction = emptyActionFour
                val marker = ComposableSingletons.marker
                // `enabled` picks the "restore old" label for the dismiss button and "cancel"
                // otherwise.
                val dismissText = if (enabled) {
                    TextSource.Resource(R.string.Settings_Drawer_Edit_number_Button_restore_old)
                } else {
                    TextSource.Resource(R.string.Settings_Drawer_Edit_number_Button_cancel)
                }
                val headline = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Headline)
                val subtext = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Subtext)
                val positiveText = TextSource.Resource(R.string.Settings_Drawer_Edit_number_Button_continue)
                BottomInfoModal(
                    null,
                    WarningIconWithSpacerContent.defaultContent,
                    headline,
                    subtext,
                    0L,
                    null,
                    false,
                    null,
                    null,
                    positiveText,
                    skipAction,
                    null,
                    null,
                    dismissText,
                    verifyAction,
                    null,
                    null,
                    false,
                    viewModelStorage,
                    48,
                    (dirtyFlags shr 6 and 0xe) or 0 or (dirtyFlags shl 9 and 0xe000),
                    236017
                )
            }
            val endRestartGroup = viewModelStorage.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.block = { c: Composer, _: Int -> EditNumberDialog(changed or 1, defaults, c, verifyAction, skipAction, enabled) }
            }
        }

        fun createEdgeEffect(context: Context): EdgeEffect {
            // On API 31 and above, creation goes through `EdgeEffectHelper`. Older releases get a
            // `LegacyEdgeEffect`.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectHelper.instance.create(context, null)
            }
            return LegacyEdgeEffect(context)
        }

        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectHelper.instance.getDistance(edgeEffect)
            }
            // Below API 31 no distance is read, and 0 is always returned.
            return 0f
        }

        fun isAospVendor(): Boolean {
            // The literal is on the left, so a missing `java.vendor` property gives false rather
            // than throwing.
            return "The Android Project" == System.getProperty("java.vendor")
        }

        fun pullEdgeEffect(edgeEffect: EdgeEffect, pullDistance: Float) {
            if (Build.VERSION.SDK_INT >= 31) {
                // The second argument, 0f, is the displacement passed on both paths.
                EdgeEffectHelper.instance.onPullDistance(edgeEffect, pullDistance, 0f)
            } else {
                edgeEffect.onPull(pullDistance, 0f)
            }
        }
    }

    override fun get(): Any? {
        // The current setting is returned as an Int.
        return SettingsProvider.instance.get().currentValue().toInt()
    }

    override fun onPreloadFailed(e: Exception) {
        // MobileVisionBase's own logger: tag "MobileVisionBase", no message prefix.
        val logger = GmsLogger("MobileVisionBase", "")
        // Level 6 is `Log.ERROR`, so the failure is logged only when error logging is enabled for
        // the tag.
        if (logger.canLog(6)) {
            logger.e("MobileVisionBase", "Error preloading model resource", e)
        }
    }

    fun recordAttribute(attributes: Map<String, Any?>, key: Any) {
        // Attributes are ignored.
    }
}
