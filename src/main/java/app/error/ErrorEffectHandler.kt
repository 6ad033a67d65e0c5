/*
 * Reacts to store actions: when an ErrorOccurred action passes through, it builds an effect that
 * logs the error and, for presentable errors, shows it; every other action yields NoEffect.
 * Control goes from process to launchLogError, which wraps calls to logError and showError in
 * Effects.launch blocks. Those two methods delegate to logErrorCoroutine and showErrorCoroutine.
 * The companion's mapError turns any AppError into an ErrorMessage holding text and a numeric
 * level, recursing into composite errors. Presentable errors and one phone-number error map to
 * null instead.
 */
package app.error

import app.state6.ScreenState.ErrorOccurred
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.SoltaRexError
import com.lanbetor.domain.common.error.ConfigurationError
import com.lanbetor.domain.common.error.CryptoError
import com.lanbetor.domain.common.error.DepositError
import com.lanbetor.domain.common.error.EmbeddedCountriesError
import com.lanbetor.domain.common.error.GateKeeperError
import com.lanbetor.domain.common.error.LegalError
import com.lanbetor.domain.common.error.MarbleError
import com.lanbetor.domain.common.error.OfframpError
import com.lanbetor.domain.common.error.PresentableAppError
import com.lanbetor.domain.common.error.SequencerError
import com.lanbetor.domain.common.error.UserCountryError
import com.lanbetor.domain.common.error.UserProfileError
import app.time.DateTimeProvider
import effects.Effects
import app.events2.Dispatcher
import kotlinx.coroutines.CoroutineDispatcher
import app.logging2.Logger
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect

/**
 * backgroundDispatcher goes only to the AsyncMiddleware superclass and is not kept; the other
 * three are internal rather than private, so code elsewhere in the module can read them as well as
 * code in this class.
 */
