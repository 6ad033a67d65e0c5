/*
 * Holds an immutable snapshot of the orb verification screen, which the reducer replaces with a
 * copy on each action; INITIAL supplies the first snapshot.
 */
package app.orb.verification

import android.graphics.Bitmap
import app.contract.DataConsentContract
import permission.PermissionResult
import app.verification4.VerificationSession

/**
 * The nullable fields start as null and are filled only by the reducer branches that copy them in
 * from screen events.
 */
data class OrbVerificationState(
  val currentStep: OrbVerificationValue,
  val verificationQrCode: Bitmap?,
  val verificationSession: VerificationSession?,
  val dataConsentContract: DataConsentContract?,
  val operatorsMapUrl: String?,
  val userVerified: Boolean,
  val optionalDataCustodyVisible: Boolean,
  val skipClaimAvailable: Boolean,
  val initialFlow: InitialFlow,
  val isWldClaimingEnabled: Boolean,
  val isOrbVerificationDisabled: Boolean,
  val isClaimingInProgress: Boolean,
  val privacyRequirements: List<PrivacyRequirement>,
  val dataCustody: DataCustody,
  val geoLocationPermission: PermissionResult?,
  val isStartSkipped: Boolean
) {
  companion object {
    /**
     * The state starts at the Start step with no QR code, session, contract, map URL or
     * permission, every flag false, custody NotSelected and an empty requirement list until the
     * screen loads.
     */
    val INITIAL = OrbVerificationState(
      currentStep = OrbVerificationValue.Start,
      verificationQrCode = null,
      verificationSession = null,
      dataConsentContract = null,
      operatorsMapUrl = null,
      userVerified = false,
      optionalDataCustodyVisible = false,
      skipClaimAvailable = false,
      isWldClaimingEnabled = false,
      isClaimingInProgress = false,
      isOrbVerificationDisabled = false,
      initialFlow = InitialFlow.Idle,
      privacyRequirements = emptyList(),
      dataCustody = DataCustody.NotSelected,
      geoLocationPermission = null,
      isStartSkipped = false
    )
  }
}
