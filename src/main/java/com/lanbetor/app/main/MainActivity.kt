/*
 * Hosts the app's Compose navigation UI and links Android activity events to a Redux-style Store,
 * held in the field named events, as dispatched actions. onCreate wires the lifecycle observer and
 * passes the launch intent to the deep-link state. It then starts a metadata collection that
 * empties matching ResourceCache holders and sets up the navigation host. Permission and
 * device-auth requests suspend on CompletableDeferred fields that the activity-result callbacks
 * complete. Each callback swaps in a fresh deferred so the next request waits for its own result.
 */
package com.lanbetor.app.main

import analytics3.AnalyticsEvent
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import appevents.AppCreated
import appevents.AppResumed
import appmetadata.AppMetadataUpdated
import auth.AuthState
import biometric.BiometricStrategy
import co.lokalise.android.sdk.core.LokaliseContextWrapper
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import com.lanbetor.domain.model.appMetadata.AppMetadata
import app.cache2.ConnectivityMonitor
import app.deeplink.DeepLinkState
import app.events2.Dispatcher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.metadata.AppMetadataProvider
import app.navigation2.AppNavHost
import app.navigation4.NavigationHandler
import app.notify.NotificationChannelHelper
import app.main.events.LifecycleRepeater
import app.dialogs.ComposableLambda
import app.navigation4.ModalPath
import app.navigation4.Route
import notificationsettings.NotificationsPermaDenied
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import app.permissions2.PermissionAction
import permission.PermissionResult.PermissionStatus
import permission.PermissionResult.PermissionType
import permission.PermissionStore
import routing.NavigationEventSource
import app.result.ResourceCache
import app.state2.AppState
import org.reduxkotlin.Store

class MainActivity : FragmentActivity() {

    /**
     * Each dependency comes from Koin on first read, not at construction, so none is looked up
     * before the activity exists.
     */
    private val navigationEventSource by lazy { get<NavigationEventSource>() }
    private val mapRenderer by lazy { get<NavigationHandler>() }
    private val events by lazy { get<Store<AppState>>() }
    /**
     * Null until the first onStart, then holds the wall-clock millis of the latest start.
     */
    internal val lastStartTime = MutableStateFlow<Long?>(null)
    private val deepLinkHandler by lazy { get<DeepLinkState>() }
    private val permissionManager by lazy { get<PermissionStore>() }
    /**
     * These are plain Lazy objects rather than delegated properties, so other code reads them
     * through .value.
     */
    internal val connectivityMonitor = lazy { get<ConnectivityMonitor>() }
    private val lifecycleObserver by lazy { get<MainActivityLifecycleObserver>() }
    private val walletSession by lazy { get<AppMetadataProvider>() }
    internal val notificationChannelHelper = lazy { get<NotificationChannelHelper>() }
    internal val biometricAuthenticator = lazy { get<BiometricStrategy>() }
    internal val trackerProvider = lazy { get<Logger2>() }
    internal val viewModelEvents = lazy { get<Dispatcher>() }

