/*
 * Builds the table that pairs each ModalPath destination with the composable content shown for it
 * as a modal. NavigationModules registers the object as a Koin factory under the qualifier
 * "modalMapNavigationKey", so each injection of that qualified map runs invoke. Most values are
 * sheet properties of ComposeLambdas. PaymentExternalAddressWarning maps to FieldContent itself,
 * and SecondarySettings maps to an inline lambda. The structure matches PrimaryMapFactory, which
 * keys full screens by Route instead.
 */
package app.dialogs

import app.navigation4.ModalPath
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so code outside this Kotlin module cannot name the object and gets the map only
 * through Koin by way of NavigationModules.modules. The supertype's return type fixes the result
 * as Map<ModalPath, ComposableLambda>. Every key must therefore be a ModalPath, and every value,
 * FieldContent and the closing lambda included, must be a ComposableLambda, or this does not
 * compile.
 */
internal object ModalMapFactory : (Scope, ParametersHolder) -> Map<ModalPath, ComposableLambda> {
    /**
     * Neither scope nor parameters is read, so the map is the same whatever a caller passes to
     * get(), and building it needs no other Koin definitions. Lookups compare keys with equals and
     * hashCode, so only a value equal to one of the ModalPath .instance keys below finds a sheet.
     * The SecondarySettings lambda receives the single argument a ComposableLambda takes, ignores
     * it, and calls app.verification8.ViewModelScreen() each time it runs. Registering one of the
     * paths named in the comment below means adding one pair for it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Map<ModalPath, ComposableLambda> {
        // Keys are the ModalPath destinations, each mapped to the sheet that route opens. mapOf
        // keeps insertion order; a fresh map is built every time the factory is resolved.
        // These modal paths have no sheet in the tree yet, so they are not registered:
        // SkipBackupConfirmation, SkipRequiredBackupConfirmation,
        // IdentityInfo, SettingsRoutes, LorleLiaIdInfo,
        // LorleLiaCouponInfo, DorbeFenWithdrawalLimit and
        // P2pComingSoon.
        return mapOf(
            ModalPath.AuthRoutes.INSTANCE to ComposeLambdas.cannotFindBackupSheet,
            ModalPath.AccountRestored.INSTANCE to ComposeLambdas.accountRestoredSheet,
            ModalPath.PasswordNeededToRecoverWallet.INSTANCE to ComposeLambdas.passwordNeededToRecoverWalletSheet,
            ModalPath.PaymentGasFeeTooHigh.INSTANCE to ComposeLambdas.paymentGasFeeTooHighSheet,
            ModalPath.PaymentTransactionFailed.INSTANCE to ComposeLambdas.paymentTransactionFailedSheet,
            ModalPath.PaymentRoutes.INSTANCE to ComposeLambdas.contactPermissionDisclaimerSheet,
            ModalPath.DeleteBackupConfirmation.INSTANCE to ComposeLambdas.deleteBackupConfirmationSheet,
            ModalPath.RequestUserDataSuccessful.INSTANCE to ComposeLambdas.requestUserDataSuccessfulSheet,
            ModalPath.TokenSettingsItemB.INSTANCE to ComposeLambdas.phoneNumberAlreadyInUseSheet,
            ModalPath.ChangePhoneNumberError.INSTANCE to ComposeLambdas.changePhoneNumberErrorSheet,
            ModalPath.RecoveryRoutes.INSTANCE to ComposeLambdas.deletePhoneNumberConfirmationSheet,
            ModalPath.DeletePhoneNumberSuccess.INSTANCE to ComposeLambdas.deletePhoneNumberSuccessSheet,
            ModalPath.DeletePhoneNumberError.INSTANCE to ComposeLambdas.deletePhoneNumberErrorSheet,
            ModalPath.DeleteProfileDisclaimer.INSTANCE to ComposeLambdas.deleteProfileDisclaimerSheet,
            ModalPath.PaymentPrivateAccount.INSTANCE to ComposeLambdas.paymentPrivateAccountSheet,
            ModalPath.PaymentExternalAddressWarning.INSTANCE to FieldContent,
            ModalPath.SkipPhoneNumberEdit.INSTANCE to ComposeLambdas.skipPhoneNumberEditSheet,
            ModalPath.DeviceLimitWarning.INSTANCE to ComposeLambdas.deviceLimitWarningSheet,
            ModalPath.MaxAirdropEnrollment.INSTANCE to ComposeLambdas.maxAirdropEnrollmentSheet,
            ModalPath.UserUnverified.INSTANCE to ComposeLambdas.userUnverifiedSheet,
            ModalPath.CouponDetails.INSTANCE to ComposeLambdas.couponDetailsSheet,
            ModalPath.QrNotSupported.INSTANCE to ComposeLambdas.qrNotSupportedSheet,
            ModalPath.SupportRoutes.INSTANCE to ComposeLambdas.walletNotSupportedSheet,
            ModalPath.ContinueToPayment.INSTANCE to ComposeLambdas.continueToPaymentSheet,
            ModalPath.ContinueToIdVerification.INSTANCE to ComposeLambdas.continueToWorldIdSheet,
            ModalPath.NotificationsDisabled.INSTANCE to ComposeLambdas.notificationsDisabledSheet,
            ModalPath.WalletAdditionalOptions.INSTANCE to ComposeLambdas.walletAdditionalOptionsSheet,
            ModalPath.TokenSettingsItemA.INSTANCE to ComposeLambdas.externalTokenAdditionalOptionsSheet,
            ModalPath.DepositNotAvailable.INSTANCE to ComposeLambdas.depositNotAvailableSheet,
            ModalPath.DorbeFenTimedOut.INSTANCE to ComposeLambdas.p2pVirtualTimedOutSheet,
            ModalPath.DorbeFenAppConfirm.INSTANCE to ComposeLambdas.p2pVirtualAppConfirmSheet,
            ModalPath.DorbeFenRateUnknown.INSTANCE to ComposeLambdas.p2pVirtualRateUnknownSheet,
            ModalPath.HelpUsImprove.INSTANCE to ComposeLambdas.helpUsImproveSheet,
            ModalPath.ReportSubmitted.INSTANCE to ComposeLambdas.reportSubmittedSheet,
            ModalPath.WalletSheetsBuilder.INSTANCE to ComposeLambdas.addressCopyInfoSheet,
            ModalPath.ReservedAmount.INSTANCE to ComposeLambdas.reservedAmountSheet,
            ModalPath.SwapsComingSoon.INSTANCE to ComposeLambdas.swapsComingSoonSheet,
            ModalPath.DorbeFenSingleMerchant.INSTANCE to ComposeLambdas.fiatAppScreen,
            ModalPath.DorbeFenDepositPendingTransaction.INSTANCE to ComposeLambdas.p2pVirtualDepositPendingTransactionSheet,
            ModalPath.DropInProgress.INSTANCE to ComposeLambdas.airdropLevelScreen,
            ModalPath.ExitLessonConfirmation.INSTANCE to ComposeLambdas.airdropsScreen,
            ModalPath.UnableToClaim.INSTANCE to ComposeLambdas.unableToClaimSheet,
            ModalPath.MetricsDataFetchError.INSTANCE to ComposeLambdas.metricsDataFetchErrorSheet,
            ModalPath.FavouritesConfirmation.INSTANCE to ComposeLambdas.favouritesConfirmationSheet,
            ModalPath.OrbVerificationNotAvailable.INSTANCE to ComposeLambdas.orbVerificationNotAvailableSheet,
            ModalPath.LocationReminder.INSTANCE to ComposeLambdas.locationReminderSheet,
            ModalPath.GarreVel.INSTANCE to ComposeLambdas.vpnBlockerSheet,
            ModalPath.RecoverIdComingSoon.INSTANCE to ComposeLambdas.recoverWorldIdComingSoonSheet,
            ModalPath.DeleteImages.INSTANCE to ComposeLambdas.deleteImagesSheet,
            ModalPath.VerificationClaimingWarning.INSTANCE to ComposeLambdas.verificationClaimingWarningSheet,
            ModalPath.SecondarySettings.INSTANCE to { _ -> app.verification8.ViewModelScreen() },
        )
    }
}
