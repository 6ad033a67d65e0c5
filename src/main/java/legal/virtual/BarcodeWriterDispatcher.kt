/*
 * Routes encode requests to a writer chosen by the format's ordinal, and also implements two other
 * interfaces, one building a value from two container lookups and one returning a measurement
 * library value. The companion holds stand-alone helpers: an ordinal shift, filter and reduce
 * loops over yd arrays that call an interpreter callback for each present slot, a saver factory
 * and a camera workaround builder. The class keeps no state, so all four companion instances
 * behave alike.
 */
package legal.virtual

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import app.worldid.protocol.WorldIdAppMetadata
import com.google.android.gms.internal.measurement.zzow
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Locale

class BarcodeWriterDispatcher : eh.f_2, he.t0_2, jj.d_2 {
    /**
     * Builds a fresh writer on each call and delegates with the same arguments; ordinal 11 goes to
     * ZXing's QRCodeWriter, while ordinals 9, 12, 13 and anything above 15 throw
     * IllegalArgumentException.
     */
    @Throws(WriterException::class)
    override fun f(
        contents: String?,
        format: jj.a_2,
        hints: HashMap<*, *>?,
    ): lj.b_2 {
        return format.ordinal.let {
            var writer: jj.d_2? = null
            when (it) {
                0 -> writer = a1.b_2()
                1 -> writer = pj.b_2()
                2 -> writer = pj.f_2()
                3 -> writer = pj.h_2()
                4 -> writer = pj.d_2()
                5 -> writer = he.g0_2()
                6 -> writer = pj.k_2()
                7 -> writer = pj.j_2()
                8 -> writer = pj.l_2()
                10 -> writer = d30.d_2()
                11 -> writer = QRCodeWriter()
                14 -> writer = s5.x_2()
                15 -> writer = pj.q_2()
            }
            if (writer == null)
                throw IllegalArgumentException("No encoder available for format $format")
            writer.f(contents, format, hints)
        }
    }

    /**
     * Fetches fj.c_2 and bj.d_2 from the container and passes them to fj.b_2 in that order.
     */
    override fun g(container: eh.z_2): Any {
        return fj.b_2(container.get(fj.c_2::class.java),
            container.get(bj.d_2::class.java))
    }

    override fun x(): Any {
        com.google.android.gms.measurement.internal.zzbj.zza
        return com.google.android.gms.internal.measurement.zzow.zzg()
    }

    companion object {
        val PRIMARY = BarcodeWriterDispatcher()
        val SECONDARY = BarcodeWriterDispatcher()
        val TERTIARY = BarcodeWriterDispatcher()
        val QUATERNARY = BarcodeWriterDispatcher()

        /**
         * Maps 0 through 13 to the next integer and everything else, including 14 and negatives,
         * to 0; for example 13 gives 14 and 14 wraps to 0.
         */
        fun shiftOrdinal(source: Int): Int {
            return when (source) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }

        // Returns early at the first result equal to stopOn; when matchOn is set, keeps only results equal to it.
        fun filter(
            array: yd.f_2,
            interpreter: yd.d4_2,
            callback: yd.o_2,
            stopOn: Boolean?,
            matchOn: Boolean?,
        ): yd.f_2 {
            val result = yd.f_2()
            val indexes = array.u()
            while (indexes.hasNext()) {
                val index = indexes.next() as Int
                // Slots where F returns false are skipped; the callback receives the element, the
                // index as a yd.i_2 double and the array itself.
                if (array.F(index)) {
                    val response = callback.c(
                        interpreter,
                        listOf<yd.p_2>(array.s(index), yd.i_2(index.toDouble()), array)
                    )
                    if (response.C() == stopOn) {
                        return result
                    }
                    if (matchOn != null && response.C() != matchOn) {
                        continue
                    }
                    // Stores the callback's response, not the original element, under the source
                    // index, so the result keeps the source positions.
                    result.E(index, response)
                }
            }
            return result
        }

        // Walks the array front to back when forward is true, else back to front.
        fun reduce(
            array: yd.f_2,
            interpreter: yd.d4_2,
            parameters: ArrayList<yd.p_2>,
            forward: Boolean,
        ): yd.p_2 {
            yd.b5_2.i(1, "reduce", parameters)
            yd.b5_2.j(2, "reduce", parameters)
            val callback = interpreter.b(parameters[0])
            if (callback !is yd.j_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: yd.p_2?
            if (parameters.size == 2) {
                accumulator = interpreter.b(parameters[1])
                if (accumulator is yd.h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.p() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val size = array.p()
            var current = if (forward) 0 else size - 1
            val end = if (forward) size - 1 else 0
            val step = if (forward) 1 else -1
            // Without an initial value the seed slot is consumed here and the loop begins one step
            // past it; for a reverse pass over 3 elements the seed is s(2) and the loop visits 1
            // then 0.
            if (accumulator == null) {
                accumulator = array.s(current)
                current += step
            }
            // Runs while current has not passed end in the step's direction; with an empty array
            // and an initial value the product is -1 either way, so the initial value is returned.
            while ((end - current) * step >= 0) {
                if (array.F(current)) {
                    accumulator = callback.c(
                        interpreter,
                        listOf<yd.p_2>(accumulator, array.s(current), yd.i_2(current.toDouble()), array)
                    )
                    if (accumulator is yd.h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                current += step
            }
            return accumulator
        }

        /**
         * The casts are unchecked, so a restore function with other parameter types only fails
         * when it is invoked.
         */
        @Suppress("UNCHECKED_CAST")
        fun createSaver(restore: Function1<*, *>, save: Function2<*, *, *>) =
            m1.m_2.a(restore as (Any?) -> Any?, m1.a_2(save))

        fun buildCameraWorkarounds(characteristics: s.f_2): y.w0_2 {
            val cameraFixes = ArrayList<Any>()

            // Level 2 is the LEGACY hardware level, which gets a workaround built from the
            // characteristics.
            if (characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2) {
                cameraFixes.add(u.a_2(characteristics))
            }

            characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)?.toInt()
            // The !! throws NullPointerException when the hardware level is not reported.
            val hardwareSupportLevel = characteristics.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)!!

            // Both the locale-independent lowercased device name and the hardware level must be
            // listed.
            if (u.g_2.a.contains(Build.DEVICE.lowercase(Locale.US)) && u.g_2.b.contains(hardwareSupportLevel)) {
                cameraFixes.add(u.g_2())
            }

            return y.w0_2(cameraFixes)
        }
    }
}
