package r0

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.foundation.gestures.Orientation

/**
 * Measure-result members such as alignmentLines, width, placeChildren() and height forward to h;
 * visible items, a() and f() come from the constructor.
 */
class e0_2(
    @JvmField val a: s0_2,
    @JvmField val b: Int,
    @JvmField val c: Boolean,
    @JvmField val d: Float,
    measureResult: MeasureResult,
    visibleItemsInfo: List<l_2>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    orientation: Orientation,
) : b0_2, MeasureResult {

    @JvmField
    val e: List<l_2> = visibleItemsInfo

    @JvmField
    val h: MeasureResult = measureResult

    override fun a(): Int {
        return g
    }

    override val alignmentLines: Map<AlignmentLine, Int> get() {
        return h.alignmentLines
    }

    override fun c(): List<l_2> = e

    override val width: Int get() {
        return h.width
    }

    override fun placeChildren() {
        h.placeChildren()
    }

    override fun f(): Int = f

    override val height: Int
        get() = h.height
}
