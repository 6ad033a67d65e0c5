package app.util3

import bo.app.x1_2

object JsonUtils {
  fun toJsonString(x: x1_2): String {
    return x.forJsonPut().toString()
  }
}
