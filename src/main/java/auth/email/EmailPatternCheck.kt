/*
 * Checks a request's email value against the validator's pattern, requiring a full match; blank
 * values fail first.
 */
package auth.email

class EmailPatternCheck(
    private val request: ValidateEmailUseCase.Params,
    private val validator: ValidateEmailUseCase.ValidateEmailImpl
) {

    fun isValid(): Boolean {
        if (request.value.isBlank()) {
            return false
        }
        return validator.pattern.value.matcher(request.value).matches()
    }

}
