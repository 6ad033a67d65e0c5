/*
 * Re-exports app.state2's getter and setter types under the appstate package. Each alias is the
 * very same type as its target, so values move between the two names with no conversion.
 */
package appstate

/* The AppState slice accessors of app.state2, as some factories import them. */

typealias WithdrawStateGetter = app.state2.WithdrawStateGetter
typealias WithdrawStateSetter = app.state2.WithdrawStateSetter
typealias OrbVerificationStateGetter = app.state2.OrbVerificationStateGetter
typealias OrbVerificationStateSetter = app.state2.OrbVerificationStateSetter
typealias ActivityListStateGetter = app.state2.ActivityListStateGetter
typealias ActivityListStateSetter = app.state2.ActivityListStateSetter
typealias MigrationStateGetter = app.state2.MigrationStateGetter
typealias MigrationStateSetter = app.state2.MigrationStateSetter
typealias GrantStateGetters = app.state2.GrantStateGetters
typealias GrantStateSetters = app.state2.GrantStateSetters
/**
 * A second name for ActivityListStateGetter, and below for its setter: both pairs name the same
 * types, so either may be used.
 */
typealias ActivitiesStateGetter = app.state2.ActivityListStateGetter
typealias ActivitiesStateSetter = app.state2.ActivityListStateSetter
