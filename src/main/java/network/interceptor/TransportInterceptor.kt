package network.interceptor

class TransportInterceptor(
  networkTransport: u7.e_2,
  subscriptionNetworkTransport: t7.a_2,
  private val dispatcher: mf0.b0_2
) : q7.a_2 {

  private val networkTransport: t7.a_2 = networkTransport

  override fun <D : k7.c0_2.a_2> a(
    request: k7.e_2<D>,
    chain: RealInterceptorChain
  ): pf0.f_2<k7.f_2<D>> {
    // The chain is never called, so this interceptor ends it. Only the two k7 operation kinds are
    // accepted; any other kind throws IllegalStateException.
    return ga.b_2.o(
      when (request.a) {
        is k7.g0_2 -> networkTransport.b(request)
        is k7.y_2 -> networkTransport.b(request)
        else -> error("")
      },
      dispatcher
    )
  }
}
