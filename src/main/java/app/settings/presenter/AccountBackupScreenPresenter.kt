package app.settings.presenter

import com.lanbetor.common.util.Strings

/** What the account backup settings screen's mapper needs: the string lookup for its labels. */
class AccountBackupScreenPresenter(val stringProvider: Strings)
