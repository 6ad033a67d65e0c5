/*
 * Names each analytics screen as a subclass of the abstract Screen, which holds the reported name
 * string and a map of extra event parameters. Most screens are singleton objects that pass only a
 * name, so their params fall back to the empty map. Exactly two screens, Gatekeeper and
 * OrbVerificationQRScan, are data classes that turn one nullable constructor value into an
 * optional parameter. Any code holding a Screen reads name and params directly, with no lookup or
 * setup needed first. The class is abstract but not sealed, so a `when` over Screen cannot be
 * exhaustive without an else branch.
 */
package analytics3

/**
 * Analytics screen, identified by its name and extra event parameters.
 */
abstract class Screen(val name: String, val params: Map<String, String> = emptyMap()) {
    /**
     * A null gateType gives an empty params map, so no parameter key is sent; Gatekeeper("x")
     * gives params of {"gateType" to "x"}. The generated equals and hashCode use only gateType,
     * which is enough because name is fixed and params is derived from gateType.
     */
    data class Gatekeeper(val gateType: String?) : Screen(
        name = "Gatekeeper",
        params = gateType?.let { mapOf("gateType" to it) } ?: emptyMap()
    )

    /**
     * Each object is one shared instance, so equality is by identity and params is always the
     * default empty map.
     */
    object AccountBackup : Screen(name = "Account Backup")

    object AccountSettings : Screen(name = "Account Settings")

    /**
     * The reported value is the name string, not the Kotlin object name, so this object reports
     * "Activity". Renaming the object leaves events unchanged, while editing the string changes
     * what is sent.
     */
    object Activity2 : Screen(name = "Activity")

    object AirdropClaimReward : Screen(name = "Airdrop Claim Reward")

    object AirdropDetails : Screen(name = "Airdrop Details")

    object AirdropLevelReward : Screen(name = "Airdrop Level Reward")

    object BuyCrypto : Screen(name = "Buy Crypto")

    object BuyToken : Screen(name = "Buy Token")

    object BuyTokenAmountPicker : Screen(name = "Buy Token Amount Picker")

    object ClearProfile : Screen(name = "Clear Profile")

    /**
     * Like Activity2, this object's name differs from its string and it reports "Cloud Backup".
     */
    object CloudBackup2 : Screen(name = "Cloud Backup")

    object CommunitySettings : Screen(name = "Community Settings")

    object ContactsList : Screen(name = "Contacts List")

    object CountryPicker : Screen(name = "Country Picker")

    object CreateAccount : Screen(name = "Create Account")

    /**
     * The reported name, "Deposit Amount Selection", is unrelated to the object name, so search by
     * the string when matching events to code.
     */
    object DepositBrariBex : Screen(name = "Deposit Amount Selection")

    object DepositCheckout : Screen(name = "Deposit Checkout")

    object DepositMethodSelection : Screen(name = "Deposit Method Selection")

    object DepositCheckoutSuccess : Screen(name = "Deposit Checkout Success")

    object ExternalToken : Screen(name = "External Token")

    object FindBy : Screen(name = "Find by")

    object LegalSettings : Screen(name = "Legal Settings")

    object OrbVerificationMap : Screen(name = "Orb Verification Map")

    object OrbVerificationClaiming : Screen(name = "Orb Verification Claiming")

    object OrbVerificationCompleted : Screen(name = "Orb Verification Completed")

    object OrbVerificationFindOperators : Screen(name = "Orb Verification Find Operators")

    /**
     * Follows the same pattern as Gatekeeper: a null visitorId yields no parameter, and a non-null
     * one becomes the single "visitorId" entry.
     */
    data class OrbVerificationQRScan(val visitorId: String?) : Screen(
        name = "Orb Verification QR Scan",
        params = visitorId?.let { mapOf("visitorId" to it) } ?: emptyMap()
    )

    object OrbVerificationInstructions : Screen(name = "Orb Verification Instructions")

    object OrbVerificationPrivacy : Screen(name = "Orb Verification Privacy")

    object OrbVerificationDataCustody : Screen(name = "Orb Verification Data Custody")

    object PhoneVerificationAddPhone : Screen(name = "Phone Verification Add Phone")

    object PhoneVerificationCode : Screen(name = "Phone Verification Code")

    object PrivacySettings : Screen(name = "Privacy Settings")

    object QrContactScan : Screen(name = "Qr Contact Scan")

    /** The send flow's recipient search. */
    object RecipientSelection : Screen(name = "Recipient Selection")

    object RequestData : Screen(name = "Request Data")

    object RestoreWalletList : Screen(name = "Restore Wallet List")

