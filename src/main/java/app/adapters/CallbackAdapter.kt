/*
 * Lets one stored target serve three callback roles: an activity result that settles a pending
 * auth outcome, an OkHttp listener factory, and a database step that clears dropped-event logs.
 * Each role casts target to its own type, so a call only works for the role matching the target
 * supplied.
 */
package app.adapters

import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.auth.AuthState
import app.bridge.KoinViewModelBridge
import com.lanbetor.app.main.MainActivity
import okhttp3.Call
import okhttp3.EventListener

// One adapter type serving several callbacks; each callback casts the target it expects.
class CallbackAdapter(
  val target: Any
) : AirdropsModuleFactory.MigrationHandler<Any?, Any?>, ActivityResultCallback<ActivityResult>, EventListener.Factory {

  override fun onActivityResult(result: ActivityResult) {
    val activity = target as MainActivity
    // -1 is Activity.RESULT_OK
    if (result.resultCode == -1) {
      activity.authResult.complete(AuthState.Success)
    } else {
      activity.authResult.complete(AuthState.Error)
    }
    // Completion must come before this reassignment, or the result would go to the new object
    // while the old one stayed pending.
    activity.authResult = KoinViewModelBridge.create()
  }

  override fun create(call: Call): EventListener {
    // EventListener.asFactory(): every call gets this same listener.
    return { listener: EventListener, _: Call -> listener }(
      target as EventListener,
      call
    )
  }

  override fun apply(value: Any?): Any? {
    val store = target as AirdropsModuleFactory
    val db = value as SQLiteDatabase
    // Every row is deleted, then the upload time is set from the factory's clock, as two
    // statements in sequence.
    db.compileStatement("DELETE FROM log_event_dropped").execute()
    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.currentTimeMillis()).execute()
    return null
  }
}
