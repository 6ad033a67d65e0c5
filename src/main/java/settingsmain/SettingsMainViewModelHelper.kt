package settingsmain

import com.lanbetor.common.util.Strings

/** What the main settings screen's mapper needs: the string lookup for its rows. */
class SettingsMainViewModelHelper(val resourceProvider: Strings)
