/*
 * No-op suspend step returning StoreEffect.NoEffect; PreCheckOnly's default start step.
 */
package app.ui.state2

import app.store.middleware.StoreEffect

internal suspend fun StubResultLambda2(): StoreEffect = StoreEffect.NoEffect
