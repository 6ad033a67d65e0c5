package app.support2

/** Places the support flow leads to. */
sealed interface SupportNavAction {
    object OpenSettings : SupportNavAction

    object OpenQuests : SupportNavAction

    object OpenIntro : SupportNavAction
}
