// Stand-in for the device-fingerprint vendor SDK behind fingerprint.FingerprintClient (its
// collector, signals and visitorid types), which no registry here serves and whose service this
// machine cannot reach; FingerprintClient stays listed. The visitor id it gives is this device's
// own composite device id (the fraud module's DEVICE_UNIQUE_ID provider), so it is stable for the
// device as the vendor's id is.
package visitorid

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import deviceid.ApiRequestFactory
import fingerprint.VisitorIdProvider

class DeviceVisitorIdProvider(private val deviceUniqueId: ApiRequestFactory) : VisitorIdProvider {
    override suspend fun getVisitorId(): Either<AppError, String> = Either.Right(deviceUniqueId.get())
}
