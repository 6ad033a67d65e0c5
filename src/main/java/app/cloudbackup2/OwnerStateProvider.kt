/*
 * On each call, returns a SetEnvironment event built from the repository's isProduction flag as it
 * is at that moment.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent

class OwnerStateProvider(
    val owner: PriceAlertRepository
) : Function0<Any> {
    override fun invoke(): Any = SettingsEvent.SetEnvironment(
        isProduction = owner.isProduction
    )
}
