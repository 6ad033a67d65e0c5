/*
 * Draws a textured mesh and a blended second mesh with OpenGL ES 2.0 through the
 * GLSurfaceView.Renderer callbacks. onSurfaceCreated compiles and links one shader program from
 * two raw resources, loads the globe bitmap as a texture and looks up uniform locations, and only
 * after all of that succeeds sets renderState to running. onSurfaceChanged sets an enlarged,
 * centred viewport and the projection. Each onDrawFrame advances an angle, moves the light and a
 * second camera around a circle, then draws texturedProgram and atmosphereProgram, each right
 * after updateViewMatrix uploads its matrices. Any setup exception sets the error state, and
 * frames draw nothing until a later onSurfaceCreated succeeds.
 */
package app.globe

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import app.country3.Float4
import app.graphics.orbit.GlobeDotRenderer
import app.graphics.orbit.SequenceSphere
import app.graphics.orbit.SphereMesh
import app.logging2.Logger2
import com.lanbetor.R
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.cos
import kotlin.math.sin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GlobeRenderer(private val context: Context) :
  GLSurfaceView.Renderer, KoinComponent {
  /**
   * Gates onDrawFrame: only RENDER_STATE_RUNNING draws, so frames arriving before or after a
   * failed setup are skipped.
   */
  private var renderState = RENDER_STATE_INITIALIZING

  /**
   * The program id and the uniform handles below stay zero until onSurfaceCreated fills them.
   */
  private var program = 0
  private var mvpMatrixLocation = 0
  private var mvMatrixLocation = 0
  private var textureLocation = 0
  private var textureId = 0
  private var useTextureLocation = 0
  private var lightPosLocation = 0
  private var eyePosLocation = 0

  private val logger by inject<Logger2>()

  private val clearColor = Float4(1f, 1f, 1f, 1f)

  /**
   * Viewport multiplier used in onSurfaceChanged, making the drawn area 1.8 times the surface in
   * each direction.
   */
  private val scale = 1.8F
  private val baseSpin = -0.3f
  /**
   * Extra spin added to baseSpin each frame and then decayed, so any value set here fades back to
   * the base rotation.
   */
  internal var spinVelocity = 0f
  /**
   * Applied once per frame, for example a velocity of 1 drops to about 0.43 after ten frames (0.92
   * to the tenth power).
   */
  private val spinDamping = 0.92f

  // Matrices for rendering
  private val modelMatrix = FloatArray(16)
  private val viewMatrix = FloatArray(16)
  private val projectionMatrix = FloatArray(16)
  private val modelViewMatrix = FloatArray(16)
  private val mvpMatrix = FloatArray(16)

  // Fixed origin in model space
  private val origin = floatArrayOf(0f, 0f, 0f, 1f)

  // Light position
  private val lightPos = FloatArray(4)
  private val lightPosEye = FloatArray(4)

  // Temporary matrix used to translate the light
  private val translation = FloatArray(16)

  // Rotation angle
  private var angle = 30f

  private val globeProgram by inject<SphereMesh>()
  internal val atmosphereProgram by inject<GlobeDotRenderer>()
  private val texturedProgram by inject<SequenceSphere>()

  /**
   * Runs once per frame on the GL thread and relies on the program bound in onSurfaceCreated,
   * since it never calls glUseProgram itself.
   */
  override fun onDrawFrame(gl: GL10?) {
    if (renderState != RENDER_STATE_RUNNING) return

    val currentTime = System.currentTimeMillis()

    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

    // With no extra spin the angle falls by 0.03 per frame, so the orbit runs in the negative
    // direction.
    angle += (baseSpin + spinVelocity) * .1f
    spinVelocity *= spinDamping

    // The orbit is a circle of radius 2.13 in the x-z plane around the origin, with the orbit
    // angle 0.05 times angle.
    val sinAngle = sin(.05f * angle)
    val x = sinAngle * 2.13f
    val z = cos(.05f * angle) * 2.13f

    // Speed up while passing through this part of the orbit
    if (sinAngle > -1.0f && sinAngle < -0.9f) {
      // In that band an extra 0.2 step is added to the usual 0.1, so the orbit moves three times
      // as fast there.
      angle += (baseSpin + spinVelocity) * .2f
    }

    Matrix.setIdentityM(translation, 0)
    // The light sits 0.4 along x from the orbit point and 1.0 up.
    Matrix.translateM(translation, 0, x + 0.4f, 1.0f, z)

    // Transform the light in model space to eye space
    Matrix.multiplyMV(lightPos, 0, translation, 0, origin, 0)
    // Uses viewMatrix as left by the previous frame's last updateViewMatrix call, that is the
    // orbiting camera, because this frame's matrices are set only further down.
    Matrix.multiplyMV(lightPosEye, 0, viewMatrix, 0, lightPos, 0)

    // Send the light position
    GLES20.glUniform3f(lightPosLocation, lightPosEye[0], lightPosEye[1], lightPosEye[2])

    // globe ---

    // Bind texture
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    // The globe texture goes on unit 0, and the sampler uniform is pointed at that same unit on
    // the next line.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    GLES20.glUniform1i(textureLocation, 0)
    // Switches the shared shader to textured mode for the first draw.
    GLES20.glUniform1i(useTextureLocation, 1)

    // The first draw uses a fixed camera on the z axis at distance 1.9, looking at the origin.
    updateViewMatrix(0f, 0f, 1.9f)
    texturedProgram.draw()

    // atmosphere sphere  ---
    updateViewMatrix(x, .4f, z)
    // The second draw reuses the same program untextured, with the camera and eye position both at
    // the orbit point.
    GLES20.glUniform1i(this.useTextureLocation, 0)
    GLES20.glUniform3f(this.eyePosLocation, x, .4f, z)
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    // Blending is on only around the second draw and switched off afterwards, so the next frame's
    // first draw stays opaque.
    GLES20.glEnable(GLES20.GL_BLEND)

    atmosphereProgram.draw()
    GLES20.glDisable(GLES20.GL_BLEND)
  }

  /**
   * Example: for a 1000 by 2000 surface the offset is -0.4, so the viewport is (-400, -800, 1800,
   * 3600), centred and cropped by the surface edges.
   */
  override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    try {
      val floatWidth = width.toFloat()
      val floatHeight = height.toFloat()

      val offset = (1 - scale) * .5f
      val viewPortX = (floatWidth * offset).toInt()
      val viewPortY = (floatHeight * offset).toInt()
      val viewPortWidth = (floatWidth * scale).toInt()
      val viewPortHeight = (floatHeight * scale).toInt()
      GLES20.glViewport(viewPortX, viewPortY, viewPortWidth, viewPortHeight)

      val ratio = floatWidth / floatHeight
      // Near 1 and far 10 with a vertical extent of -1 to 1, so both camera distances used in
      // onDrawFrame (1.9 and 2.13) keep the origin in range.
      Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1.0f, 1.0f, 1.0f, 10.0f)
    } catch (e: Exception) {
      logger.logException(e, "Could not set up GlobeRenderer surface")
      renderState = RENDER_STATE_ERROR
    }
  }

  /**
   * Called again whenever the GL context is recreated, so it resets the state and rebuilds the
   * program and texture.
   */
  override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
    try {
      renderState = RENDER_STATE_INITIALIZING
      GLES20.glClearColor(clearColor.x, clearColor.y, clearColor.z, clearColor.w)
      GLES20.glEnable(GLES20.GL_DEPTH_TEST)

      // Compile shaders
      val vertexShaderId = compileShader(
        GLES20.GL_VERTEX_SHADER,
        readRawResource(R.raw.per_pixel_vertex_shader, context)
      )
      val fragmentShaderId = compileShader(
        GLES20.GL_FRAGMENT_SHADER,
        readRawResource(R.raw.per_pixel_fragment_shader, context)
      )

      // Create program
      program = linkProgram(
        arrayOf("a_Position", "a_Color", "a_Normal", "a_TexCoordinate"),
        vertexShaderId,
        fragmentShaderId
      )

      // A failed texture throws here, which lands in the catch below and leaves the renderer in
      // the error state.
      textureId = loadTexture()

      // The three injected meshes each take their own locations from the one shared program.
      globeProgram.loadLocations(program)
      atmosphereProgram.loadLocations(program)
      texturedProgram.loadLocations(program)


      // Left bound for the life of the context, so the uniform writes in onDrawFrame and
      // updateViewMatrix target this program.
      GLES20.glUseProgram(program)

      // Set uniform locations
      mvpMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVPMatrix")
      mvMatrixLocation = GLES20.glGetUniformLocation(program, "u_MVMatrix")
      lightPosLocation = GLES20.glGetUniformLocation(program, "u_LightPos")
      eyePosLocation = GLES20.glGetUniformLocation(program, "u_EyePos")
      textureLocation = GLES20.glGetUniformLocation(program, "u_Texture")
      val textureCoordinateHandle = GLES20.glGetAttribLocation(program, "a_TexCoordinate")
      useTextureLocation = GLES20.glGetUniformLocation(program, "useTexture")

      // Reached only if every step above completed without throwing.
      renderState = RENDER_STATE_RUNNING
    } catch (e: Exception) {
      logger.logException(e, "Could not initialize GlobeRenderer.")
      renderState = RENDER_STATE_ERROR
    }
  }

  /**
   * Returns a texture name with nearest filtering on both minification and magnification, or
   * throws if glGenTextures yields zero.
   */
  private fun loadTexture(): Int {
    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)

    if (textures[0] != 0) {
      val options = BitmapFactory.Options().apply {
        // Turns off density scaling so the bitmap keeps the resource's own pixel size.
        inScaled = false
      }

      val bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.globe_flat,
        options
      )

      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])

      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)

      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
      // Recycled right after upload, because texImage2D has already copied the pixels to GL.
      bitmap.recycle()
    }

    if (textures[0] == 0) {
      throw RuntimeException("Error loading texture.")
    }

    return textures[0]
  }

  /**
   * The model matrix is identity, so model-view equals the view; each call overwrites the uniforms
   * the next draw reads.
   */
  private fun updateViewMatrix(x: Float, y: Float, z: Float) {
    Matrix.setLookAtM(
      viewMatrix, 0,
      x, y, z,  // eye
      0f, 0f, 0f,  // center
      0f, 1f, 0f // up
    )

    Matrix.setIdentityM(modelMatrix, 0)

    Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0)
    // MV is uploaded, then the MVP product is written to its own buffer.
    GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, modelViewMatrix, 0)
    // MVP is projection times model-view, so it uses the projection set in onSurfaceChanged.
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)
    GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
  }

  companion object {
    private const val RENDER_STATE_INITIALIZING: Int = 1
    private const val RENDER_STATE_ERROR: Int = 2
    private const val RENDER_STATE_RUNNING: Int = 3

    /**
     * Returns 0 without throwing if glCreateShader fails; on a failed compile it deletes the
     * shader and throws with the info log.
     */
    private fun compileShader(type: Int, shaderCode: String): Int {
      val shader = GLES20.glCreateShader(type)
      if (shader != 0) {
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)

        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        if (compileStatus[0] == 0) {
          val errorMessage = "Error creating shader. ${
            GLES20.glGetShaderInfoLog(
              shader
            )
          }"
          GLES20.glDeleteShader(shader)
          throw RuntimeException(errorMessage)
        }
      }
      return shader
    }

    /**
     * Attribute indices follow array order (a_Position 0 up to a_TexCoordinate 3), and binding is
     * done before linking because it takes effect only at link time.
     */
    private fun linkProgram(
      attributes: Array<String>,
      vertexShaderId: Int,
      fragmentShaderId: Int
    ): Int {
      val programId = GLES20.glCreateProgram()
      if (programId != 0) {
        GLES20.glAttachShader(programId, vertexShaderId)
        GLES20.glAttachShader(programId, fragmentShaderId)
        for (i in attributes.indices) {
          GLES20.glBindAttribLocation(programId, i, attributes[i])
        }
        GLES20.glLinkProgram(programId)

        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] == 0) {
          val errorMessage = "Error creating shader program. ${
            GLES20.glGetProgramInfoLog(
              programId
            )
          }"
          GLES20.glDeleteProgram(programId)
          throw RuntimeException(errorMessage)
        }
      }
      return programId
    }

    /**
     * Joins lines with newline, so any trailing newline is dropped; use closes the stream even if
     * reading throws.
     */
    private fun readRawResource(resourceId: Int, context: Context): String {
      val inputStream = context.resources.openRawResource(resourceId)
      return inputStream.use { stream ->
        val reader = BufferedReader(InputStreamReader(stream))
        reader.readLines().joinToString("\n")
      }
    }

  }
}
