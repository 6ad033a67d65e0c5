package app.di23

import deposit2.AmountScreenMapper
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2
import currency.FiatCurrencyConverter

public object SyncServiceFactory :
  Function2<d_2, a_2, AmountScreenMapper> {
  /**
   * p2 is never read. Both constructor arguments come from p1, Strings first.
   */
  public override fun invoke(p1: d_2, p2: a_2): AmountScreenMapper =
      AmountScreenMapper(p1.a<Strings>(null, Strings::class, null),
      p1.a<FiatCurrencyConverter>(null, FiatCurrencyConverter::class, null))
}
