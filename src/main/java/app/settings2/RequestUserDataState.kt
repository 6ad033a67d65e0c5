package app.settings2

/** The form that asks for a copy of the user's data, sent to [email]. */
data class RequestUserDataState(val email: String, val emailError: Boolean, val canSubmit: Boolean) {
    companion object {
        val DEFAULT = RequestUserDataState(email = "", emailError = false, canSubmit = false)
    }
}
