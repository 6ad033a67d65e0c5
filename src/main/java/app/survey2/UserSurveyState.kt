/*
 * Holds a survey's URL, with EMPTY as a shared default.
 */
package app.survey2

data class UserSurveyState(
    val url: String
) {
    companion object {
        val EMPTY =
            UserSurveyState(
                url = ""
            )
    }
}
