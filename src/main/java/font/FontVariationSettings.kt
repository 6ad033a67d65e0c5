package font

/**
 * One font-variation axis setting (e.g. "wght" 600) that a typeface is drawn with.
 */
interface FontVariationSettings {

    /** The four-letter axis tag, e.g. "wght"; one setting per axis in [UniqueFontSettings]. */
    fun axisName(): String

    /** True when the value depends on the screen density (e.g. an optical size in sp). */
    fun needsDensity(): Boolean
}
