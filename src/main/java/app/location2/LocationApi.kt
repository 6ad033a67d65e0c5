package app.location2

import com.lanbetor.data.cyteNex.api.CyteNexResponse
import oi0.f_2
import oi0.t_2

interface LocationApi {
  @f_2("api/my_location")
  suspend fun getCyteNex(@t_2("os") os: String, @t_2("app_version") appVersion: String): CyteNexResponse
}
