package font

/**
 * The common type of the font families a text style can name (e.g. [NamedFontFamily], a platform
 * family looked up by its name).
 */
abstract class BaseFontFamily
