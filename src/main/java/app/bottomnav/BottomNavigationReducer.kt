package app.bottomnav

import app.state2.AppAndBottomNavUpdaters
import app.state2.BottomNavUpdaters

/**
 * The bottom navigation's part of the app state after [action], by the first commit's bottom
 * navigation reducer (in app/compose/GradientUtils, a file that stays off the build): the loaded
 * marble becomes the World ID tab's icon, the grants tab is shown or hidden and gets or loses its
 * badge. Idle only starts the loads, and any other action leaves [state] as it is (the same
 * instance).
 */
fun reduceBottomNavigation(state: BottomNavigationState, action: Any): BottomNavigationState =
    when (action) {
        is BottomNavEvent.MarbleLoaded -> BottomNavUpdaters.SET_WORLD_ID_TAB_DATA(
            state,
            state.worldIdTabData.copy(icon = TabIcon.Marble(action.bitmap)),
        ) as BottomNavigationState
        is BottomNavEvent.SetGrantsTabVisibility ->
            if (state.areGrantsEnabled == action.visible) state else state.copy(areGrantsEnabled = action.visible)
        is BottomNavEvent.SetGrantsTabBadge ->
            if (state.grantsTabData.badge == action.badge) state
            else AppAndBottomNavUpdaters.SET_GRANTS_TAB_DATA(state, state.grantsTabData.copy(badge = action.badge)) as BottomNavigationState
        else -> state
    }
