/*
 * Models the consent cards shown for approval, each with an id, expand and accept flags, and body
 * text. The sealed base limits the card kinds to three subclasses, so a when over them can be
 * exhaustive. Each subclass hides its primary constructor, so callers build cards only through the
 * secondary constructors, while equality and toString still cover every primary field.
 */
package consent2

import app.contract.DataConsentContract
import com.lanbetor.R

sealed class ConsentCard(
  open val id: Int,
  open val isExpanded: Boolean,
  open val isAccepted: Boolean,
  open val expandedText: String
) {
  /**
   * The title here is plain text, unlike DataConsentCard, which stores a resource id.
   */
  data class IrisDataConsentCard private constructor(
    override val id: Int,
    override val isExpanded: Boolean,
    override val isAccepted: Boolean,
    override val expandedText: String,
    val title: String
  ) : ConsentCard(id, isExpanded, isAccepted, expandedText) {
    // Public constructor takes the texts before the flags.
    constructor(
      id: Int,
      expandedText: String,
      title: String,
      isExpanded: Boolean,
      isAccepted: Boolean
    ) : this(id, isExpanded, isAccepted, expandedText, title)
  }

  /**
   * This has the same shape as the iris card, so only the type tells the two apart.
   */
  data class LegalConsentCard private constructor(
    override val id: Int,
    override val isExpanded: Boolean,
    override val isAccepted: Boolean,
    override val expandedText: String,
    val title: String
  ) : ConsentCard(id, isExpanded, isAccepted, expandedText) {
    // Public constructor takes the texts before the flags.
    constructor(
      id: Int,
      expandedText: String,
      title: String,
      isExpanded: Boolean,
      isAccepted: Boolean
    ) : this(id, isExpanded, isAccepted, expandedText, title)
  }

  /**
   * The title is an Int string resource id, not text, so it must be resolved before display;
   * dataConsentContract may be null.
   */
  data class DataConsentCard private constructor(
    override val id: Int,
    override val isExpanded: Boolean,
    override val isAccepted: Boolean,
    override val expandedText: String,
    val title: Int,
    val dataConsentContract: DataConsentContract?
  ) : ConsentCard(id, isExpanded, isAccepted, expandedText) {
    // The title is always the fixed data consent title resource.
    constructor(
      id: Int,
      isExpanded: Boolean,
      isAccepted: Boolean,
      expandedText: String,
      dataConsentContract: DataConsentContract?
    ) : this(
      id,
      isExpanded,
      isAccepted,
      expandedText,
      R.string.Orb_Verification_Data_Consent_Title,
      dataConsentContract
    )
  }
}
