package app.haptics

interface Haptics {
    /** Plays a haptic by its feedback code (0 long press, 9 text handle move). */
    interface Actions {
        fun performHaptic(feedback: Int)
    }
}
