package app.external

/** Opens another app by its package name, or its store page when it is not installed. */
interface SignatureFetcher {
    /** False when nothing on the device can open it. */
    fun openExternalApp(packageName: String, destinationDescription: String): Boolean
}
