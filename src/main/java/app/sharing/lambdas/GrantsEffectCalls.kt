package app.sharing.lambdas

import android.graphics.Bitmap
import app.config.GetUserConfigurationValue
import app.share.Analytics
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects
import tradingusecase.IsTradingLegalAcceptedUseCase

// The grants effect classes call the reducer's collaborators by these names.

/** The feature flags the grants flow reads: the user configuration values. */
internal val GrantsReducer.featureFlags: GetUserConfigurationValue
    get() = getUserConfigurationValue

/** Whether the user accepted the trading terms. */
internal suspend fun IsTradingLegalAcceptedUseCase.execute() = isLegalAccepted()

/** Shares [bitmap] through the system share sheet under [title]. */
internal fun Analytics.share(title: String, bitmap: Bitmap) = shareScreenshot(title, bitmap)

/** An effect class (`suspend (EffectScope) -> ...`) run in the background like a launched block. */
internal fun <F : suspend (EffectScope) -> Any?> Effects.defer(effect: F): StoreEffect = launch(effect)

/** The given effects, run in order ([Effects.merge] over an array). */
internal fun Effects.merge(effects: Array<StoreEffect>): StoreEffect = merge(*effects)

/** [GrantsReducer.ClaimableGrantsLambda] as a background block, to hand to [Effects.launch]. */
internal fun ClaimableGrantsLambda(reducer: GrantsReducer): suspend EffectScope.() -> Any? = { reducer.ClaimableGrantsLambda() }
