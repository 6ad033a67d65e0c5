package auth.email

class EmailPatternCheck(
    private val request: ValidateEmail.SignInError,
    private val validator: ValidateEmail.SignInController
) {

    fun isValid(): Boolean {
        // Blank input fails before the pattern, so whitespace alone never validates.
        if (request.value.isBlank()) {
            return false
        }
        return validator.pattern.value.matcher(request.value).matches()
    }

}
