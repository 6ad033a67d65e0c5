/*
 * Builds the "find me by" settings screen from the settings state: a localized title, a
 * description and two options, Everyone and No one.
 */
package app.screens

import app.settings2.SettingsState
import app.user.model2.DiscoverBy
import com.lanbetor.R
import settings.service.SettingsUtilService
import settings.state.FindMeByElement
import settings.state.FindMeByScreenViewState

internal class FindMeByScreenMapper(
  private val receiver: SettingsUtilService
) : (SettingsState) -> FindMeByScreenViewState {
  override operator fun invoke(p1: SettingsState): FindMeByScreenViewState {
    val screenTitle = receiver.strings.getString(R.string.Settings_Find_Me_By_Title)
    // userId holds the user's findMeByPhoneState value, which decides which option is marked.
    val userId = p1.userInfo.findMeByPhoneState
    val everyoneItemTitle = receiver.strings.getString(R.string.Settings_Find_me_Everyone_item)
    // At most one option is selected. If the setting is neither Everyone nor NoOne, both items
    // stay unselected.
    val isEveryoneSelected = userId == DiscoverBy.Everyone
    val noOneItemTitle = receiver.strings.getString(R.string.Settings_Find_me_No_one_item)
    val isNoOneSelected = userId == DiscoverBy.NoOne
    // The list order fixes display order, Everyone first.
    return FindMeByScreenViewState(
      title = screenTitle,
      findMeByElements = kotlin.collections.listOf(
        FindMeByElement(
          title = everyoneItemTitle,
          discoverBy = DiscoverBy.Everyone,
          selected = isEveryoneSelected
        ),
        FindMeByElement(title = noOneItemTitle, discoverBy = DiscoverBy.NoOne, selected =
            isNoOneSelected)
      ),
      subtitle = receiver.strings.getString(R.string.Settings_Find_me_Description)
    )
  }
}
