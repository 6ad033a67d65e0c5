/*
 * Defines the closed set of analytics events the app can emit, each pairing a fixed event name
 * with string-keyed property maps. Each subclass passes its constructor values to the superclass,
 * so the maps are built once when the event is created. Event properties describe the single
 * occurrence, while userProperties is a separate map that only the cloud backup events here fill.
 * Because the base is sealed, a `when` over AnalyticsEvent can be exhaustive, so adding a subclass
 * makes such handlers list it too.
 */
package analytics3

import progress.DropId
import app.worldid.protocol.ClientId
import app.worldid.protocol.WorldIdAppMetadata
import app.worldid.protocol.WorldIdTelemetry
import com.lanbetor.domain.common.error.AppError
import app.worldid.protocol.toAnalyticsMap

/**
 * Both maps default to empty, so events built from a name alone carry no properties. Every value
 * is a String, and booleans go through toString, giving "true" or "false".
 */
sealed class AnalyticsEvent(
	val eventName: String,
	val properties: Map<String, String> = emptyMap(),
	val userProperties: Map<String, String> = emptyMap()
) {
	object PushNotificationsEnrolled : AnalyticsEvent("Push notifications enrolled")

	data class PushNotificationReceived(
		val notificationType: String
	) : AnalyticsEvent(
		eventName = "Push Notification Received",
		properties = mapOf(Pair("type", notificationType))
	)

	/**
	 * type defaults to "manual", so a caller passing only optOut = true produces is_opted_out
	 * "true" and user_action "manual".
	 */
	data class DataCustodyToggled(
		val optOut: Boolean,
		val type: String = "manual"
	) : AnalyticsEvent(
		eventName = "Data custody toggled",
		properties = mapOf("is_opted_out" to optOut.toString(), "user_action" to type)
	)

	/**
	 * The same toggled value is written twice, as the event property is_enabled and as the user
	 * property is_backup_enabled.
	 */
	data class CloudBackupToggled(val toggled: Boolean, val source: CloudBackupSource) :
		AnalyticsEvent(
			eventName = "Cloud backup toggled",
			properties = mapOf("is_enabled" to toggled.toString(), "source" to source.sourceName),
			userProperties = mapOf("is_backup_enabled" to toggled.toString())
		) {
		/**
		 * sourceName is the exact string reported under "source". Reported names need not match
		 * the object names; LorleLiaSource reports "web_migration".
		 */
		sealed class CloudBackupSource(val sourceName: String) {
			object AccessFlowSource : CloudBackupSource("access_flow")
			object SettingsSource : CloudBackupSource("settings")
			object OrbVerificationSource : CloudBackupSource("orb_verification")
			object LorleLiaSource : CloudBackupSource("web_migration")
		}
	}

	/**
	 * Sets the backup user property to "true" and sends no event properties.
	 */
	object CloudBackupSuccess : AnalyticsEvent(
		eventName = "Cloud backup success",
		userProperties = mapOf("is_backup_enabled" to true.toString())
	)

	/**
	 * The reported reason is whatever the reason type's toString renders.
	 */
	data class CloudBackupFailed(
		val reason: AppError.CloudBackupError.GoogleDriveErrorReason
	) : AnalyticsEvent(
		eventName = "Cloud backup failed",
		properties = mapOf("reason" to reason.toString())
	)

	object CloudBackupSkipped : AnalyticsEvent("Cloud backup skipped")

	/**
	 * Carries only the user property, with an empty event property map.
	 */
	data class CloudBackupStatusFetched(
		val isBackupEnabled: Boolean
	) : AnalyticsEvent(
		eventName = "Cloud Backup Status Fetched",
		userProperties = mapOf("is_backup_enabled" to isBackupEnabled.toString())
	)

	data class AirdropEnrolled(
		val dropId: DropId,
		val isUserVerified: Boolean,
		val dropName: String
	) : AnalyticsEvent(
		eventName = "Airdrop enrolled",
		properties = mapOf(
			"drop_id" to dropId.value,
			"drop_name" to dropName,
			"is_verified" to isUserVerified.toString()
		)
	)

	object LanbetorClaimTriggered : AnalyticsEvent("Lanbetor claim triggered")

	object LanbetorClaimWelcomeGrantTriggered :
		AnalyticsEvent("Lanbetor claim welcome grant triggered")

	object LanbetorReserveTriggered : AnalyticsEvent("Lanbetor reserve triggered")
	object LanbetorClaimButtonPressed : AnalyticsEvent("Lanbetor claim button pressed by user")
	object LanbetorReserveButtonPressed : AnalyticsEvent("Lanbetor reserve button pressed by user")

	/**
	 * A null visitorId leaves the key out entirely rather than sending an empty value. With
	 * visitorId "v1" the map has publicKeyId and visitorId; with null it has publicKeyId only.
	 */
	data class WalletCreated(
		val publicKeyId: String,
		val visitorId: String?
	) : AnalyticsEvent(
		eventName = "Lanbetor wallet created",
		properties = mapOf("publicKeyId" to publicKeyId) +
			(visitorId?.let { mapOf("visitorId" to it) } ?: emptyMap())
	)

	/**
	 * The superclass call is fixed, so every subclass reports method "local" and cannot supply its
	 * own method value.
	 */
	sealed class WalletRestored : AnalyticsEvent(
		eventName = "Wallet restored",
		properties = mapOf("method" to "local")
	) {
		object LocalWalletRestored : WalletRestored()
	}

	object ContactsEnabled : AnalyticsEvent("Contacts Enabled")

	object WorldIdQrScanned : AnalyticsEvent("World ID QR scanned")

	data class OrbVerificationSuccess(val publicKeyId: String) : AnalyticsEvent(
		eventName = "Orb verification success",
		properties = mapOf("publicKeyId" to publicKeyId)
	)

	/**
	 * Properties come from the metadata combined with the telemetry, so their keys depend on
	 * toAnalyticsMap.
	 */
	data class WorldIdVerificationSuccess(
		val metadata: WorldIdAppMetadata,
		val telemetry: WorldIdTelemetry
	) : AnalyticsEvent(
		eventName = "World ID verification success",
		properties = metadata.toAnalyticsMap(telemetry)
	)

	/**
	 * Uses the same event name as WorldIdVerificationSuccess, so the two are told apart only by
	 * their properties. isVerified is reported as is_action_registered, and description as
	 * public_description.
	 */
	data class NativeWorldIdVerificationSuccess(
		val engine: String,
		val clientId: ClientId,
		val actionName: String,
		val description: String,
		val isVerified: Boolean,
		val isStaging: Boolean
	) : AnalyticsEvent(
		eventName = "World ID verification success",
		properties = mapOf(
			"engine" to engine,
			"app_id" to clientId.value,
			"action_name" to actionName,
			"public_description" to description,
			"is_action_registered" to isVerified.toString(),
			"is_staging" to isStaging.toString()
		)
	)

	/**
	 * Builds properties the same way as WorldIdVerificationSuccess, only under a different event
	 * name.
	 */
	data class WorldIdVerificationDismissed(
		val metadata: WorldIdAppMetadata,
		val telemetry: WorldIdTelemetry
	) : AnalyticsEvent(
		eventName = "World ID verification dismissed",
		properties = metadata.toAnalyticsMap(telemetry)
	)

	object WorldIdCardToggled : AnalyticsEvent("World ID card toggled")

	data class WithdrawScreenOpened(
		val wallet: String,
		val currency: String
	) : AnalyticsEvent(
		eventName = "Withdraw screen opened",
		properties = mapOf("wallet" to wallet, "currency" to currency)
	)

	// mPesa
	object WithdrawMpesaWhatsappOpened : AnalyticsEvent("Withdraw mPesa Whatsapp opened")
	object DepositMpesaWhatsappOpened : AnalyticsEvent("Deposit mPesa Whatsapp opened")
	object DepositMpesaTillNumberCopied : AnalyticsEvent("Deposit mPesa till number copied")
	object DepositMpesaSendMoneyToTillNumber : AnalyticsEvent("Deposit mPesa send money to till number")
	object DepositMpesaConfirmTransaction : AnalyticsEvent("Deposit mPesa confirm transaction")
	object DepositMpesaRequestSubmitted : AnalyticsEvent("Deposit mPesa request submitted")
	/**
	 * Although the type names differ, these three events all report names beginning with "mpesa".
	 * source and amount are passed on unchanged.
	 */
	data class DorbeFenMerchantsNotAvailable(
		val source: String
	) : AnalyticsEvent(
		eventName = "mpesa Merchants Not Available",
		properties = mapOf("source" to source)
	)
	data class DorbeFenNoMerchantsAvailableForAmount(
		val source: String,
		val amount: String
	) : AnalyticsEvent(
		eventName = "mpesa No Merchants Available for selected amount",
		properties = mapOf("source" to source, "amount" to amount)
	)
	data class DorbeFenMerchantsAvailable(
		val source: String,
		val amount: String
	) : AnalyticsEvent(
		eventName = "mpesa Merchants Available for selected amount",
		properties = mapOf("source" to source, "amount" to amount)
	)

	/**
	 * flow-type is always the constant "simplified". The keys mix camelCase, hyphen and
	 * snake_case, and they must stay exactly as written for the reported data to line up.
	 */
	data class DepositCheckoutOpened(
		val fiatAmount: String,
		val fiatCurrency: String,
		val interstitialShown: Boolean,
		val source: String
	) : AnalyticsEvent(
		eventName = "Deposit Checkout Opened",
		properties = mapOf(
			"fiatAmount" to fiatAmount,
			"fiatCurrency" to fiatCurrency,
			"flow-type" to "simplified",
			"source" to source,
			"interstitial_shown" to interstitialShown.toString()
		)
	)

	/**
	 * The flags arrive already joined into one string, so the format of that string is up to the
	 * caller.
	 */
	data class FeatureFlagsLoaded(
		val activeFlagsAsString: String,
		val successfullyFetched: Boolean
	) : AnalyticsEvent(
		eventName = "Feature flags loaded",
		properties = mapOf(
			"reported_feature_flags" to activeFlagsAsString,
			"success" to successfullyFetched.toString()
		)
	)

	data class FingerprintLoaded(
		val fingerprint: String
	) : AnalyticsEvent(
		eventName = "Fingerprint loaded"
	)

	// WalletConnect
	object WalletConnectPairingSent : AnalyticsEvent(eventName = "WC sent pairing")

	/**
	 * Each of these four events sends timeDelta unchanged under the same key, time_delta. The
	 * value is not parsed or checked here.
	 */
	data class WalletConnectSessionProposalReceived(
		val timeDelta: String
	) : AnalyticsEvent(
		eventName = "WC session proposal received",
		properties = mapOf("time_delta" to timeDelta)
	)

	data class WalletConnectSessionRequestReceived(
		val timeDelta: String
	) : AnalyticsEvent(
		eventName = "WC session request received",
		properties = mapOf("time_delta" to timeDelta)
	)

	data class WalletConnectSentSignRequest(
		val timeDelta: String
	) : AnalyticsEvent(
		eventName = "WC sent sign request",
		properties = mapOf("time_delta" to timeDelta)
	)

	data class WalletConnectSessionDeleteReceived(
		val timeDelta: String
	) : AnalyticsEvent(
		eventName = "WC session delete received",
		properties = mapOf("time_delta" to timeDelta)
	)

	/**
	 * amount and remainingBalance are sent as preformatted strings, so their units and rounding
	 * come from the caller.
	 */
	data class WithdrawSent(
		val currency: String,
		val amount: String,
		val remainingBalance: String
	) : AnalyticsEvent(
		eventName = "Withdraw sent",
		properties = mapOf(
			"currency" to currency,
			"amount" to amount,
			"remaining_balance" to remainingBalance
		)
	)

	/**
	 * Uses the same keys as WithdrawSent plus method, so the two events can be compared field by
	 * field.
	 */
	data class TransferSent(
		val currency: String,
		val amount: String,
		val method: String,
		val remainingBalance: String
	) : AnalyticsEvent(
		eventName = "Transfer sent",
		properties = mapOf(
			"currency" to currency,
			"amount" to amount,
			"method" to method,
			"remaining_balance" to remainingBalance
		)
	)

	/**
	 * TokenBought and TokenSold share identical keys and differ only in event name.
	 */
	data class TokenBought(
		val token: String,
		val amount: String
	) : AnalyticsEvent(
		eventName = "Token bought",
		properties = mapOf("token" to token, "amount" to amount)
	)
	data class TokenSold(
		val token: String,
		val amount: String
	) : AnalyticsEvent(
		eventName = "Token sold",
		properties = mapOf("token" to token, "amount" to amount)
	)
}
