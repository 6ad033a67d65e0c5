/*
 * Zero-argument singleton that returns a new CloudBackupToggled analytics event on every call,
 * with the flag true and the access-flow source.
 */
package app.accountrecovery

import analytics3.AnalyticsEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DefaultLoadingStateLambda: Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return AnalyticsEvent.CloudBackupToggled(
            true,
            AnalyticsEvent.CloudBackupToggled.CloudBackupSource.AccessFlowSource
        ) as Object
    }

}
