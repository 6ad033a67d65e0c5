/*
 * Turns UI events from the activity's view-model event flow into Android actions while the
 * activity lifecycle is at least CREATED. LifecycleRepeater starts the work inside
 * repeatOnLifecycle, EventCollectorLauncher collects the flow, and EventCollector maps each event
 * to a platform call. The calls cover permission requests and checks, process exit, the in-app
 * review request, the FLAG_SECURE window flag, toasts, device authentication and connectivity
 * monitoring. The scope given to EventCollector is the repeatOnLifecycle block's own scope, so
 * jobs launched from a reset are children of it and stop when that block is cancelled. The network
 * callback lives in a companion object shared by every collector instance, so a reset can
 * unregister a callback that an earlier collector registered.
 */
package app.main.events

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.events2.UiEvent
import app.events2.UiEvent.CheckAuthenticationRequirements as CheckAuthenticationRequirementsEvent
import app.events2.UiEvent.CheckPermissionStatus as CheckPermissionStatusEvent
import app.events2.UiEvent.CheckPermissions as CheckPermissionsEvent
import app.events2.UiEvent.DismissEvent
import app.events2.UiEvent.IdleEvent
import app.events2.UiEvent.PresentableErrorOccurred as PresentableErrorEvent
import app.events2.UiEvent.RequestPermission as RequestPermissionEvent
import app.events2.UiEvent.ShowAuthenticationPrompt as ShowAuthenticationPromptEvent
import app.events2.UiEvent.ShowMessage as ShowMessageEvent
import app.events2.UiEvent.ToggleScreenshots as ToggleScreenshotsEvent
import com.google.android.play.core.review.ReviewManagerFactory
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.system.exitProcess

class LifecycleRepeater(private val activity: MainActivity) {
    // Collects UI events while the activity is at least CREATED; returns right away once the Lifecycle is destroyed.
    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = activity.lifecycle

        // CREATED is left only on destruction, so the block starts once when the lifecycle reaches
        // CREATED and is cancelled when the activity is destroyed; inside it, this is the block's
        // CoroutineScope.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            EventCollectorLauncher(activity).invoke(this)
        }
    }

    class EventCollectorLauncher(private val activity: MainActivity) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // collect suspends while the flow keeps emitting, handing each event to one
            // EventCollector bound to the lifecycle block's scope.
            activity.viewModelEvents
                .value
                .flow
                .collect(
                    EventCollector(activity, scope)
                )
        }

        internal class EventCollector(
            private val activity: MainActivity,
            private val scope: CoroutineScope
        ) : FlowCollector<UiEvent> {
            private companion object {
                /**
                 * Shared by every EventCollector instance, so a later ResetEvent can unregister
                 * the callback an earlier one registered; it is null until the first reset.
                 */
                var networkCallback: ConnectivityManager.NetworkCallback? = null
            }

            override suspend fun emit(value: UiEvent) {
                when (value) {
                    is RequestPermissionEvent -> activity.requestPermission(
                        value.type,
                        value.requestTag
                    )
                    is CheckPermissionsEvent -> {
                        val requestTag: String = value.requestTag
                        // Sends the status of every permission type except NOTIFICATIONS, in enum
                        // declaration order, each tagged with the same request tag.
                        for (permissionType in permission.PermissionResult.PermissionType.values()) {
                            if (permissionType == permission.PermissionResult.PermissionType.NOTIFICATIONS) {
                                continue
                            }
                            activity.sendPermissionStatus(permissionType, requestTag)
                        }
                    }
                    is CheckPermissionStatusEvent -> {
                        activity.sendPermissionStatus(value.type, value.requestTag)
                    }
                    DismissEvent -> {
                        activity.finish()
                        // finish only closes the activity, so exitProcess(0) then ends the whole
                        // process with status 0.
                        exitProcess(0)
                    }
                    is PresentableErrorEvent -> Unit
                    IdleEvent -> {
                        // Request the review info, then launch the review flow from ReviewFlowListener.
                        val applicationContext = activity.applicationContext
                        // Prefers the application context for the review manager and falls back to
                        // the activity itself when that is null.
                        val context: Context = applicationContext ?: activity
                        val manager = ReviewManagerFactory.create(context)
                        // A missing or unofficial Play Store fails the request with ReviewException;
                        // ReviewFlowListener still runs and receives that exception.
                        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, activity))
                    }
                    is ToggleScreenshotsEvent -> {
                        // Enabling screenshots clears FLAG_SECURE; disabling them sets it, which
                        // blocks screenshots and screen recording of this window.
                        if (value.enable) {
                            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        } else {
                            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }
                    is ShowMessageEvent -> {
                        Toast.makeText(activity, value.message, Toast.LENGTH_LONG).show()
                    }
                    is ShowAuthenticationPromptEvent -> {
                        activity.authenticateDevice(value.callback)
                    }
                    is CheckAuthenticationRequirementsEvent -> {
                        // The requirement check gets the activity and its KeyguardManager, and its
                        // result goes straight to the event's callback.
                        value.callback.invoke(
                            activity.biometricAuthenticator.value.checkRequirements(
                                activity,
                                activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                            )
                        )
                    }
                    is UiEvent.ResetEvent -> {
                        // Restarts connectivity monitoring in four steps: cancel the previous job,
                        // launch a new one, push the current state, then swap the registered
                        // network callback.
                        val monitor = activity.connectivityMonitor.value

                        // Cancelling the old job first keeps repeated resets from leaving two
                        // collectors running ConnectivityChangedJob on the same changes.
                        monitor.job?.cancel(null)

                        // debounce(500L) drops a value when another follows within 500 ms, then
                        // distinctUntilChanged skips a value equal to the last one passed on; for
                        // example, changes at 0 ms and 200 ms yield only the second, delivered at
                        // 700 ms.
                        val flow = monitor.connectivityFlow.debounce(500L).distinctUntilChanged()
                        val action = app.cache2.ConnectivityChangedJob(
                            monitor, scope
                        )
                        // launchIn returns the Job that the next reset cancels, and because it
                        // runs in the lifecycle block's scope it also stops when that scope ends.
                        monitor.job = flow.onEach(action::run).launchIn(scope)
                        // Pushes the current connection state through the monitor once the new job
                        // is running.
                        monitor.emitConnectivity(monitor.networking.isConnected())

                        // Unregisters the callback from the previous reset before registering a
                        // new one, so only one callback stays registered.
                        networkCallback?.let { monitor.connectivityManager.unregisterNetworkCallback(it) }
                        // registerDefaultNetworkCallback exists from API 24 (N); older versions
                        // instead register for a NetworkRequest built with default settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val callback = app.cache2.LegacyNetworkCallback(monitor)
                            networkCallback = callback
                            monitor.connectivityManager.registerDefaultNetworkCallback(callback)
                        } else {
                            val callback = app.cache2.CapabilitiesNetworkCallback(monitor)
                            networkCallback = callback
                            monitor.connectivityManager.registerNetworkCallback(
                                NetworkRequest.Builder().build(),
                                callback
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
