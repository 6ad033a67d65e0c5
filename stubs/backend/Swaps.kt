package backend

import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

// Part of the backend stand-in (stubs/backend, see BackendStandIn): token swaps through the router.

/**
 * The swap router of the app configuration's `UNISWAP_ROUTER_ADDRESS`, which the buy/sell flow's
 * swaps call (app/swap/SwapExecutor: `exactInputSingle((tokenIn, tokenOut, fee, recipient, deadline,
 * amountIn, amountOutMinimum, sqrtPriceLimitX96))`, sent through the relayer's
 * `SendTransactionMutation`, which hands a call to the router here). The pool pays `amountIn` of
 * `tokenIn` at the seed prices in `tokenOut`, less the pool's fee (`fee` millionths); less than
 * `amountOutMinimum`, a passed deadline or an amount above the wallet's balance is refused. The
 * wallet's payment goes to the router (a transfer) and what it gets comes from the pool (a "swap"),
 * both in one transaction, mined at once.
 */
class Swaps(backend: BackendStandIn) : Area(backend) {
    private val ledger get() = backend.area<Ledger>()
    val router: String? get() = backend.seed("appConfiguration")?.asObject()?.text("UNISWAP_ROUTER_ADDRESS")?.takeIf { it.isNotEmpty() }
    /** Each swap's payment to the router, by the id of what the pool paid out: the activity's row shows both. */
    val paid = java.util.concurrent.ConcurrentHashMap<String, Transfer>()
    private val exactInputSingle = Hash.sha3String("exactInputSingle((address,address,uint24,address,uint256,uint256,uint256,uint160))").substring(0, 10)

    /** [user]'s call [data] to the router: the swap's transfers; answers the transaction id. */
    fun send(user: User, data: String): String {
        if (!data.startsWith(exactInputSingle)) throw BackendError("INPUT_VALIDATION", "not a swap")
        val words = data.substring(10).chunked(64).map { BigInteger(it, 16) }
        fun token(word: BigInteger) = ledger.token(Keys.toChecksumAddress(word.toString(16).padStart(40, '0')))
            ?: throw BackendError("INPUT_VALIDATION", "no pool for ${word.toString(16)}")
        val (tokenIn, tokenOut) = token(words[0]) to token(words[1])
        if (words[4].toLong() < System.currentTimeMillis() / 1000) throw BackendError("INPUT_VALIDATION", "Transaction too old")
        val out = tokenIn.amount(words[5]).multiply(tokenIn.price).divide(tokenOut.price, tokenOut.decimals, RoundingMode.DOWN)
            .multiply(BigDecimal.ONE - BigDecimal(words[2]).movePointLeft(6))
        if (tokenOut.raw(out) < words[6]) throw BackendError("INPUT_VALIDATION", "Too little received")
        val recipient = Keys.toChecksumAddress(words[3].toString(16).padStart(40, '0'))
        val paid = ledger.transfer(tokenIn, user.walletAddress, router, words[5], "transfer")
        return ledger.transfer(tokenOut, null, recipient, tokenOut.raw(out), "swap").also { paid.status = "MINED"; it.status = "MINED"; this.paid[it.id] = paid }.id
    }
}
