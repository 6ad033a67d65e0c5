package app.di23

import deposit2.DepositSummaryFormatter
import com.lanbetor.common.util.Strings
import hh0.a_2
import kh0.d_2

public object CacheFactory : Function2<d_2, a_2, DepositSummaryFormatter>
    {
  /**
   * One Strings argument, as in PreferencesFactory. p2 is never read.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositSummaryFormatter =
      DepositSummaryFormatter(p1.a<Strings>(null, Strings::class, null))
}
