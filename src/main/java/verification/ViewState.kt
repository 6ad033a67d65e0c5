/*
 * Models the verification screens as one sealed ViewState, so a when expression over it must
 * handle each variant: a Verifying title, Idle, a finished VerificationResult, a not-ready state,
 * in-app verification keyed by string resources, an Error, and an external app's request.
 * VerificationResult, Error and ExternalAppVerification are plain classes. Their hand-written
 * equals, hashCode and toString also cover body properties, which a data class's generated members
 * would leave out. Initial, the starting state, is the empty Verifying.
 */
package verification

import analytics3.Screen
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanbetor.R
import com.lanbetor.domain.model.common.Epoch
import app.drawer.state.ErrorStateMapper
import app.drawer.state.VerifiedStateMapper
import app.ui.components2.IconColors

sealed class ViewState {

  /**
   * Carries only a title; its Empty instance, with a blank title, also serves as
   * ViewState.Initial.
   */
  data class Verifying(val title: String) : ViewState() {

    companion object {
      val Empty = Verifying(
        title = ""
      )
    }
  }

  object Idle : ViewState()

  /**
   * Built either directly or through the companion invoke, which takes the drawer's
   * VerifiedStateMapper vocabulary. As a plain class it has no copy(), so changing a value means
   * building a new instance.
   */
  class VerificationResult(
    @DrawableRes val iconRes: Int,
    val iconThemeColors: IconColors,
    val title: String,
    val primaryButtonTitle: String?,
    val primaryButtonEnabled: Boolean,
    val screenAnalytics: Screen,
    val autoCloseModal: Boolean,
    val resultType: VerifiedStateMapper.VerificationResult
  ) : ViewState() {

    /**
     * Every instance gets the same Back event. It is not a constructor parameter, so neither the
     * constructor nor the companion invoke can set it.
     */
    val primaryButtonAction = VerificationEvent.Back

    companion object {
      /**
       * The result as the drawer's VerifiedStateMapper describes it: the secondary (cancel) button
       * of an already verified user is the enabled primary button here, and a verified user's
       * result closes the modal by itself.
       */
      operator fun invoke(
        @DrawableRes icon: Int,
        iconColors: IconColors,
        title: String,
        primaryButtonTitle: String?,
        isSecondaryButtonVisible: Boolean,
        screen: Screen,
        isVerified: Boolean,
        verificationResult: VerifiedStateMapper.VerificationResult,
      ): VerificationResult = VerificationResult(
        iconRes = icon,
        iconThemeColors = iconColors,
        title = title,
        primaryButtonTitle = primaryButtonTitle,
        primaryButtonEnabled = isSecondaryButtonVisible,
        screenAnalytics = screen,
        autoCloseModal = isVerified,
        resultType = verificationResult,
      )
    }

    /**
     * Checks each constructor property plus primaryButtonAction and returns false at the first
     * mismatch; hashCode below uses the same set, so equal results hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is VerificationResult) return false

      if (iconRes != other.iconRes) return false
      if (iconThemeColors != other.iconThemeColors) return false
      if (title != other.title) return false
      if (primaryButtonTitle != other.primaryButtonTitle) return false
      if (primaryButtonAction != other.primaryButtonAction) return false
      if (primaryButtonEnabled != other.primaryButtonEnabled) return false
      if (screenAnalytics != other.screenAnalytics) return false
      if (autoCloseModal != other.autoCloseModal) return false
      if (resultType != other.resultType) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds each field in with the usual 31 multiplier, with booleans counting as 1 or 0. For
      // example, iconRes 7 followed by a colors hash of 3 gives 31*7+3 = 220. Int arithmetic wraps
      // on overflow rather than failing.
      var result = iconRes
      result = 31 * result + iconThemeColors.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (primaryButtonTitle?.hashCode() ?: 0)
      result = 31 * result + (primaryButtonAction?.hashCode() ?: 0)
      result = 31 * result + (if (primaryButtonEnabled) 1 else 0)
      result = 31 * result + screenAnalytics.hashCode()
      result = 31 * result + (if (autoCloseModal) 1 else 0)
      result = 31 * result + resultType.hashCode()
      return result
    }

    override fun toString(): String {
      return "VerificationResult(iconRes=$iconRes, iconThemeColors=$iconThemeColors, title=$title, " +
        "primaryButtonTitle=$primaryButtonTitle, primaryButtonAction=$primaryButtonAction, " +
        "primaryButtonEnabled=$primaryButtonEnabled, screenAnalytics=$screenAnalytics, " +
        "autoCloseModal=$autoCloseModal, resultType=$resultType)"
    }
  }

  /**
   * As a data class, two instances are equal when both Epoch values are equal.
   */
  data class WorldIdNotReadyUntil(
    val readyInSeconds: Epoch,
    val totalTime: Epoch
  ) : ViewState()

  /**
   * title, description and button are string resource ids, not text, so the UI has to resolve
   * them; verificationState picks one of the five phases below.
   */
  data class InAppVerification(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val button: Int,
    val verificationState: VerificationState
  ) : ViewState() {

    enum class VerificationState {
      Ready,
      Verifying,
      Error,
      Verified,
      TryAgain
    }

    /**
     * Though empty, it lets code declare companion extensions that are called as
     * InAppVerification.name.
     */
    companion object {}
  }

  class Error(
    val errorType: ErrorStateMapper.ErrorType,
    val title: String,
    val description: String?,
    val primaryButtonTitle: String?,
    val primaryButtonAction: VerificationEvent?,
    val screenAnalytics: Screen
  ) : ViewState() {

    /**
     * Handles errors without a description by forwarding null for it; the other five arguments
     * keep their order.
     */
    constructor(
      errorType: ErrorStateMapper.ErrorType,
      title: String,
      primaryButtonTitle: String?,
      primaryButtonAction: VerificationEvent?,
      screenAnalytics: Screen
    ) : this(errorType, title, null, primaryButtonTitle, primaryButtonAction, screenAnalytics)

    /**
     * Every Error gets the same close icon. It takes part in equals and hashCode but can never
     * make two errors differ.
     */
    @DrawableRes
    val iconRes: Int = R.drawable.ic_close_outline

    /**
     * Compares errorType first, then the icon, the texts, the optional action and the analytics
     * screen. Kotlin's != is null-aware, so a null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false

      if (errorType != other.errorType) return false
      if (iconRes != other.iconRes) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (primaryButtonTitle != other.primaryButtonTitle) return false
      if (primaryButtonAction != other.primaryButtonAction) return false
      if (screenAnalytics != other.screenAnalytics) return false

      return true
    }

    override fun hashCode(): Int {
      var result = errorType.hashCode()
      result = 31 * result + iconRes
      result = 31 * result + title.hashCode()
      // A null description adds 0, the same as a present description whose hash is 0; equals still
      // tells the two apart.
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (primaryButtonTitle?.hashCode() ?: 0)
      result = 31 * result + (primaryButtonAction?.hashCode() ?: 0)
      result = 31 * result + screenAnalytics.hashCode()
      return result
    }

    override fun toString(): String {
      return "Error(errorType=$errorType, iconRes=$iconRes, title=$title, description=$description, " +
        "primaryButtonTitle=$primaryButtonTitle, primaryButtonAction=$primaryButtonAction, " +
        "screenAnalytics=$screenAnalytics)"
    }
  }

  /**
   * verifyButtonAction is typed Any, so whether two instances are equal depends on that object's
   * own equals.
   */
  class ExternalAppVerification(
    val logo: AppLogo?,
    val name: String,
    val description: String,
    val isAppVerified: Boolean,
    val canVerifyWithCredential: Boolean,
    val credentialRequirementText: String,
    val verifyButtonTitle: String,
    val verifyButtonAction: Any,
    val isLoading: Boolean
  ) : ViewState() {

    /**
     * Fixed for every instance; it is included in equals and hashCode but never makes two
     * instances differ.
     */
    val screenAnalytics: Screen = Screen.WorldIdConfirmVerification

    companion object {
      /**
       * Placeholder used before an app is known: no logo, blank texts, Unit as the action and
       * isLoading true. It therefore never equals a loaded instance whose isLoading is false.
       */
      val Empty = ExternalAppVerification(
        logo = null,
        name = "",
        description = "",
        isAppVerified = false,
        canVerifyWithCredential = false,
        credentialRequirementText = "",
        verifyButtonTitle = "",
        verifyButtonAction = Unit,
        isLoading = true
      )
    }

    /**
     * Three logo forms: a URL, initials, or a label that defaults to "?" when no other text is
     * given.
     */
    sealed interface AppLogo {

      data class Verified(val url: String) : AppLogo
      data class Unverified(val initials: String) : AppLogo
      data class Unknown(val label: String = "?") : AppLogo
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExternalAppVerification) return false

      if (logo != other.logo) return false
      if (name != other.name) return false
      if (description != other.description) return false
      if (isAppVerified != other.isAppVerified) return false
      if (canVerifyWithCredential != other.canVerifyWithCredential) return false
      if (credentialRequirementText != other.credentialRequirementText) return false
      if (verifyButtonTitle != other.verifyButtonTitle) return false
      if (verifyButtonAction != other.verifyButtonAction) return false
      if (screenAnalytics != other.screenAnalytics) return false
      if (isLoading != other.isLoading) return false

      return true
    }

    override fun hashCode(): Int {
      // A null logo contributes 0; each later field is folded in with the 31 multiplier, as in the
      // other variants.
      var result = logo?.hashCode() ?: 0
      result = 31 * result + name.hashCode()
      result = 31 * result + description.hashCode()
      result = 31 * result + (if (isAppVerified) 1 else 0)
      result = 31 * result + (if (canVerifyWithCredential) 1 else 0)
      result = 31 * result + credentialRequirementText.hashCode()
      result = 31 * result + verifyButtonTitle.hashCode()
      result = 31 * result + verifyButtonAction.hashCode()
      result = 31 * result + screenAnalytics.hashCode()
      result = 31 * result + (if (isLoading) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "ExternalAppVerification(logo=$logo, name=$name, description=$description, " +
        "isAppVerified=$isAppVerified, canVerifyWithCredential=$canVerifyWithCredential, " +
        "credentialRequirementText=$credentialRequirementText, verifyButtonTitle=$verifyButtonTitle, " +
        "verifyButtonAction=$verifyButtonAction, screenAnalytics=$screenAnalytics, isLoading=$isLoading)"
    }
  }

  companion object {

    /**
     * Used by VerificationWorldIdState.Default. It is the same object as Verifying.Empty, so an
     * identity check against either one matches.
     */
    val Initial = Verifying.Empty
  }
}
