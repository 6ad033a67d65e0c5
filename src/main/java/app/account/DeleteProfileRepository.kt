package app.account

/** The delete profile screen's dependencies, as its view-model factory resolves them. */
typealias DeleteProfileRepository = app.settings.presenter.DeleteProfileScreenPresenter
