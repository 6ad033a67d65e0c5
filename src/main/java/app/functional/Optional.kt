package app.functional

/** A value that may be absent: [Some] holds it, [None] stands for its absence. */
sealed class Optional<out T>

object None : Optional<Nothing>() {
    override fun toString(): String = "Option.None"
}
