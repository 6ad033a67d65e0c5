package app.account

/** The account backup screen's dependencies, as its view-model factory resolves them. */
typealias AccountBackupRepository = app.settings.presenter.AccountBackupScreenPresenter
