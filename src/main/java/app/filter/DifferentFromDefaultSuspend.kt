package app.filter

import app.store.middleware.StoreEffect

class DifferentFromDefaultSuspend {
    /**
     * True for every effect except one equal to Defaults.defaultKey.
     */
    suspend operator fun invoke(value: StoreEffect) = value != Defaults.defaultKey
}
