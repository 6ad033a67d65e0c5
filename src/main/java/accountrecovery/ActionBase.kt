package accountrecovery

/** The common parent of the account access actions (welcome, recovery) the reducers match on. */
abstract class ActionBase
