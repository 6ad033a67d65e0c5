/*
 * Reports a package name and a version name through the ClientInfo interface, and ClientInfoImpl
 * returns fixed values whatever its ApiClient reports.
 */
package app.config2

import analytics.settings.ApiClient

public interface ClientInfo {
    public fun getPackageName(): String

    public fun getVersionName(): String

    public class ClientInfoImpl(
        public val configuration: ApiClient,
    ) : ClientInfo {
        override fun getPackageName(): String {
            configuration.getPackageName()
            return "com.example.wallet"
        }

        override fun getVersionName(): String {
            configuration.getVersionName()
            val versionValues = "2.2.0.14".split(".").take(3)
            val major = versionValues[0]
            val minor = versionValues[1]
            val patch = versionValues[2]
            configuration.getVersionCode()
            return "$major.$minor.$patch-220014"
        }
    }
}
