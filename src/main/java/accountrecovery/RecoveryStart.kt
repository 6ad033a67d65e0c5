package accountrecovery

/** Sign-up ended without the optional profile step completed: start over from account recovery. */
object RecoveryStart : ActionBase()
