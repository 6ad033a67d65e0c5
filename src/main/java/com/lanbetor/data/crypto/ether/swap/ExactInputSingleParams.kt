/*
 * Wraps eight swap parameters as a web3j static struct, so they ABI-encode inline as one
 * fixed-size tuple of addresses and unsigned integers.
 */
package com.lanbetor.data.crypto.ether.swap

import java.math.BigInteger
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.StaticStruct
import org.web3j.abi.datatypes.generated.Uint160
import org.web3j.abi.datatypes.generated.Uint24
import org.web3j.abi.datatypes.generated.Uint256

/**
 * The super-constructor argument order sets the encoded tuple order, so reordering it changes the
 * encoding; the Kotlin fields keep the raw values.
 */
data class ExactInputSingleParams(
    @JvmField val tokenIn: String,
    @JvmField val tokenOut: String,
    @JvmField val fee: BigInteger,
    @JvmField val recipient: String,
    @JvmField val deadline: BigInteger,
    @JvmField val amountIn: BigInteger,
    @JvmField val amountOutMinimum: BigInteger,
    @JvmField val sqrtPriceLimitX96: BigInteger
) : StaticStruct(
    Address(tokenIn),
    Address(tokenOut),
    Uint24(fee),
    Address(recipient),
    Uint256(deadline),
    Uint256(amountIn),
    Uint256(amountOutMinimum),
    Uint160(sqrtPriceLimitX96)
)
