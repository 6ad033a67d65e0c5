package app.di23

import deposit2.DepositMethodPickerMapper
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2

public object PreferencesFactory :
  Function2<d_2, a_2, DepositMethodPickerMapper> {
  /**
   * Only Strings is taken from p1, and p2 is never read.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositMethodPickerMapper =
      DepositMethodPickerMapper(p1.get<Strings>(Strings::class, null, null))
}
