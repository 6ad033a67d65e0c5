package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.DeployWalletMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeployWalletMutation_ResponseAdapter {
  object Data : b_2<DeployWalletMutation.Data> {
    val RESPONSE_NAMES = listOf("deployWallet")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeployWalletMutation.Data {
      var _deployWallet: DeployWalletMutation.DeployWallet? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          // deployWallet is read without the extra wrapping used by the other Data adapters here,
          // matching its non-null field.
          0 -> _deployWallet = d_2.c(DeployWallet, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the sibling responses, a missing deployWallet throws NullPointerException instead
      // of becoming null.
      return DeployWalletMutation.Data(
        deployWallet = _deployWallet!!
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeployWalletMutation.Data) {
      writer.Y("deployWallet")
      d_2.c(DeployWallet, false).toJson(writer, customScalarAdapters, value.deployWallet)
    }
  }

  object DeployWallet : b_2<DeployWalletMutation.DeployWallet> {
    val RESPONSE_NAMES = listOf("walletStatus")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2): DeployWalletMutation.DeployWallet {
      var _walletStatus: String? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _walletStatus = d_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // walletStatus is also required, so a parsed DeployWallet always carries a status string.
      return DeployWalletMutation.DeployWallet(
        walletStatus = _walletStatus!!
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2, value: DeployWalletMutation.DeployWallet) {
      writer.Y("walletStatus")
      d_2.a.toJson(writer, customScalarAdapters, value.walletStatus)
    }
  }
}
