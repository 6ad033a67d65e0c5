package formatting

/** The activity formatter under the name the activity module registers it by. */
typealias ActivityItemFormatter = app.mapping.ActivityMapper
