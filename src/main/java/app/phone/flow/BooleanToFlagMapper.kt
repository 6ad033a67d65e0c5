package app.phone.flow

class BooleanToFlagMapper(private val source: Any) : (VerificationValue) -> Any {
  /**
   * The result depends only on source's isValid; source must be UpdateVerificationCodeValidity or
   * the cast throws.
   */
  override fun invoke(verificationValue: VerificationValue): Any {
    return if ((source as UpdateVerificationCodeValidity).isValid) {
      VerificationValue.Valid
    } else {
      VerificationValue.Invalid
    }
  }
}
