package app.di23

import deposit2.DepositSuccessMapper
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2

public object ServiceLocatorFactory :
  Function2<d_2, a_2, DepositSuccessMapper> {
  /**
   * Builds the DepositSuccessMapper type that DepositStateViewModelFactory requests. p2 is unused.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositSuccessMapper =
      DepositSuccessMapper(p1.a<Strings>(null, Strings::class, null))
}
