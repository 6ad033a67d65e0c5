/*
 * Builds the support settings item: its two labels come from string resources, and the help center
 * link is taken unchanged from the help center sub-state.
 */
package app.support.mapper

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.support2.SupportState
import app.support.model.SupportItem

class SupportItemMapper(
    private val getString: Strings
) {
    fun toSupportItem(state: SupportState): SupportItem {
        return SupportItem(
            title = getString.getString(R.string.Settings_Support_Item),
            helpCenterTitle = getString.getString(R.string.Settings_Support_Help_Center_Link),
            helpCenterLink = state.helpCenterState.link
        )
    }
}
