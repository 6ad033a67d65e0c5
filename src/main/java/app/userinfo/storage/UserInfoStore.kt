package app.userinfo.storage

import app.user.model.UserInfo
import batch.DataWriter
import persistence.UserInfoDataWriter

/**
 * Implementation of [UserInfoProvider] that holds the current user information in memory.
 */
internal class UserInfoStore(
    dataWriter: UserInfoDataWriter
) : UserInfoProvider {

    /**
     * Exposes the given writer through the generic DataWriter type.
     */
    val writer: DataWriter<UserInfo> = dataWriter

    /**
     * Starts from a default UserInfo, so getUserInfo never returns null.
     */
    private var userInfo: UserInfo = UserInfo()

    override fun getUserInfo(): UserInfo {
        return userInfo
    }
}
