/*
 * No-op suspend step returning StoreEffect.NoEffect; Full's default start step.
 */
package app.ui.state2

import app.store.middleware.StoreEffect

internal suspend fun StubResultLambda(): StoreEffect = StoreEffect.NoEffect
