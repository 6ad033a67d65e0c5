package app.support.model

/** The support entry of the settings screen, with its help-centre link. */
data class SupportItem(val title: String, val helpCenterTitle: String, val helpCenterLink: String)
