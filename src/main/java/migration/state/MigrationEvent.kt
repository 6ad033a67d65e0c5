/*
 * Defines the closed set of migration events. They cover user clicks, screen and migration
 * lifecycle signals, load results that carry their values, and the account setup steps of the web
 * migration. Most events are singleton objects with no payload. The four data classes carry a
 * loaded wallet amount, a support flag or a URL. Their field names match the fields of
 * LorleLiaState.
 */
package migration.state

/**
 * Because the class is sealed, a when over MigrationEvent can be exhaustive with no else branch.
 * Objects match by identity, and data classes match by equal payload.
 */
sealed class MigrationEvent {
    object BackClicked : MigrationEvent()
    object CloseClicked : MigrationEvent()
    object Close : MigrationEvent()
    object CouponItemButtonClicked : MigrationEvent()
    object ContactSupportClicked : MigrationEvent()
    object ContinueClicked : MigrationEvent()
    object InitialLoadRequested : MigrationEvent()
    /**
     * Each load creates a new instance, and two instances are equal when their amounts are equal.
     */
    data class LegacyWalletAmountLoaded(val legacyWalletAmount: Float) : MigrationEvent()
    object MigrationCancelled : MigrationEvent()
    object MigrationCompleted : MigrationEvent()
    object MigrationFailed : MigrationEvent()
    object MigrationStarted : MigrationEvent()
    object RetryClicked : MigrationEvent()
    object ScreenOpened : MigrationEvent()
    data class SupportAvailabilityLoaded(val isSupportEnabled: Boolean) : MigrationEvent()
    object SupportUnavailable : MigrationEvent()
    object LorleLiaFinished : MigrationEvent()
    object LorleLiaOpened : MigrationEvent()
    object LorleLiaUrlFailed : MigrationEvent()
    /**
     * Pairs with LorleLiaUrlFailed, which reports the failed case with no payload.
     */
    data class LorleLiaUrlLoaded(val url: String) : MigrationEvent()

    // The account setup steps of the web migration (AccountSetupReducer).
    object LoadItems : MigrationEvent()
    object ReadFlags : MigrationEvent()
    object ObserveLorleLiaStatus : MigrationEvent()
    object StopObservingLorleLiaStatus : MigrationEvent()
    object ContinueLorleLia : MigrationEvent()
    object LorleLiaStarted : MigrationEvent()
    object LorleLiaFailed : MigrationEvent()
    object WalletCreated : MigrationEvent()
    object IntroClicked : MigrationEvent()
    object BiometricsClicked : MigrationEvent()
    object TwoFactorClicked : MigrationEvent()
    object ImportAccountSelected : MigrationEvent()
    object RestoreAccountSelected : MigrationEvent()
    object RecoverAccountSelected : MigrationEvent()
    object OpenGrants : MigrationEvent()
    object Dismissed : MigrationEvent()
}
