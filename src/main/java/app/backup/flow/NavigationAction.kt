package app.backup.flow

import airdrop.AirdropId
import app.navigation4.ModalController.ModalKind
import app.navigation4.Route
import app.signature2.GrantId
import app.webview2.WebViewAccessToken
import wallet.WalletPage

/**
 * Sealed class, so every subclass is declared here. A `when` over a NavigationAction can then be
 * exhaustive without an else branch, and adding a subclass makes such exhaustive `when`
 * expressions stop compiling until the new case is handled. Each action is either a payload-free
 * object singleton or a data class whose constructor values are its parameters.
 */
sealed class NavigationAction {

    /**
     * Open, but no subclass here overrides it, so every action reports an empty route list. A
     * subclass that needs a back stack must override it, or consumers keep seeing the empty
     * default.
     */
    open val backStack: List<Route> = listOf()

    /**
     * Default for every action that does not override it. Here 7 subclasses override it with
     * Centered and 5 with Sheet; all others report FullScreen.
     */
    open val bottomNavState: ModalKind = ModalKind.FullScreen.INSTANCE

    /**
     * A singleton object, so every GoBack is the same instance and equality is identity. Its
     * Centered override differs from Back further down, which keeps FullScreen.
     */
    object GoBack: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    /**
     * Overrides the default the same way GoBack does. Reading bottomNavState through a
     * NavigationAction reference still yields a ModalKind, because a val may be overridden with a
     * narrower type.
     */
    object GoToHome: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    object CloseModal: NavigationAction()
    object GoToSettings: NavigationAction()
    object GoToContacts: NavigationAction()
    object GoToAirdrop: NavigationAction()
    object GoToLogin: NavigationAction()
    object GoToProfile: NavigationAction()
    object GoToHistory: NavigationAction()
    object GoToReceive: NavigationAction()
    object GoToSend: NavigationAction()
    object GoToSwap: NavigationAction()
    object GoToStake: NavigationAction()
    object GoToNotifications: NavigationAction()
    object GoToSecurity: NavigationAction()
    object GoToLanguage: NavigationAction()
    object GoToCurrency: NavigationAction()
    object GoToBackup: NavigationAction()
    /** The account backup page's switch turned off: its delete-backup confirmation sheet. */
    object ShowDeleteBackupConfirmation: NavigationAction()
    object GoToTransfer: NavigationAction()
    object GoToRewards: NavigationAction()
    object GoToSupport: NavigationAction()
    object GoToOnboarding: NavigationAction()
    object GoToWallet: NavigationAction()
    object GoToPrivacy: NavigationAction()
    object GoToTerms: NavigationAction()
    object GoToAbout: NavigationAction()
    object GoToFaq: NavigationAction()
    /**
     * A data class, so equals and hashCode use activityId only. Two actions built with the same id
     * compare equal even though they are separate instances.
     */
    data class GoToActivityDetails(val activityId: String): NavigationAction()
    /**
     * One of the Sheet overrides. Changing it changes only this action, since objects share no
     * overridden state.
     */
    object GoToExplore: NavigationAction() {
        override val bottomNavState = ModalKind.Sheet.INSTANCE
    }
    object GoToTokenList: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    object GoToMarket: NavigationAction()
    object GoToChart: NavigationAction()
    object GoToFilters: NavigationAction()
    object GoToSort: NavigationAction()
    object GoToPhone: NavigationAction() {
        override val bottomNavState = ModalKind.Sheet.INSTANCE
    }
    object GoToEmail: NavigationAction()
    object GoToCountry: NavigationAction()
    /**
     * Callers may omit selectedAddress and pass only tokenSymbol. Equality still compares both
     * fields, so two payments for the same symbol differ if their addresses differ.
     */
    data class GoToPayment(val tokenSymbol: String, val selectedAddress: String = ""): NavigationAction()
    object GoToLimits: NavigationAction()
    object GoToRegion: NavigationAction()
    object GoToFont: NavigationAction()
    object GoToTheme: NavigationAction()
    object GoToLayout: NavigationAction()
    /**
     * The Boolean is part of equality. The action built with true and the one built with false are
     * unequal.
     */
    data class GoToOperatorsMap(val showVerifyButton: Boolean): NavigationAction()
    object GoToMap: NavigationAction()
    object GoToDocuments: NavigationAction()
    object GoToNetwork: NavigationAction()
    /**
     * Differs from OpenUrl and GoToDeeplinkWebViewScreen, which also carry one String. Data-class
     * equality checks the class first, so the same text in two of these types never compares
     * equal.
     */
    data class OpenLink(val link: String): NavigationAction()
    object GoToHelp: NavigationAction()
    object GoToGuide: NavigationAction()
    object GoToTutorial: NavigationAction()
    object GoToIntro: NavigationAction()
    /**
     * Carries both the number and the message body. Neither is validated here.
     */
    data class OpenNativeSmsApp(val phoneNumber: String, val text: String): NavigationAction()
    object GoToProfileEdit: NavigationAction()
    object GoToSignUp: NavigationAction()
    object GoToPinSetup: NavigationAction()
    object GoToBiometrics: NavigationAction()
    object GoToTwoFactor: NavigationAction()
    object GoToVerification: NavigationAction()
    object GoToIdentity: NavigationAction()
    object GoToAddress: NavigationAction()
    /**
     * Without an argument restoreOld is false, so ShowOverwriteOrCancelModal() equals
     * ShowOverwriteOrCancelModal(false).
     */
    data class ShowOverwriteOrCancelModal(val restoreOld: Boolean = false): NavigationAction()
    object GoToGroups: NavigationAction()
    object GoToInvites: NavigationAction()
    object GoToReferrals: NavigationAction()
    object GoToCoupons: NavigationAction()
    object GoToOffers: NavigationAction()
    object GoToDeals: NavigationAction()
    object GoToBonus: NavigationAction()
    object GoToRewardWallet: NavigationAction()
    object GoToLoyalty: NavigationAction()
    object GoToPoints: NavigationAction()
    /**
     * Five constructor values, all used by equals and hashCode. Two actions for the same lesson
     * URL but a different token or title are unequal.
     */
    data class GoToLevelWebview(val lessonUrl: String, val token: WebViewAccessToken, val airdropId: AirdropId, val title: String, val mappedSymbol: String): NavigationAction()
    /**
     * The primary constructor accepts a nullable WalletPage. The secondary constructor wraps an
     * Int as WalletPage(tab), so GoToWalletTab(2) passes WalletPage(2) to the primary constructor
     * and that path never produces a null page.
     */
    data class GoToWalletTab(val pageToExpand: WalletPage?): NavigationAction() { constructor(tab: Int) : this(WalletPage(tab)) }
    object GoToBadges: NavigationAction()
    /**
     * The Int is stored as given, and no range check is made here.
     */
    data class ShowMaxEnrolledAirdropsModal(val maxNumberOfActiveAirdrops: Int): NavigationAction()
    data class ShowUserUnverifiedModal(val id: AirdropId): NavigationAction()
    /**
     * Both reward-screen actions below take an AirdropId and report Sheet. GoToAirdropDetails,
     * which has the same payload, keeps FullScreen.
     */
    data class GoToAirdropRewardPendingScreen(val id: AirdropId): NavigationAction() {
        override val bottomNavState = ModalKind.Sheet.INSTANCE
    }
    data class GoToAirdropRewardReceivedScreen(val id: AirdropId): NavigationAction() {
        override val bottomNavState = ModalKind.Sheet.INSTANCE
    }
    data class GoToAirdropDetails(val id: AirdropId): NavigationAction()
    object GoToLeaderboard: NavigationAction()
    object GoToRanking: NavigationAction()
    data class GoToTokenDetailsScreen(val selectedToken: String): NavigationAction()
    object GoToTrophies: NavigationAction()
    /**
     * The message text is stored unchanged as the action's only value.
     */
    data class ShowMessage(val message: String): NavigationAction()
    /**
     * One of the Sheet overrides.
     */
    object GoToStatus: NavigationAction() {
        override val bottomNavState = ModalKind.Sheet.INSTANCE
    }
    object GoToGoals: NavigationAction()
    object GoToQuests: NavigationAction()
    object GoToEvents: NavigationAction()
    object GoToTasks: NavigationAction()
    object GoToActions: NavigationAction()
    object GoToTimeline: NavigationAction()
    object GoToReports: NavigationAction()
    /**
     * The migration URL is the only payload, and it is held as a plain String.
     */
    data class ShowWebAccountImport(val migrationUrl: String) : NavigationAction()
    object GoToData: NavigationAction()
    object GoToReminders: NavigationAction()
    object GoToSuggestions: NavigationAction()
    object GoToConnect: NavigationAction()
    /**
     * The amount is a Float, so it carries Float rounding.
     */
    data class ShowLanbetorCouponDetailsModal(val legacyWalletAmount: Float) : NavigationAction()
    object GoToPair: NavigationAction()
    object GoToScan: NavigationAction()
    object GoToSupportedCountries: NavigationAction()
    object GoToRestrictedCountries: NavigationAction()
    object GoToBackupWallet : NavigationAction()
    /**
     * Equality needs both symbol and name to match.
     */
    data class ShowExternalTokenAdditionalOptionsModal(
        val tokenSymbol: String,
        val tokenName: String
    ) : NavigationAction()
    object GoToRecent : NavigationAction()
    object GoToFavourites : NavigationAction()
    object GoToVerifyInfo : NavigationAction()
    object GoToFavouriteList : NavigationAction()
    object GoToDeFi : NavigationAction()
    object GoToBuy : NavigationAction()
    object GoToSell : NavigationAction()
    object GoToInvestments : NavigationAction()
    /**
     * One of the Centered overrides.
     */
    object GoToPaymentMethod: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    object GoToPortfolio : NavigationAction()
    object GoToNft : NavigationAction()
    object GoToNftCollections : NavigationAction()
    object GoToNftCollectionDetails : NavigationAction()
    object GoToToken: NavigationAction()
    /**
     * deeplinkAction is a getter that returns destination on every read. Both are typed Any, so
     * consumers must type-check or cast before use, and equality falls back to the destination's
     * own equals.
     */
    data class DeeplinkNavigation(val destination: Any) : NavigationAction() { val deeplinkAction: Any get() = destination }
    object GoToDeFiFast : NavigationAction()
    object GoToRewardsClaimWallet : NavigationAction()
    object GoToMerchantDetailsGeneric : NavigationAction()
    /**
     * Wraps another action, which may itself be a NavigateAndClearPrevious. The wrapper does not
     * forward bottomNavState, so NavigateAndClearPrevious(route, GoBack) reports FullScreen even
     * though GoBack alone reports Centered.
     */
    data class NavigateAndClearPrevious(val previous: Route, val navigateTo: NavigationAction) : NavigationAction()
    object GoToCPG : NavigationAction()
    /**
     * The three nullable fields may be null, and the other fields may not. additionalTags is a
     * List, so equality compares tag contents in order: listOf("a","b") and listOf("b","a") make
     * unequal actions.
     */
    data class ShowNewSupportTicket(
        val versionName: String,
        val walletAddress: String?,
        val transactionId: String?,
        val publicKeyId: String?,
        val countryCode: String,
        val activeFeatureFlags: String,
        val externalDeviceId: String,
        val additionalTags: List<String>
    ) : NavigationAction()
    /**
     * Identified only by its request id String.
     */
    data class ShowSupportTicket(val requestId: String) : NavigationAction()
    object GoToSupportGroups: NavigationAction()
    object GoToCreateSupportTicket: NavigationAction()
    object GoToTicketList : NavigationAction()
    object GoToTicketHistory : NavigationAction()
    object GoToChat : NavigationAction()
    object GoToAgent : NavigationAction()
    object GoToQueue : NavigationAction()
    object GoToWaiting : NavigationAction()
    object GoToRating : NavigationAction()
    object GoToFeedback : NavigationAction()
    /**
     * The wallet address is the only payload.
     */
    data class ShowAddressCopyInfoModal(val walletAddress: String) : NavigationAction()
    object GoToMerchantList : NavigationAction()
    /**
     * The three objects from here down override to Centered.
     */
    object GoToP2P : NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    object GoToBalance: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    object GoToUnverified: NavigationAction() {
        override val bottomNavState = ModalKind.Centered.INSTANCE
    }
    /**
     * This and the next three actions each take a GrantId and are distinct types. A `when` must
     * match the plain and the FromBlocker variants separately.
     */
    data class GoToGrantReservation(val grantId: GrantId): NavigationAction()
    data class GoToGrantReservationFromBlocker(val grantId: GrantId): NavigationAction()
    data class GoToGrantClaiming(val grantId: GrantId): NavigationAction()
    data class GoToGrantClaimingFromBlocker(val grantId: GrantId): NavigationAction()
    object GoToGrants: NavigationAction()
    /**
     * Takes a String id, unlike the four GrantId actions above, so a GrantId must be converted
     * before this action can be built.
     */
    data class GoToGrantDetails(val grantId: String): NavigationAction()
    object GoToGrantList: NavigationAction()
    /**
     * Four fields, all compared for equality.
     */
    data class ShowDorbeFenSingleMerchantModal(val merchantName: String, val isVerified: Boolean, val imageUrl: String, val fiatAppName: String) : NavigationAction()
    object GoToMarketplace : NavigationAction()
    /**
     * airdropId is a String here, whereas other airdrop actions take an AirdropId.
     */
    data class ShowDropInProgressModal(
        val iconUrl: String,
        val levelTitle: String,
        val airdropId: String
    ) : NavigationAction()
    object GoToApps : NavigationAction()
    object GoToAllRewards: NavigationAction()
    /**
     * Distinct from ShowReservedAmountModal at the end of the class, which has the same Boolean
     * payload. They never compare equal.
     */
    data class ShowLanbetorReservedAmountModal(val isUserVerified: Boolean) : NavigationAction()
    object GoToSearchResults : NavigationAction()
    object GoToFavouritesOrRecent: NavigationAction()
    data class ShowFavouritesConfirmationModal(val tokenSymbol: String) : NavigationAction()
    object GoToCategoryFiltering: NavigationAction()
    object GoToHistoryFilter: NavigationAction()
    object GoToResults : NavigationAction()
    /**
     * The URL is passed through as given.
     */
    data class GoToDeeplinkWebViewScreen(val url: String) : NavigationAction()
    /**
     * Parallels OpenLanbetorTradingLegal further down, and is still a separate type for matching
     * and equality.
     */
    data class ShowLanbetorTradingLegalScreen(val isSkippable: Boolean) : NavigationAction()
    object GoToTrade : NavigationAction()
    /**
     * Without an argument enable is false, so ToggleNavigationAllowed() carries the value that
     * disables navigation.
     */
    data class ToggleNavigationAllowed(val enable: Boolean = false) : NavigationAction()
    object GoToLearn: NavigationAction()
    object GoToDrop: NavigationAction()
    /**
     * These payload-free objects down to GoToImport all keep the FullScreen default.
     */
    object Back : NavigationAction()
    object Close : NavigationAction()
    object CloseSignUp : NavigationAction()
    object Continue : NavigationAction()
    object AttestationFailed : NavigationAction()
    object SignUpFailed : NavigationAction()
    object UserBlocked : NavigationAction()
    object MultipleAccountsNotAllowed : NavigationAction()
    object WalletCreated : NavigationAction()
    object GoToImport : NavigationAction()
    object GoToShare : NavigationAction()
    object GoToPostcode : NavigationAction()
    object GoToMicrophone : NavigationAction()
    object TicketSubmitted : NavigationAction()
    /**
     * The phrase-related objects carry no data, so they cannot pass any phrase content along.
     */
    object GoToBackupPhrase : NavigationAction()
    object GoToSeedPhrase : NavigationAction()
    object GoToVerifyPhrase : NavigationAction()
    object GoToRecovery : NavigationAction()
    object GoToCloudMigration : NavigationAction()
    object GoToBank : NavigationAction()
    object GoToCamera : NavigationAction()
    object GoToCard : NavigationAction()
    object GoToCardDetails : NavigationAction()
    object GoToCardList : NavigationAction()
    object GoToCart : NavigationAction()
    object GoToCity : NavigationAction()
    object GoToDashboard : NavigationAction()
    /**
     * Payload-free and FullScreen, like the surrounding objects.
     */
    object GoToLanbetor : NavigationAction()
    object GoToLanbetorVerify : NavigationAction()
    object GoToLocation : NavigationAction()
    object GoToMerchantDetails : NavigationAction()
    object GoToMerchants : NavigationAction()
    object GoToNearby : NavigationAction()
    object GoToPrint : NavigationAction()
    object GoToProjectInfo : NavigationAction()
    object GoToScanner : NavigationAction()
    object GoToSearch : NavigationAction()
    object GoToSettingsHome : NavigationAction()
    object GoToStatement : NavigationAction()
    object GoToThanks : NavigationAction()
    object GoToTransactions : NavigationAction()
    object GoToVouchers : NavigationAction()
    object OpenContacts : NavigationAction()
    object OpenInvite : NavigationAction()
    object OpenProfile : NavigationAction()
    object OpenWebsite : NavigationAction()
    /**
     * Carries nothing, and keeps the empty back stack and FullScreen state of the base class.
     */
    object RequiredScreenRouter : NavigationAction()
    object ShowLocalRecovery : NavigationAction()
    /**
     * The only payload is the URL String, compared by content.
     */
    data class OpenUrl(val url: String) : NavigationAction()
    /**
     * isSkippable is part of equality, so the true and false variants differ.
     */
    data class OpenLanbetorTradingLegal(val isSkippable: Boolean) : NavigationAction()
    /**
     * Separate from ShowLanbetorReservedAmountModal even when both carry the same Boolean.
     */
    data class ShowReservedAmountModal(val isUserVerified: Boolean) : NavigationAction()
}
