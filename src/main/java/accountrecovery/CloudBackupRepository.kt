package accountrecovery

/**
 * What the access flow dispatches when the profile update flow it started ends on a target other
 * than the default one (the user changed a profile detail such as the phone number): the account
 * recovery steps then go on with the cloud backup, where Default makes them idle again.
 */
object CloudBackupRepository