    /**
     * Completed once per permission prompt by the launcher callback. requestPermission reads this
     * field after launching, so it awaits the instance that the next callback completes.
     */
    internal var permissionResultDeferred: CompletableDeferred<Boolean> = CompletableDeferred()
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // The waiting coroutine gets the grant flag first, then the field is replaced so the next
        // request does not see an already completed deferred.
        permissionResultDeferred.complete(it)
        permissionResultDeferred = CompletableDeferred()
    }

    /**
     * authenticateDevice passes the instance current at call time. The callback completes it with
     * true whatever the settings screen returns, then replaces it.
     */
    private var settingsResultDeferred: CompletableDeferred<Boolean> = CompletableDeferred()
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        settingsResultDeferred.complete(true)
        settingsResultDeferred = CompletableDeferred()
    }

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer gets the registry before it is added, because addObserver at once replays
        // lifecycle events up to the current state.
        lifecycleObserver.setRegistry(activityResultRegistry)
        lifecycle.addObserver(lifecycleObserver)
        handleIntentData(intent, isAppOpenDeepLink = false)
        // A push-message id extra marks a launch from a push notification. A missing
        // notificationType is reported as an empty string.
        if (intent.extras?.getString("google.message_id") != null) {
            lifecycleScope.launch {
                val notificationType = intent.extras?.getString("notificationType") ?: ""
                events.dispatch(AnalyticsEvent.PushNotificationReceived(notificationType))
            }
        }

        // A new activity takes none of the events the last one left (a prompt it answered, its services' reset).
        (viewModelEvents.value.flow as MutableSharedFlow<*>).resetReplayCache()
        lifecycleScope.launch {
            LifecycleRepeater(this@MainActivity)(this)
        }

        // Content draws behind the system bars; insets must be handled by the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // onStart runs refresh before the sync flow is collected, and null emissions are dropped.
        // For each metadata value, every registered holder whose scope equals that value's runtime
        // class is emptied. Holders scoped to other classes keep their values. AppMetadataUpdated
        // is dispatched only after the loop, so anything reacting to it sees the emptied holders.
        lifecycleScope.launch {
            walletSession.sync()
                .onStart { walletSession.refresh() }
                .filterNotNull()
                .collect { metadata: AppMetadata ->
                    // Releases the values of all holders scoped to the class of the received metadata
                    val scope = metadata.javaClass
                    for (holder in getKoin().getAll<ResourceCache<*>>()) {
                        if (holder.scope == scope) {
                            // Locking on the holder keeps onClear and the reset from interleaving
                            // with other code that locks the same holder.
                            synchronized(holder) {
                                val current = holder.value
                                // onClear is only called with a non-null value; an empty holder is
                                // just set to null again.
                                if (current != null) {
                                    holder.onClear(current)
                                }
                                holder.value = null
                            }
                        }
                    }
                    events.dispatch(AppMetadataUpdated)
                }
        }
        setContent {
            // Compose lookups (koinViewModel, getViewModel) resolve from this activity's Koin.
            KoinAndroidContext {
                val navigationLevel = rememberNavController()
                val bottomSheetBridge = rememberBottomSheetNavigator()
                // Runs on every recomposition of this content, each time with the same remembered
                // controllers.
                mapRenderer.attach(navigationLevel, bottomSheetBridge)
                val topLevelNavigation = inject<Map<Route, ComposableLambda>>(named("screenMapNavigationKey"))
                // The modal screen map is built with the bottom-sheet navigator as a Koin
                // parameter, so modal routes can open as sheets.
                val modalMapNavigation = inject<Map<ModalPath, ComposableLambda>>(named("modalMapNavigationKey")) {
                    parametersOf(bottomSheetBridge)
                }
                val topLevelNavigationContext = topLevelNavigation.value
                val modalMapNavigationContext = modalMapNavigation.value
                // Null navigation states are filtered out before AppNavHost receives the flow.
                val event = navigationEventSource.state().filterNotNull()
                AppNavHost(
                    navigationLevel,
                    bottomSheetBridge,
                    topLevelNavigationContext,
                    modalMapNavigationContext,
                    event,
                )
                // This scope is cancelled when the content leaves composition, which stops any
                // clearing job still running.
                val runtimeScope = rememberCoroutineScope()
                runtimeScope.launch {
                    NotificationClearingJob(this@MainActivity).clearStaleNotifications()
                }
            }
        }
        // Dispatched after the content is set. Because onCreate precedes onResume, AppCreated
        // reaches the Store before AppResumed.
        events.dispatch(AppCreated)
    }

    override fun onDestroy() {
        // Undoes the onCreate wiring so the observer no longer holds this activity's registry.
        lifecycle.removeObserver(lifecycleObserver)
        lifecycleObserver.clearRegistry()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Set the new intent as the current intent
        setIntent(intent)
        // handleIntentData reads notificationType from this.intent, so setIntent must run first.
        // Otherwise the extras would come from the old intent.
        handleIntentData(intent, isAppOpenDeepLink = true)
    }

    override fun onResume() {
        super.onResume()
        events.dispatch(AppResumed)
    }

    override fun onStart() {
        super.onStart()
        lastStartTime.value = System.currentTimeMillis()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Every resource lookup of the activity goes through the Lokalise-wrapped context.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }

    /**
     * Launches the system prompt, then works out a status and dispatches PermissionRequestResult
     * with it. permissionManager is updated only at the end, so the status check still sees the
     * permission as not yet requested.
     */
    internal suspend fun requestPermission(
        permission: PermissionType,
        sendUpdateIfGranted: String
    ) {
        permissionLauncher.launch(permission.permissionName)
        // For notifications the status is checked right after launching. On PERMA_DENIED two
        // actions are dispatched and the method returns without awaiting the prompt or updating
        // permissionManager.
        if (permission == PermissionType.NOTIFICATIONS) {
            val permissionStatus = getPermissionStatus(permission)
            if (permissionStatus == PermissionStatus.PERMA_DENIED) {
                events.dispatch(NotificationsPermaDenied)
                events.dispatch(
                    PermissionAction.PermissionRequestResult(
                        result = permission.toResult(permissionStatus),
                        sendUpdateIfGranted = sendUpdateIfGranted
                    )
                )
                return
            }
        }

        // Suspends until the launcher callback completes the deferred with the user's choice.
        val isGranted = permissionResultDeferred.await()
        val permissionStatus =
            if (isGranted) {
                PermissionStatus.GRANTED
            } else {
                // If the user denies and no rationale is due while the store shows no earlier
                // request, this yields PERMA_DENIED; otherwise DENIED.
                getPermissionStatus(permission)
            }

        events.dispatch(
            PermissionAction.PermissionRequestResult(
                result = permission.toResult(permissionStatus),
                sendUpdateIfGranted = sendUpdateIfGranted
            )
        )
        permissionManager.update(permission)
    }

    internal suspend fun authenticateDevice(
        onSubmit: (AuthState) -> Unit
    ) {
        // The strategy gets the KeyguardManager, the settings launcher and the current settings
        // deferred. Its AuthState is passed to onSubmit only after authenticate returns.
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        onSubmit(
            biometricAuthenticator.value.authenticate(
                mainActivity = this,
                keyguardManager = keyguardManager,
                settingsLauncher = settingsLauncher,
                settingsResultDeferred = settingsResultDeferred
            )
        )
    }

    /**
     * Dispatches the current status of the permission without requesting it.
     */
    internal fun sendPermissionStatus(permission: PermissionType, sendUpdateIfGranted: String) {
        // Uses the application context, so the check needs no prompt and leaves permissionManager
        // unchanged.
        val isGranted = ContextCompat.checkSelfPermission(
            application,
            permission.permissionName
        ) == PackageManager.PERMISSION_GRANTED

        val permissionStatus = if (isGranted) {
            PermissionStatus.GRANTED
        } else {
            getPermissionStatus(permission)
        }
        events.dispatch(
            PermissionAction.PermissionRequestResult(
                result = permission.toResult(permissionStatus),
                sendUpdateIfGranted = sendUpdateIfGranted
            )
        )
    }

    private fun handleIntentData(
        intent: Intent,
        isAppOpenDeepLink: Boolean
    ) {
        val data = intent.data
        // Extras come from the activity's current intent, not the parameter. The two are the same
        // object in both callers.
        val notificationType = this.intent.extras?.getString("notificationType") ?: ""

        if (notificationType.isNotEmpty() || data != null) {
            // Only forwarded when there is a deep link or a notification type.
            deepLinkHandler.update(data.toString(), notificationType)
        }
    }

    /**
     * Treats the permission as permanently denied when no rationale should be shown
     * and the permission has not been requested before.
     */
    private fun getPermissionStatus(permission: PermissionType): PermissionStatus {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission.permissionName)

        // Example: rationale due gives DENIED whatever the store holds; no rationale and never
        // requested gives PERMA_DENIED.
        val status = if (!shouldProvideRationale && !permissionManager.hasBeenRequested(permission))
            PermissionStatus.PERMA_DENIED
        else
            PermissionStatus.DENIED

        return status
    }
}
