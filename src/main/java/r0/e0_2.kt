package r0

import i2.a_2
import i2.f0_2
import o0.l0_2

/**
 * Measure-result members such as b(), d(), e() and height forward to h; visible items, a() and f()
 * come from the constructor.
 */
class e0_2(
    @JvmField val a: s0_2,
    @JvmField val b: Int,
    @JvmField val c: Boolean,
    @JvmField val d: Float,
    measureResult: f0_2,
    visibleItemsInfo: List<l_2>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    orientation: l0_2,
) : b0_2, f0_2 {

    @JvmField
    val e: List<l_2> = visibleItemsInfo

    @JvmField
    val h: f0_2 = measureResult

    override fun a(): Int {
        return g
    }

    override fun b(): Map<a_2, Int> {
        return h.b()
    }

    override fun c(): List<l_2> = e

    override fun d(): Int {
        return h.d()
    }

    override fun e() {
        h.e()
    }

    override fun f(): Int = f

    override val height: Int
        get() = h.height
}
