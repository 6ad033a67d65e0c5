package settings.service

import com.lanbetor.common.util.Strings

/** What the find-me-by screen's mapper needs: the string lookup for its options. */
class SettingsUtilService(val strings: Strings)
