/*
 * Bundles a bottom-modal options builder with a user configuration reader as two public
 * properties.
 */
package app.claim.mapper

import app.config.GetUserConfigurationValue
import app.home.actions.BottomModalOptionsBuilder

class AdditionalOptionsConfig(
    val additionalOptionsBuilder: BottomModalOptionsBuilder,
    val getUserConfigurationValue: GetUserConfigurationValue,
)
