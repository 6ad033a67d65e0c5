package app.support.model

/** The help-centre card of the support screen. */
data class HelpCenterItem(val title: String, val subtitle: String, val actionText: String)
