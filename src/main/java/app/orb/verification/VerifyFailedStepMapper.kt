/*
 * Step mapper that ignores its input and always yields Failed(VerifyWithZkpFailed).
 */
package app.orb.verification

val VerifyFailedStepMapper: (OrbVerificationValue) -> OrbVerificationValue =
  { OrbVerificationValue.Result.Failed(OrbVerificationValue.FailureReason.VerifyWithZkpFailed) }
