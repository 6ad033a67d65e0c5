package network.interceptor

/**
 * The concrete `Chain` that creates and executes an interceptor chain.
 */
class RealInterceptorChain(
  private val index: Int,
  private val interceptors: List<q7.a_2>
) : q7.b_2 {

  override fun <D : k7.c0_2.a_2> a(
    request: k7.e_2<D>
  ): pf0.f_2<k7.f_2<D>> {
    // Each step passes on a new chain at index + 1. Running past the last interceptor fails this
    // check with IllegalStateException.
    check(index < interceptors.size)
    val interceptor = interceptors[index]

    return interceptor.a(
      request,
      RealInterceptorChain(
        index = index + 1,
        interceptors = interceptors
      )
    )
  }
}
