package com.lanbetor.graphql.adapter

import com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation
import k7.b_2
import k7.d_2
import k7.o_2
import o7.f_2
import o7.g_2

object UserDiscoverableByPhoneNumberMutation_ResponseAdapter {
  /**
   * affected_rows is the only field read at this level.
   */
  object Update_user : b_2<UserDiscoverableByPhoneNumberMutation.Update_user> {
    val RESPONSE_NAMES: List<String> = listOf("affected_rows")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2):
        UserDiscoverableByPhoneNumberMutation.Update_user {
      var _affected_rows: Int? = null
      // The loop stops on any result other than 0, and a repeated 0 overwrites the earlier count.
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _affected_rows = d_2.b.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // affected_rows is required. A missing count throws NullPointerException rather than
      // becoming 0.
      return UserDiscoverableByPhoneNumberMutation.Update_user(
        affected_rows = _affected_rows!!
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2,
        value: UserDiscoverableByPhoneNumberMutation.Update_user) {
      // Uses the same string as RESPONSE_NAMES, so keep the two identical.
      writer.Y("affected_rows")
      d_2.b.toJson(writer, customScalarAdapters, value.affected_rows)
    }
  }

  object Data : b_2<UserDiscoverableByPhoneNumberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_user")

    override fun fromJson(reader: f_2, customScalarAdapters: o_2):
        UserDiscoverableByPhoneNumberMutation.Data {
      var _update_user: UserDiscoverableByPhoneNumberMutation.Update_user? = null
      while (true) {
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> _update_user =
              d_2.b(d_2.c(UserDiscoverableByPhoneNumberMutation_ResponseAdapter.Update_user,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // update_user may be null and is passed through unchecked. The required count applies only
      // when this object is present.
      return UserDiscoverableByPhoneNumberMutation.Data(
        update_user = _update_user
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: o_2,
        value: UserDiscoverableByPhoneNumberMutation.Data) {
      writer.Y("update_user")
      d_2.b(d_2.c(UserDiscoverableByPhoneNumberMutation_ResponseAdapter.Update_user,
          false)).toJson(writer, customScalarAdapters, value.update_user)
    }
  }
}
