/*
 * Holds a vertex list supplied by subclasses and draws it with OpenGL ES 2.0 client-side attribute
 * arrays. Position, color and UV data are packed into direct float buffers on first use.
 * loadLocations must run with the linked program before draw binds those buffers to the shader
 * attributes and calls glDrawArrays over every vertex.
 */
package app.graphics.orbit

import android.opengl.GLES20
import app.country3.Float2
import app.country3.Float3
import app.country3.Float4
import com.lanbetor.common.util.LazyValue
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

abstract class DotRenderer(val uvEnabled: Boolean = true) {
    abstract fun getPoints(): List<Vertex>

    /**
     * Lazy so that getPoints is not called during superclass construction, when subclass fields
     * such as GlobeDotRenderer.points are not yet assigned; three floats per vertex.
     */
    private val positionBuffer: FloatBuffer by lazy {
        toFloatBuffer(getPoints().map { floatArrayOf(it.position.x, it.position.y, it.position.z) })
    }

    private val uvBuffer: FloatBuffer by lazy {
        toFloatBuffer(getPoints().map { floatArrayOf(it.uv.x, it.uv.y) })
    }

    /**
     * Four floats per vertex, in the color's x, y, z, w order.
     */
    val colors: FloatBuffer by lazy {
        toFloatBuffer(getPoints().map { floatArrayOf(it.color.x, it.color.y, it.color.z, it.color.w) })
    }

    private var positionLocation: Int = 0
    private var colorLocation: Int = 0
    private var texCoordLocation: Int = 0
    private var drawMode: Int = GLES20.GL_TRIANGLES

    /**
     * Looks up attribute indices by their shader names; until this is called, all three stay 0.
     */
    fun loadLocations(program: Int) {
        positionLocation = GLES20.glGetAttribLocation(program, "a_Position")
        colorLocation = GLES20.glGetAttribLocation(program, "a_Color")
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoordinate")
    }

    fun draw() {
        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound before it is bound.
        positionBuffer.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, positionBuffer)
        GLES20.glEnableVertexAttribArray(positionLocation)

        colors.position(0)
        GLES20.glVertexAttribPointer(colorLocation, 4, GLES20.GL_FLOAT, false, 0, colors)
        GLES20.glEnableVertexAttribArray(colorLocation)

        // Without UV coordinates the position buffer is bound as texture coordinates
        val buffer2 = if (uvEnabled) uvBuffer else positionBuffer
        buffer2.position(0)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, buffer2)
        GLES20.glEnableVertexAttribArray(texCoordLocation)

        // The vertex count comes from getPoints on every call and has to match the buffers that
        // were built on first use.
        GLES20.glDrawArrays(drawMode, 0, getPoints().size)
    }

    data class Vertex(val position: Float3, var color: Float4, val uv: Float2)

    companion object {
        /**
         * Copies the arrays in order into a direct, native-order buffer of 4 bytes per float, as
         * client-side GL arrays need, then rewinds it. Example: two 3-float arrays give 6 floats,
         * or 24 bytes.
         */
        fun toFloatBuffer(values: List<FloatArray>): FloatBuffer {
            val count = values.sumOf { it.size }
            val buffer =
                ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
            for (v in values) {
                buffer.put(v)
            }
            buffer.position(0)
            return buffer
        }
    }
}
