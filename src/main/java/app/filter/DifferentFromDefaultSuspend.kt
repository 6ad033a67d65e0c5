/*
 * Suspending predicate returning true for any StoreEffect unequal to Defaults.defaultKey.
 */
package app.filter

import app.store.middleware.StoreEffect

class DifferentFromDefaultSuspend : suspend (StoreEffect) -> Boolean {
    override suspend operator fun invoke(value: StoreEffect) = value != Defaults.defaultKey
}
