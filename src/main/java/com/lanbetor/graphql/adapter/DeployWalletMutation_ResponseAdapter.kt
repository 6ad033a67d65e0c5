/*
 * Maps the deploy-wallet mutation response between JSON and the generated model: a required
 * deployWallet object carrying a required walletStatus string. Data hands the nested object to
 * DeployWallet through obj(false), and both toJson methods write each field back under the name it
 * was read from.
 */
package com.lanbetor.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.DeployWalletMutation

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "UNUSED_VARIABLE")
object DeployWalletMutation_ResponseAdapter {
  object Data : Adapter<DeployWalletMutation.Data> {
    val RESPONSE_NAMES = listOf("deployWallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeployWalletMutation.Data {
      var _deployWallet: DeployWalletMutation.DeployWallet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so the deployWallet object is treated as required
          // rather than optional.
          0 -> _deployWallet = DeployWallet.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! enforces that deployWallet appeared; a response without it throws
      // NullPointerException instead of producing a Data with no wallet.
      return DeployWalletMutation.Data(
        deployWallet = _deployWallet!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeployWalletMutation.Data) {
      writer.name("deployWallet")
      DeployWallet.obj(false).toJson(writer, customScalarAdapters, value.deployWallet)
    }
  }

  object DeployWallet : Adapter<DeployWalletMutation.DeployWallet> {
    val RESPONSE_NAMES = listOf("walletStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeployWalletMutation.DeployWallet {
      var _walletStatus: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _walletStatus = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // walletStatus is also required, and !! throws if its key never appears in the object.
      return DeployWalletMutation.DeployWallet(
        walletStatus = _walletStatus!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeployWalletMutation.DeployWallet) {
      writer.name("walletStatus")
      StringAdapter.toJson(writer, customScalarAdapters, value.walletStatus)
    }
  }
}
