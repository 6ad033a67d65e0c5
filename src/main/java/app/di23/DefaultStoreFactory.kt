package app.di23

import deposit2.CloseActionParser
import hh0.a_2
import kh0.d_2

public object DefaultStoreFactory :
  Function2<d_2, a_2, CloseActionParser> {
  /**
   * Takes nothing from p1 or p2, and each call builds a new parser.
   */
  public override fun invoke(p1: d_2, p2: a_2): CloseActionParser =
      CloseActionParser()
}
