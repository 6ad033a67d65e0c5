package settings.mapper

import com.lanbetor.common.util.Strings

/** What the settings setup screen's mapper needs: the string lookup for the setup steps. */
class SettingsSetupMapper(val stringProvider: Strings)
