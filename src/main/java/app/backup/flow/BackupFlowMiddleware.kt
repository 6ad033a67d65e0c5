package app.backup.flow

import app.config.GetUserConfigurationValue
import app.events2.Dispatcher
import app.navigation4.ModalController
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect
import app.usecase.UseCase2
import effects.Effects
import kotlinx.coroutines.CoroutineDispatcher

/** The DI modules bind this middleware under the factory names its flow steps were written against. */
typealias MiddlewareFactory = BackupFlowMiddleware

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias MiddlewareFactoryF<T> = BackupFlowMiddleware

/**
 * Store middleware of the backup flow: it carries the checks the flow steps ask (wallet access,
 * onboarding next step, backup migration, feature flags) and runs the navigation actions that
 * leave or jump over the current flow.
 */
class BackupFlowMiddleware(
    backgroundDispatcher: CoroutineDispatcher,
    val modalController: ModalController,
    val dispatcher: Dispatcher,
    val appStoreUrl: String,
    /** The wallet access check (app.login.WalletAccessCheck). */
    val shouldStartBackup: UseCase2<Boolean>,
    /** The onboarding next step (onboarding.OnboardingNextStep), answering its NextStepResult. */
    val nextStep: UseCase2<Any>,
    /** The backup migration check (app.cloudbackup.BackupMigrationCheck). */
    val hasBackup: UseCase2<Boolean>,
    val featureFlags: GetUserConfigurationValue,
) : AsyncMiddleware<Any>(backgroundDispatcher) {

    /** Name of the modal route the controller shows now. */
    val routeName: String get() = modalController.name

    override fun process(action: Any): StoreEffect =
        when (action) {
            is NavigationAction.DeeplinkNavigation -> Effects.launch {
                BackupSyncCoroutine(this@BackupFlowMiddleware, action).invoke()
            }
            is NavigationAction.NavigateAndClearPrevious -> Effects.action(FlowValueFactory(action))
            else -> StoreEffect.NoEffect
        }
}
