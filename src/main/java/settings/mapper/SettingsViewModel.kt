package settings.mapper

import com.lanbetor.common.util.Strings

/** What the settings screens' mappers share: the string lookup for their rows. */
class SettingsViewModel(val stringProvider: Strings)
