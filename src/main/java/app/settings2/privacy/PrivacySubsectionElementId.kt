package app.settings2.privacy

import settings.state.PrivacySubsectionId

/**
 * The privacy settings rows under the names the privacy reducer (app/cloudbackup2/CloudBackupReducer)
 * compares a clicked row with. The two toggles follow from what the reducer does with them: the
 * one that flips "required to open" and the one that asks for authentication first.
 */
object PrivacySubsectionElementId {
    /** Flips whether authentication is required to open the app. */
    val ContactFriendsToggle = PrivacySubsectionId.REQUIRE_TO_OPEN

    /** Turns authentication on or off; asks for it first unless it is inactive. */
    val ProfilePictureToggle = PrivacySubsectionId.ENABLE_AUTHENTICATION

    /** Rows that open their own link. */
    val ContactFriendsInfo = PrivacySubsectionId.ABOUT_LANBETOR
    val ProfilePictureInfo = PrivacySubsectionId.GENERAL_REQUESTS

    val DeleteAccount = PrivacySubsectionId.DELETE_DATA
    val DeleteProfilePicture = PrivacySubsectionId.REQUEST_COPY
    val CloseButton = PrivacySubsectionId.FIND_ME_BY_PHONE
}
