/*
 * Checks that IdempotencyInterceptor stamps a key header on POST requests, a different key on each
 * call, keeps a key the caller already set, and adds none to a GET. Each request passes through a
 * fresh interceptor over a RecordingChain, which keeps the request the interceptor hands on and
 * answers 200 without any network. The assertions therefore read the outgoing headers, not the
 * response.
 */
package app.interceptors

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.TimeUnit

class IdempotencyInterceptorTest {

  /** Answers every request with 200 and remembers what it was asked to send. */
  private class RecordingChain(private val request: Request) : Interceptor.Chain {
    /**
     * Stays null until proceed runs; send's !! turns an interceptor that never proceeds into a
     * NullPointerException and a failed test.
     */
    var sent: Request? = null
    override fun request() = request
    override fun proceed(request: Request): Response {
      sent = request
      return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
    }
    override fun connection(): Connection? = null
    /**
     * Throws, so an interceptor that asks for the Call fails the test instead of getting a stub.
     */
    override fun call(): Call = throw UnsupportedOperationException()
    override fun connectTimeoutMillis() = 0
    override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
    override fun readTimeoutMillis() = 0
    override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
    override fun writeTimeoutMillis() = 0
    override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
  }

  /**
   * Builds a new interceptor for each request, so the two keys compared in the first test come
   * from separate instances.
   */
  private fun send(request: Request): Request =
    RecordingChain(request).also { IdempotencyInterceptor().intercept(it) }.sent!!

  private val post = Request.Builder().url("http://localhost/deposit")
    .post("{}".toRequestBody("application/json".toMediaType())).build()

  @Test
  fun givesEachPostItsOwnKeyAndKeepsOneAlreadySet() {
    val first = send(post).header(IdempotencyInterceptor.HEADER)!!
    val second = send(post).header(IdempotencyInterceptor.HEADER)!!
    assertNotEquals(first, second)

    val keyed = post.newBuilder().header(IdempotencyInterceptor.HEADER, "k-1").build()
    assertEquals("k-1", send(keyed).header(IdempotencyInterceptor.HEADER))
  }

  @Test
  fun leavesReadsAlone() {
    // A builder given no body method makes a GET, the read this test expects to pass through
    // without a key.
    assertNull(send(Request.Builder().url("http://localhost/deposit").build()).header(IdempotencyInterceptor.HEADER))
  }
}
