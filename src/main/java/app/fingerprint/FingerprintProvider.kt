package app.fingerprint

/** The device fingerprint source the landing FingerprintReducer loads on logout (with retries). */
typealias FingerprintProvider = deviceid.ApiClient