public class ErrorEffectHandler<State>(
  backgroundDispatcher: CoroutineDispatcher,
  internal val eventDispatcher: Dispatcher,
  internal val logger: Logger,
  internal val dateTimeProvider: DateTimeProvider,
) : AsyncMiddleware<State>(backgroundDispatcher) {

  /**
   * Filters by type alone, so every action that is not an ErrorOccurred passes through with
   * NoEffect and the handler stays inert for it.
   */
  override fun process(action: Any): StoreEffect = when {
    // The smart cast from the `is` check lets action.error be read without an explicit cast.
    action is ErrorOccurred -> launchLogError(action.error)
    else -> StoreEffect.NoEffect
  }

  /**
   * Chooses the effect by the error's kind: a presentable error with cause X gives combine(log X,
   * show error), a presentable error without a cause gives the show effect alone, and any other
   * error Y gives a lone log of Y.
   */
  private fun launchLogError(baseError: AppError): StoreEffect =
    if (baseError is PresentableAppError) {
      // Null when the presentable error has no cause, and then no log effect is built at all; the
      // cause, not the presentable error itself, is what gets logged.
      val cause = baseError.cause?.let { Effects.launch { logError(it) } }

      // The `let` returns the combined effect when a cause effect exists, and otherwise the show
      // effect by itself. The log effect is passed to combine as the first argument.
      Effects.launch {
        // showError suspends, so the block given to Effects.launch has to be a suspending lambda.
        showError(baseError)
      }.let { showEffect ->
        (cause?.let { Effects.combine(it, showEffect) } ?: showEffect)
      }
    } else {
      // Errors that are not presentable are only logged here; no show effect is built for them.
      Effects.launch {
        logError(baseError)
      }
    }

  /** Logs the mapped message at its level; see logErrorCoroutine. */
  private suspend fun logError(error: AppError) = logErrorCoroutine(error)

  /** Hands the error to the UI as an event; see showErrorCoroutine. */
  private suspend fun showError(error: PresentableAppError) = showErrorCoroutine(error)

  /**
   * mapError produces one of the two shapes below, a single text with a level or a list of mapped
   * children.
   */
  public sealed interface ErrorMessage {

    // Holds one text and the level chosen in mapError; the branches there use the levels 2, 3, 4
    // and 5.
    public class SingleMessage(val message: String, val level: Int) : ErrorMessage

    // Built from a CompositeError. Children that map to null are dropped by mapNotNull, so the
    // list can be shorter than the error list or empty. Children that are composites stay nested.
    public class CompositeMessage(val messages: List<ErrorMessage>) : ErrorMessage {
      /**
       * Fixed values that do not depend on messages; the text and level of each child live in the
       * child itself.
       */
      val message: String = ""
      val level: Int = 5
    }
  }

  /**
   * Lets mapError be called without a handler instance.
   */
  public companion object {

    /**
     * The `when` is an expression with no else branch, so Kotlin requires it to cover every
     * AppError case; adding a new subtype fails to compile until a branch is added here. Branches
     * are tried top to bottom and the first match wins, so a type matched by an earlier branch
     * never reaches the later `is PresentableAppError -> null`. Example:
     * CompositeError([NoActiveWallet, PhoneNumberAlreadyInUseError]) gives
     * CompositeMessage([SingleMessage("Requirement to have active wallet…", 3)]), because the
     * second child maps to null.
     */
    public fun mapError(e: AppError): ErrorMessage? =
      when (e) {
        is AppError.CompositeError -> ErrorMessage.CompositeMessage(
          messages = e.errors.mapNotNull { mapError(it) },
        )
        // Branches without `is` compare against single objects by equality, while `is` branches
        // match a class and can read its fields, such as errorMessage or reason.
        AppError.NoActiveWallet -> ErrorMessage.SingleMessage(
          message = "Requirement to have active wallet is not fulfilled",
          level = 3,
        )
        AppError.UnsupportedWalletConnectVersion -> ErrorMessage.SingleMessage(
          message = "Unsupported wallet connection is tried to be established",
          level = 3,
        )
        // This branch and its neighbours on wallet, connection version and coin amounts make up
        // the only group at level 3; each uses a fixed text.
        AppError.CoinAmountParsingError -> ErrorMessage.SingleMessage(
          message = "Invalid coin amount trying to be parsed",
          level = 3,
        )
        AppError.CoinAmountIsZero -> ErrorMessage.SingleMessage(
          message = "Coin amount is zero when it shouldn't be",
          level = 3,
        )
        AppError.CoinConversionRateIsZero -> ErrorMessage.SingleMessage(
          message = "Coin conversion rate is zero",
          level = 3,
        )
        is ApiError.BusinessError -> ErrorMessage.SingleMessage(
          message = e.errorMessage,
          level = 4,
        )

        is ApiError.NetworkingError -> ErrorMessage.SingleMessage(
          message = e.throwable.message ?: "Networking error occurred",
          level = 5,
        )
        is AppAccessError.PasswordEmptyError -> ErrorMessage.SingleMessage(
          message = "Password cannot be empty",
          level = 4,
        )
        is AppAccessError.PasswordsDoNotMatchError -> ErrorMessage.SingleMessage(
          message = "Password and re-entered password do not match",
          level = 4,
        )
        is AppAccessError.VerificationCodeWrongError -> ErrorMessage.SingleMessage(
          message = "Authentication code is wrong",
          level = 4,
        )
        // The access errors split by level: password, verification code, sign-in and signup use 4,
        // and fraud, backup, key and address lookups use 5.
        AppAccessError.SignInError -> ErrorMessage.SingleMessage(
          message = "Sign in via solving challenge was unsuccessful",
          level = 4,
        )
        // Fixed text; nothing from the error is included.
        AppAccessError.FraudDetected -> ErrorMessage.SingleMessage(
          message = "Fraud detected error",
          level = 5,
        )
        // The text is fixed and carries no lengths or data read from the backup.
        AppAccessError.EncryptedPrivateKeyIsNull -> ErrorMessage.SingleMessage(
          message = "Couldn't extract encrypted data bytes from backup, IV or salt length wrong",
          level = 5,
        )
        AppAccessError.CloudBackupNotFound -> ErrorMessage.SingleMessage(
          message = "Cloud backup could not be found for selected wallet",
          level = 5,
        )
        AppAccessError.UserNotFoundByEoaAddress -> ErrorMessage.SingleMessage(
          message = "User not found by eoa address",
          level = 5,
        )
        is AppAccessError.SignupError -> ErrorMessage.SingleMessage(
          message = "Signup was unsuccessful",
          level = 4,
        )
        // Every crypto branch uses level 5. The missing-key objects differ only by which key their
        // text names.
        CryptoError.MissingPrivateKey -> ErrorMessage.SingleMessage(
          message = "Private key is missing in the active wallet",
          level = 5,
        )
        CryptoError.MissingPublicKey -> ErrorMessage.SingleMessage(
          message = "Public key is missing in the active wallet",
          level = 5,
        )
        is CryptoError.NoActiveWallet -> ErrorMessage.SingleMessage(
          message = "Local wallet does not exist",
          level = 5,
        )
        is CryptoError.PublicKeyNotResolvedError -> ErrorMessage.SingleMessage(
          message = "Public key not resolved",
          level = 5,
        )
        is CryptoError.UnableToGenerateKeyPairError -> ErrorMessage.SingleMessage(
          message = "Unable to generate key pair",
          level = 5,
        )
        // In the branches below, a nullable reason read with `?.` renders as the text null when
        // absent. Non-null reasons have their full stack trace spliced in, so those messages can
        // span many lines. EtherTransactionFailure prints its reason's string form instead of a
        // stack trace.
        CryptoError.GeneratePublicKeyEmpty -> ErrorMessage.SingleMessage(
          message = "Public key generated by native SDK is empty",
          level = 5,
        )
        is CryptoError.UnableToGeneratePublicKey -> ErrorMessage.SingleMessage(
          message = "There was an error while native SDK was generating public key: ${e.reason?.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.SignTransferFieldValidationFailed -> ErrorMessage.SingleMessage(
          message = "There was an error while validating fields before signature: null",
          level = 5,
        )
        is CryptoError.SignatureError -> ErrorMessage.SingleMessage(
          message = "There was an error while native SDK was signing the transfer: ${e.reason?.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.EtherAddressCreationError -> ErrorMessage.SingleMessage(
          message = "There was an error while generating Ether address, cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.PrivateKeyCreationError -> ErrorMessage.SingleMessage(
          message = "There was an error while generating private key, cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.EtherTransactionGeneralError -> ErrorMessage.SingleMessage(
          message = "There was an unexpected error with eth transaction, cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.EtherTransactionFailure -> ErrorMessage.SingleMessage(
          message = "There was an error with eth transaction, cause: ${e.reason}",
          level = 5,
        )
        is CryptoError.IdentityCommitmentCreationError -> ErrorMessage.SingleMessage(
          message = "There was an error while generating identity commitment, cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.ZkpCreationError -> ErrorMessage.SingleMessage(
          message = "There was an error while generating zero knowledge proof (zkp), cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        is CryptoError.SemaphoreError -> ErrorMessage.SingleMessage(
          message = "There was an error while calling native semaphore SDK, cause: ${e.reason.stackTraceToString()}",
          level = 5,
        )
        // Fixed text with level 5, the same as the other crypto objects.
        CryptoError.EmptyEtherAddress -> ErrorMessage.SingleMessage(
          message = "Ether address is empty",
          level = 5,
        )
        // A migration that was requested but not needed is still mapped at level 5, like real
        // failures.
        CryptoError.WalletMigrationNotRequired -> ErrorMessage.SingleMessage(
          message = "Wallet migration requested but not needed.",
          level = 5,
        )
        is AppError.ReceiverNullError -> ErrorMessage.SingleMessage(
          message = "Receiver is null",
          level = 5,
        )
        is EmbeddedCountriesError.CountryNotFoundError -> ErrorMessage.SingleMessage(
          message = "Country could not be found",
          level = 4,
        )
        // The only branch at level 2, the lowest level in this mapping. Its siblings, country not
        // found and no default country, use 4 and 5.
        EmbeddedCountriesError.PhoneNumberNotContainingCountryCode -> ErrorMessage.SingleMessage(
          message = "Phone number does not contain country code",
          level = 2,
        )
        is EmbeddedCountriesError.NoDefaultCountryError -> ErrorMessage.SingleMessage(
          message = "Default country not available",
          level = 5,
        )
        is AppError.GenericError -> ErrorMessage.SingleMessage(
          message = e.throwable.message
            ?: "There was generic error with no message, really useful",
          level = 5,
        )
        is AppError.MessagingTokenRegistrationError -> ErrorMessage.SingleMessage(
          message = "There was a problem when registering device messaging token: ${e.reason}",
          level = 5,
        )
        // Every legal branch is an object with fixed text at level 5, so these errors are told
        // apart only by their strings.
        LegalError.ErrorSendingAgreement -> ErrorMessage.SingleMessage(
          message = "There was a problem sending legal agreement",
          level = 5,
        )
        LegalError.FailedLoadingDataConsentContracts -> ErrorMessage.SingleMessage(
          message = "There was a problem loading data consent legal contracts",
          level = 5,
        )
        LegalError.FailedLoadingSignupContracts -> ErrorMessage.SingleMessage(
          message = "There was a problem loading signup legal contracts",
          level = 5,
        )
        LegalError.FailedWhileFetchingSignedStatus -> ErrorMessage.SingleMessage(
          message = "There was a problem getting contract signature status",
          level = 5,
        )
        // This branch and the three after it come in pairs: one text for loading contracts and one
        // for loading their signed status.
        LegalError.FailedLoadingDorbeFenLegalContracts -> ErrorMessage.SingleMessage(
          message = "There was a problem loading M-Pesa legal contracts",
          level = 5,
        )
        LegalError.FailedLoadingDorbeFenSignedStatus -> ErrorMessage.SingleMessage(
          message = "There was a problem loading M-Pesa legal contracts signed status",
          level = 5,
        )
        LegalError.FailedLoadingLanbetorTradingContracts -> ErrorMessage.SingleMessage(
          message = "There was a problem loading Examplecorp trading legal contracts",
          level = 5,
        )
        LegalError.FailedLoadingLanbetorTradingLegalStateLegalSignedStatus -> ErrorMessage.SingleMessage(
          message = "There was a problem loading Examplecorp trading legal contracts signed status",
          level = 5,
        )
        // Last legal branch; the metadata-service API error that follows also uses a fixed text.
        LegalError.FailedLoadingPrivacyContracts -> ErrorMessage.SingleMessage(
          message = "There was a problem loading privacy contracts",
          level = 5,
        )
        is ApiError.MetadataServiceNotAvailable -> ErrorMessage.SingleMessage(
          message = "Metadata service not available",
          level = 5,
        )
        // Both gatekeeper branches use fixed texts; the forced-update one reads no version data
        // from the error.
        GateKeeperError.FailedLoadingAppUpdateInfo -> ErrorMessage.SingleMessage(
          message = "Failed to load app update metadata",
          level = 5,
        )
        is GateKeeperError.ForcingAppUpdateWithoutNeverVersion -> ErrorMessage.SingleMessage(
          message = "Forcing user to update the app without a newer version. App meta null. Update info null",
          level = 5,
        )
        is AppError.CloudBackupError -> ErrorMessage.SingleMessage(
          message = "There was a problem with cloud backup, reason: ${e.reason}, message: ${e.message}",
          level = 5,
        )
        is AppError.EncryptionError -> ErrorMessage.SingleMessage(
          message = "There was a problem with encrypting data, reason: ${e.reason}",
          level = 5,
        )
        // Only this profile variant gets a message here. PhoneNumberAlreadyInUseError, like every
        // PresentableAppError not matched earlier, maps to null further down, so mapNotNull drops
        // it from composite messages.
        UserProfileError.FailedChangingPhoneNumberWithNoPendingData -> ErrorMessage.SingleMessage(
          message = "There was a problem changing phone number with the already in-use one",
          level = 5,
        )

        // API errors
        is ApiError.ConfirmationRequired -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.DbObjectNotFound -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.InputValidation -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.InternalApiCall -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.ThirdPartyApiCall -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.ThirdPartyObjectNotFound -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.Unauthorized -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.Unknown -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.MultipleAccountsNotAllowed -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is ApiError.VestingConstraintViolation -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )
        is ApiError.APIContractError -> ErrorMessage.SingleMessage(
          message = "There was an API problem - $e",
          level = 5,
        )
        is ApiError.BadRequest -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )
        is ApiError.NotFound -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )
        is ApiError.ValidationFailed -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        // Errors with specified error mapping
        UserProfileError.PhoneNumberAlreadyInUseError -> null
        is PresentableAppError -> null

        // Sequencer error
        is SequencerError.GenericError -> ErrorMessage.SingleMessage(
          message = "There was a problem when getting Merkle tree (inclusion proof) from sequencer - ${e.code} = ${e.message}",
          level = 5,
        )

        // Fixed text, unlike the sequencer GenericError above, which formats its code and message
        // as "code = message".
        SequencerError.IdentityCommitmentNotFound -> ErrorMessage.SingleMessage(
          message = "Provided identity commitment not found",
          level = 5,
        )

        // Configuration errors
        is ConfigurationError.BrimelioFetchError -> ErrorMessage.SingleMessage(
          message = "There was a problem fetching location based feature flags ${e.cause.message}",
          level = 5,
        )

        // User country error
        is UserCountryError.FailedFetchError -> ErrorMessage.SingleMessage(
          message = "There was a problem fetching user's country null",
          level = 5,
        )

        // Sms error
        is com.lanbetor.domain.common.error.ApiError.SmsRateLimit -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is com.lanbetor.domain.common.error.ApiError.DistributorAppContract -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        is com.lanbetor.domain.common.error.ApiError.DistributorAppServer -> ErrorMessage.SingleMessage(
          message = "There was an API problem - ${e.errorMessage}",
          level = 5,
        )

        // Deposit error
        DepositError.FailedCountriesFetch -> ErrorMessage.SingleMessage(
          message = "There was a problem loading countries data",
          level = 5,
        )

        // The three deposit objects use fixed texts at level 5 and differ only in which data
        // failed to load.
        DepositError.FailedDepositDataFetch -> ErrorMessage.SingleMessage(
          message = "There was a problem loading deposit data",
          level = 5,
        )

        // Worded separately from FailedCountriesFetch above even though both concern countries
        // data.
        DepositError.FailedDepositCountriesFetch -> ErrorMessage.SingleMessage(
          message = "There was a problem loading deposit countries data",
          level = 5,
        )

        is AppError.SupportProviderError -> ErrorMessage.SingleMessage(
          message = "Support provider error - ${e.reason}",
          level = 5,
        )
        is CryptoError.SemaphoreSdkError -> ErrorMessage.SingleMessage(
          message = "Semaphore sdk error - ${e.reason}",
          level = 5,
        )
        is AppError.FingerprintAPIError -> ErrorMessage.SingleMessage(
          message = "Fingerprint API error. $e",
          level = 5,
        )
        is AppError.FingerprintThrottleError -> ErrorMessage.SingleMessage(
          message = "Fingerprint throttle error. $e",
          level = 5,
        )

        is ConfigurationError.CriticalCodeError -> ErrorMessage.SingleMessage(
          message = "There was unexpected configuration response code - 0",
          level = 5,
        )

        is ConfigurationError.CriticalFetchError -> ErrorMessage.SingleMessage(
          message = "There was an error while fetching critical configuration - null",
          level = 5,
        )

        // Fixed text; the error object carries nothing that is read here.
        MarbleError.NoData -> ErrorMessage.SingleMessage(
          message = "There was an error while fetching marble data",
          level = 5,
        )

        is OfframpError.FetchCountriesError -> ErrorMessage.SingleMessage(
          message = "There was an Error Fetching Offramp Countries ${e.reason}",
          level = 5,
        )

        is OfframpError.FetchDataError -> ErrorMessage.SingleMessage(
          message = "There was an Error Fetching Offramp Data ${e.reason}",
          level = 5,
        )

        is OfframpError.FetchQuoteError -> ErrorMessage.SingleMessage(
          message = "There was an Error Fetching Offramp Quote ${e.reason}",
          level = 5,
        )
        is AppError.MessagingServiceTokenRegistrationError -> ErrorMessage.SingleMessage(
          message = "There was a problem when registering device messaging service token: ${e.reason}",
          level = 5,
        )
        is AppError.SupportServiceTokenRegistrationError -> ErrorMessage.SingleMessage(
          message = "There was a problem when registering device support service token: ${e.reason}",
          level = 5,
        )
        is AppError.AppMetadataSyncFailure -> ErrorMessage.SingleMessage(
          message = "There was an Error Fetching App metadata $e",
          level = 5,
        )
        is com.lanbetor.domain.common.error.ApiError.AttestationRequired -> ErrorMessage.SingleMessage(
          message = "Request protected by attestation check. ${e.errorMessage}",
          level = 5,
        )
        is com.lanbetor.domain.common.error.ApiError.AttestationBadRequest -> ErrorMessage.SingleMessage(
          message = "Request failed since attestation requirement is not satisfied. ${e.errorMessage}",
          level = 5,
        )
        is com.lanbetor.domain.common.error.ApiError.AttestationClientError -> ErrorMessage.SingleMessage(
          message = "Request failed because of client error. ${e.errorMessage}",
          level = 5,
        )
        is com.lanbetor.domain.common.error.ApiError.AttestationFailed -> ErrorMessage.SingleMessage(
          message = "Attestation check failed. ${e.errorMessage}",
          level = 5,
        )
        // Written with the full package because AttestationError is not imported. The fully
        // qualified ApiError branches nearby resolve to the same imported ApiError, so their
        // qualification does not change which cases match.
        com.lanbetor.domain.common.error.AttestationError.RecoverableError -> ErrorMessage.SingleMessage(
          message = "Attestation failed with recoverable error.",
          level = 5,
        )
        // Like RecoverableError above, a fixed text at level 5.
        com.lanbetor.domain.common.error.AttestationError.CompromiseError -> ErrorMessage.SingleMessage(
          message = "Attestation failed because of integrity check",
          level = 5,
        )
        is com.lanbetor.domain.common.error.ApiError.VpnError -> ErrorMessage.SingleMessage(
          message = "VPN is turned on during VPN protected call",
          level = 5,
        )
        // Final branches: this object gets a fixed text, and the SoltaRexError branch after it
        // matches by type alone, so every subtype gets the same prefix followed by the error's
        // string form.
        CryptoError.MigrationToOptimismFailed -> ErrorMessage.SingleMessage(
          message = "Migration to optimism failed",
          level = 5,
        )
        is SoltaRexError -> ErrorMessage.SingleMessage(
          message = "There was an error while claiming drop: $e",
          level = 5,
        )
      }
  }
}
