package app.settings.presenter

import com.lanbetor.common.util.Strings

/** What the delete profile screen's mapper needs: the string lookup for its sections. */
class DeleteProfileScreenPresenter(val stringProvider: Strings)