    object RestoreWalletPassword : Screen(name = "Restore Wallet Password")

    object SellAmountPicker : Screen(name = "Sell Amount Picker")

    object SellCrypto : Screen(name = "Sell Crypto")

    /**
     * This object reports "Settings", not its Kotlin name.
     */
    object Settings2 : Screen(name = "Settings")

    object SignupCodeVerification : Screen(name = "Signup Code Verification")

    object SignupCountry : Screen(name = "Signup Country")

    object SignupPhone : Screen(name = "Signup Phone")

    object SupportSettings : Screen(name = "Support Settings")

    object SyncContacts : Screen(name = "Sync Contacts")

    object TransactionConfirm : Screen(name = "Transaction Confirm")

    object TransactionSuccess : Screen(name = "Transaction Success")

    object TransactionSummary : Screen(name = "Transaction Summary")

    object VerificationIntro : Screen(name = "Verification Intro")

    /**
     * The three objects in this group share the "Web Migration" prefix in their reported names,
     * while their Kotlin names differ from it.
     */
    object LorleLiaCompleted : Screen(name = "Web Migration Completed")

    object LorleLiaFailed : Screen(name = "Web Migration Failed")

    object LorleLiaSuccess : Screen(name = "Web Migration Success")

    object WebViewSurvey : Screen(name = "Web View Survey")

    /**
     * The base class passes strings through unchanged, with no normalisation of case or spacing,
     * so this group's underscore and lower-case style is reported exactly as written.
     */
    object WorldIdAlreadyVerified : Screen(name = "World_id already verified")

    object WorldIdConfirmVerification : Screen(name = "World_id confirm verification")

    object WorldIdDeeplinkNotSupported : Screen(name = "World_id deeplink not supported")

    object WorldIdUserNotVerified : Screen(name = "World_id user not verified")

    object WorldIdMethodNotSupported : Screen(name = "World_id method not supported")

    object WorldIdTimeOut : Screen(name = "World_id time out")

    object WorldIdInvalidNetwork : Screen(name = "World_id invalid network")

    object WorldIdVerificationFailure : Screen(name = "World_id verification failure")

    object WorldIdVerificationSuccess : Screen(name = "World_id verification success")

    object ZendeskHelpCenter : Screen(name = "Zendesk Help Center")

    object ZendeskTickets : Screen(name = "Zendesk Tickets")

    /**
     * From here the names put the first word in capitals and the rest in lower case, unlike the
     * title-case names above. Any consumer that matches names must use these exact strings.
     */
    object WithdrawAddressTypePicker : Screen(name = "Withdraw address type picker")

    object WithdrawSelectExchange : Screen(name = "Withdraw select exchange")

    object WithdrawAddressInput : Screen(name = "Withdraw address input")

    object WithdrawAmountPicker : Screen(name = "Withdraw amount picker")

    object WithdrawConfirmation : Screen(name = "Withdraw confirmation")

    object WithdrawSuccess : Screen(name = "Withdraw success")

    object WithdrawInstructions : Screen(name = "Withdraw instructions")

    object WithdrawMpesaLegal : Screen(name = "Withdraw mPesa legal")

    object WithdrawMpesaAmountPicker : Screen(name = "Withdraw mPesa amount picker")

    object WithdrawMpesaEditPhoneNumber : Screen(name = "Withdraw mPesa edit phone number")

    object WithdrawMpesaWithdrawLimit : Screen(name = "Withdraw mPesa withdraw limit")

    object WithdrawMpesaMerchantPicker : Screen(name = "Withdraw mPesa merchant picker")

    object WithdrawMpesaConfirmation : Screen(name = "Withdraw mPesa confirmation")

    object WithdrawMpesaSuccess : Screen(name = "Withdraw mPesa success")

    /**
     * The deposit names here follow the same lower-case style as the withdraw names, and each is
     * sent as written.
     */
    object DepositMpesaLegal : Screen(name = "Deposit mPesa legal")

    object DepositMpesaAmountPicker : Screen(name = "Deposit mPesa amount picker")

    object DepositMpesaMerchantPicker : Screen(name = "Deposit mPesa merchant picker")

    object DepositMpesaInstructions : Screen(name = "Deposit mPesa instructions")

    object DepositMpesaSuccess : Screen(name = "Deposit mPesa success")

    object DepositMpesaFailure : Screen(name = "Deposit mPesa failure")

    object DepositMpesaPendingTransaction : Screen(name = "Deposit mPesa pending transaction")

    /**
     * The word "screen" is part of the reported string, so the event name is "Shake to report
     * screen".
     */
    object ShakeToReportScreen : Screen(name = "Shake to report screen")
}
