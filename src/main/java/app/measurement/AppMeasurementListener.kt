package app.measurement

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.backup.LoadActiveCloudBackupAccount
import app.context.AppContextHolder
import app.ui.AppMeasurementImpl
import app.ui.EventLogger
import app.ui.LogEventTask

class AppMeasurementListener(
  @JvmField val appMeasurement: Any?
) : EventLogger, LoadActiveCloudBackupAccount {

  constructor(installedApps: List<*>) : this(installedApps as Any?)

  override fun logEvent(eventName: String?, params: Bundle?) {
    // A null or empty event name is logged as an error and the event is dropped without being
    // enqueued.
    if (TextUtils.isEmpty(eventName)) {
      val diagnostics = (appMeasurement as AppMeasurementImpl).diagnostics
      if (diagnostics != null) {
        diagnostics.getLogs().errors.log("_err",
          "AppId not known when logging event")
      }
      return
    }
    (appMeasurement as AppMeasurementImpl).getTaskQueue().enqueue(LogEventTask(this, eventName, params))
  }

  override fun getContext(): Any {
    // appMeasurement must also be a LoadActiveCloudBackupAccount returning a Context, or these
    // casts throw.
    val context = (appMeasurement as LoadActiveCloudBackupAccount).getContext() as Context
    return AppContextHolder(context)
  }
}
