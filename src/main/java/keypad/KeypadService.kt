package keypad

/** The keypad feature's binding in Koin; Default is the only implementation. */
interface KeypadService {
    class Default : KeypadService
}
