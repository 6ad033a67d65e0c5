package app.di23

import analytics.settings.Session
import app.config.AppVersion2
import app.login.Analytics
import deposit2.DepositDependencies

object DepositDependenciesProvider : Function2<kh0.d_2, hh0.a_2, DepositDependencies> {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2,
    ): DepositDependencies {
        val session = `$this$single`.a(null, Session::class, null) as Session
        val appVersion2 = `$this$single`.a(null, AppVersion2::class, null) as AppVersion2
        val analytics = `$this$single`.a(null, Analytics::class, null) as Analytics
        // Positional arguments session, appVersion2 and analytics must keep the constructor's
        // order. A wrong-typed lookup above throws ClassCastException.
        return DepositDependencies(session, appVersion2, analytics)
    }
}
