/*
 * Forwards events to the object held in appMeasurement. A named event is wrapped with its Bundle
 * in a zzod task and enqueued on that object's task queue. getContext wraps the held object's
 * Context in AppContextHolder. Each method casts appMeasurement and throws ClassCastException if
 * it lacks the needed type.
 */
package app.measurement

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.backup.LoadActiveCloudBackupAccount
import app.context.AppContextHolder
import com.google.android.gms.measurement.internal.zznv
import com.google.android.gms.measurement.internal.zzod
import com.google.android.gms.measurement.internal.zzoo

class AppMeasurementListener(
  @JvmField val appMeasurement: Any?
) : zzoo, LoadActiveCloudBackupAccount {

  constructor(installedApps: List<*>) : this(installedApps as Any?)

  override fun logEvent(eventName: String?, params: Bundle?) {
    // TextUtils.isEmpty is true for both null and "", so either one logs "_err" when diagnostics
    // exist and enqueues nothing.
    if (TextUtils.isEmpty(eventName)) {
      val diagnostics = (appMeasurement as zznv).diagnostics
      if (diagnostics != null) {
        diagnostics.getLogs().errors.log("_err",
          "AppId not known when logging event")
      }
      return
    }
    (appMeasurement as zznv).getTaskQueue().enqueue(zzod(this, eventName, params))
  }

  override fun getContext(): Any {
    val context = (appMeasurement as LoadActiveCloudBackupAccount).getContext() as Context
    return AppContextHolder(context)
  }
}
