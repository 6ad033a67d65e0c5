/*
 * Turns settings screen events into store effects: each event type picks one effect or a
 * combination, built from small effect and lambda objects that get this reducer as their
 * dependency holder. Loading starts several suspending loads alongside emitted initial values,
 * while clicks on section elements and setup items map an id to a fixed navigation lambda. State
 * is read only for the developer settings toggle, and any event or id not matched yields NoEffect.
 */
package app.cloudbackup2

import androidx.core.app.NotificationManagerCompat
import app.bloc.Reducer
import app.clipboard.TextCopier
import app.cloudbackup.CloudBackupSkippedUseCase
import app.identity.query.GetLocalUser
import app.identity.query.GetLoggedInUsername
import app.identity.query.GetUserString
import app.identity.query.UserProfileQuery
import app.settings2.ReloadSettings
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import analytics.settings.ApiClient
import com.lanbetor.common.util.Strings
import kotlinx.coroutines.CoroutineDispatcher as BackgroundDispatcher
import effects.combine
import effects.emit
import effects.sideEffect
import effects.suspending
import app.config.GetUserConfigurationValue

/**
 * Properties are public so that effect objects given this reducer, such as LoadProfileEffect
 * reading meQuery, can call the queries themselves.
 */
class NotificationSettingsReducer(
  val meQuery: GetLocalUser,
  val configuration: ApiClient,
  val saveToClipboard: TextCopier,
  val getString: Strings,
  val enabled: Boolean,
  val isUserVerified: IsUserVerified,
  val backgroundDispatcher: BackgroundDispatcher,
  val notificationManager: NotificationManagerCompat,
  val myPhoneNumberQuery: GetUserString,
  val queryCloudBackupStatus: CloudBackupSkippedUseCase,
  val myIdQuery: GetLoggedInUsername,
  val getUserConfigurationValue: GetUserConfigurationValue,
  val notificationsConfigurationQuery: UserProfileQuery,
) : Reducer<SettingsState> {
  /**
   * Each branch wraps effect objects in suspending, sideEffect or emit and returns that wrapper,
   * and combine groups several into one StoreEffect.
   */
  override fun reduce(
    state: SettingsState,
    event: Any,
  ): StoreEffect =
    when (event) {
      is SettingsEvent.Loading ->
        combine(
          suspending(ActionEffectRunner(reducer = this)),
          emit(OwnerStateProvider(owner = this)),
          emit(LoadingStateLambda.instance),
          emit(LoadingSectionsLambda.instance),
          suspending(SyncPriceAlertsSuspend(this)),
          suspending(LoadNotificationsConfigSuspend(this)),
          suspending(LoadPriceAlertStateSuspend(this)),
          suspending(LoadNotificationsSuspend(this)),
        )

      is SettingsEvent.CopyAddressClicked -> emit(UrlMessageProvider(url = event.address))
      is SettingsEvent.CopyAppVersionInfo -> {
        // For example, name 2.3.1 and code 45 give 2.3.1(45), nine characters, which passes
        // through unchanged.
        val trimmedVersion = "${event.appVersionName}(${event.appVersionCode})"
        // Text longer than 30 characters keeps its first 30 and gains an ellipsis, so a
        // 40-character string becomes 33.
        val formattedVersion =
          if (trimmedVersion.length > MAX_APP_VERSION_LENGTH) {
            "${trimmedVersion.take(n = MAX_APP_VERSION_LENGTH)}..."
          } else {
            trimmedVersion
          }

        // The full version is copied; only the displayed text is shortened.
        combine(
          sideEffect(CopyAppVersionEffect(reducer = this, trimmedVersion)),
          emit(NavigateToUrlEffect(formattedVersion)),
        )
      }
      // ReloadSettings and Resume are matched by equality rather than by type.
      ReloadSettings -> emit(DefaultSettingsLambda.instance)
      SettingsEvent.Resume -> emit(ResumeLambda.instance)
      is SettingsEvent.OnSettingsSectionElementClicked ->
        when (event.id) {
          SettingsSectionElementItemId.TOOLS -> emit(MigrationAvailableLambda.instance)
          SettingsSectionElementItemId.PROFILE -> emit(SessionLambda.instance)
          SettingsSectionElementItemId.REPUTATION -> emit(RepositoryLambda.instance)
          SettingsSectionElementItemId.DETAILS -> emit(DismissLambda.instance)
          // The only branch that reads state: it passes the current isOrbEnabled, so the emitted
          // value depends on the present Orb setting.
          SettingsSectionElementItemId.DEVELOPER_SETTINGS ->
            emit(
              NegatedFlagLambda(
                state.userInfo.isOrbEnabled,
              ),
            )

          SettingsSectionElementItemId.REPORT -> emit(ReportLambda.instance)
          SettingsSectionElementItemId.SETTINGS -> emit(SettingsRouteLambda.instance)
          else -> StoreEffect.NoEffect
        }

      is SettingsEvent.SetupElementClicked ->
        when (event.id) {
          SetUpChainHeadIntent.PHONE -> emit(PhoneSetupLambda.instance)
          SetUpChainHeadIntent.EMAIL -> emit(EmailSetupLambda.instance)
          SetUpChainHeadIntent.NOTIFICATIONS -> emit(ReturnsHomeState.instance)
          SetUpChainHeadIntent.IMPORT -> emit(EmptyFormState.instance)
          else -> StoreEffect.NoEffect
        }

      // Setup runs only ActionEffectRunner, the first effect of the Loading combination, without
      // the other loads.
      SettingsEvent.Setup -> suspending(ActionEffectRunner(reducer = this))

      else -> StoreEffect.NoEffect
    }

  companion object {
    private const val MAX_APP_VERSION_LENGTH = 30
  }
}
