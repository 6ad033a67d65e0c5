package app.permissions2

import android.content.Context
import app.events2.Dispatcher
import app.events2.UiEvent
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect
import effects.Effects
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Store middleware that hands permission requests to the activity. Each [PermissionAction] request
 * becomes the matching [UiEvent] on the transient event dispatcher; the activity asks or checks and
 * answers with a [PermissionAction.PermissionRequestResult] carrying the same tag, which the
 * feature reducers handle. Every other action passes through with NoEffect. The activity does the
 * asking and checking, so [context] is not read here.
 */
class PermissionReducer(
    backgroundDispatcher: CoroutineDispatcher,
    context: Context,
    private val eventDispatcher: Dispatcher,
) : AsyncMiddleware<Any>(backgroundDispatcher) {

    override fun process(action: Any): StoreEffect {
        val event = when (action) {
            is PermissionAction.RequestPermission -> UiEvent.RequestPermission(action.permission, action.source)
            is PermissionAction.CheckPermissions -> UiEvent.CheckPermissions(action.requestTag)
            is PermissionAction.CheckPermissionStatus -> UiEvent.CheckPermissionStatus(action.type, action.requestTag)
            else -> return StoreEffect.NoEffect
        }
        return Effects.launch { eventDispatcher.handle(event) }
    }
}
