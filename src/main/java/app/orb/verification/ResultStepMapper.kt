/*
 * Step mapper that ignores its input and always yields Result.Succeeded.
 */
package app.orb.verification

val ResultStepMapper: (OrbVerificationValue) -> OrbVerificationValue = { OrbVerificationValue.Result.Succeeded }
