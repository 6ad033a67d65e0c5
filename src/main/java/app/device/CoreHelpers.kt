/*
 * Holds the three device tier constants and their labels, and a parser that turns a Crashlytics
 * thread JSON object into a thread model. It also has static helpers that resolve a view model and
 * pass two flags to the composer, build strings, register two provider algorithms and apply a
 * predicate to a modifier element.
 */
package app.device

import android.util.JsonReader
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier

/**
 * DeviceSpecsProvider assigns the larger values to devices with more memory and cores, and
 * tierName maps each value to its label.
 */
internal const val TIER_LOW_END = 1
internal const val TIER_MID = 2
internal const val TIER_HIGH_END = 3

class CoreHelpers : CrashlyticsReportJsonTransform.ObjectParser<Any> {
  // Reads a thread entry: its name, importance and frames.
  override
  fun parse(reader: JsonReader): Any {
    val builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder()
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and unknown keys are skipped so extra fields don't break
      // parsing.
      when (reader.nextName()) {
        "frames" -> builder.setFrames(CrashlyticsReportJsonTransform.parseArray(reader, CrashlyticsReportJsonTransform::parseEventFrame))
        "name" -> {
          val name = reader.nextString() ?: throw NullPointerException("Null name")
          builder.setName(name)
        }
        "importance" -> builder.setImportance(reader.nextInt())
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return builder.build()
  }

  companion object {
    @JvmStatic
    fun resolveViewModel(
      modelClass: KClass<*>,
      store: ViewModelStore,
      extras: androidx.lifecycle.viewmodel.CreationExtras,
      qualifier: StringQualifier,
      scope: Scope,
      composer: Composer,
      first: Boolean,
      second: Boolean,
    ): ViewModel {
      val viewModel = f.c_2.i(modelClass, store, extras, qualifier, scope)
      // The flags reach the composer only after the view model is resolved, first before second.
      composer.T(first)
      composer.T(second)
      return viewModel
    }

    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder): String {
      builder.append(type.name)
      // Returns the whole builder contents, not just the name, e.g. a builder holding "x: " plus
      // String.class gives "x: java.lang.String".
      return builder.toString()
    }

    /**
     * newBuilder("id=", 42, ";") gives a builder holding "id=42;", ready for further appends.
     */
    @JvmStatic
    fun newBuilder(prefix: String, value: Long, suffix: String): StringBuilder =
      StringBuilder().append(prefix).append(value).append(suffix)

    @JvmStatic
    fun addAlgorithms(
      provider: ConfigurableProvider,
      firstKey: String,
      firstValue: String,
      secondKey: String,
      secondValue: String,
    ): StringBuilder {
      provider.addAlgorithm(firstKey, firstValue)
      provider.addAlgorithm(secondKey, secondValue)
      // The returned builder is new and empty and holds nothing about the registered algorithms.
      return StringBuilder()
    }

    @JvmStatic
    fun matches(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean = predicate(element)

    /**
     * Any value other than the three tier constants throws NullPointerException, e.g. tierName(0).
     */
    @JvmStatic
    fun tierName(tier: Int): String = when (tier) {
      TIER_LOW_END -> "LOW_END"
      TIER_MID -> "MID"
      TIER_HIGH_END -> "HIGH_END"
      else -> throw NullPointerException()
    }
  }
}
