/*
 * Reads the profile count, managed-profile status and system-user status from the user manager,
 * and returns all three as null if any read throws.
 */
package app.welvelix

import android.os.Build
import app.welvelix.users.UserManagerInfoProvider
import app.welvelix.users.UserProfileInfo

class UserProfileInfoLoader(
    private val collector: WelveLixSource,
) : () -> (UserProfileInfo) {

    override fun invoke(): UserProfileInfo {
        val userManagerInfoProvider: UserManagerInfoProvider = collector.userManagerInfoProvider

        return try {
            val userManager = userManagerInfoProvider.userManager
            val profileCount: Int = userManager.getUserProfiles().size
            // isManagedProfile exists only from API level 30 (R), so on older releases this value
            // is null even when the other reads succeed.
            val isManagedProfile: Boolean? = if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.R
            ) userManager.isManagedProfile() else null

            val isSystemUser: Boolean? = userManager.isSystemUser()

            UserProfileInfo(
                profilesCount = profileCount,
                isManagedUser = isManagedProfile,
                isMainUser = isSystemUser,
            )
        } catch (throwable: Throwable) {
            // Null here means the value could not be read, which is different from a false answer.
            UserProfileInfo(
                profilesCount = null,
                isManagedUser = null,
                isMainUser = null,
            )
        }
    }
}
