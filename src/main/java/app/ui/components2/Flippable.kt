package app.ui.components2

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Controla estados de virada (frente/verso) para cards flipáveis.
 */
class Flippable {

    /**
     * With one slot of extra buffer, tryEmit can still drop an event when the slot is full.
     * flipState changes anyway.
     */
    private val flipEvents = MutableSharedFlow<SettingsSectionElementId>(extraBufferCapacity = 1)
    val flipFlow = flipEvents.asSharedFlow()

    var flipState: SettingsSectionElementId = SettingsSectionElementId.FRONT
    var flipEnabled: Boolean = true

    /** Alterna de frente para verso (ou vice-versa) e emite evento de virada, se [flipEnabled]. */
    fun flip() {
        val back = SettingsSectionElementId.BACK
        val front = SettingsSectionElementId.FRONT
        if (flipState == front) {
            // When flipEnabled is false, flip() changes nothing and emits nothing. Setting
            // flipState directly emits nothing either.
            if (flipEnabled) {
                flipState = back
                flipEvents.tryEmit(back)
            }
        } else {
            if (flipEnabled) {
                flipState = front
                flipEvents.tryEmit(front)
            }
        }
    }
}
