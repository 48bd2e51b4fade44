package com.solroria.common.json

import com.solroria.common.ApiResult
import com.solroria.common.coroutines.dispatchIoBoundBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.BufferedSource
import timber.log.Timber
import kotlin.reflect.KClass
import kotlin.coroutines.cancellation.CancellationException

/**
 * Converter that allows for converting JSON-in-String to an entity type (typically a data class)
 * and vice versa. This is implemented as a wrapper around Moshi.
 */
class JsonConverter private constructor(
  private val moshi: Moshi, private val config: ConfigurationState,
  private val adapters: MutableList<NamedTypeAdapter<*>>) {

  enum class NullStrategy {
    IGNORE_NULLS, SERIALIZE_NULLS, REFUSE_NULLS
  }

  enum class ErrorStrategy {
    STRICT, LENIENT
  }

  data class ConfigurationState(
    val nullStrategy: NullStrategy = NullStrategy.SERIALIZE_NULLS,
    val errorStrategy: ErrorStrategy = ErrorStrategy.LENIENT
  )
  data class NamedType<T>(val simpleName: String, val clazz: Class<T>)
  data class NamedTypeAdapter<T>(val simpleName: String, val adapter: JsonAdapter<T>)

  /**
   * Builder pattern class for facilitating fluent (in Kotlin) construction of a JsonConverter
   */
  class Builder {
    private var config = ConfigurationState()
    private val customAdapters = ArrayList<Any>()
    private val typeAdapters = ArrayList<NamedType<*>>()

    /**
     * Adds a custom adapter to the resulting JsonConverter's Moshi instance.
     * This will add this as a type adapter through Moshi's Builder.add(Any) method,
     * Moshi sorts this out, so the specific type doesn't matter.
     * @param any Any adapter to be registered with the internal Moshi instance.
     */
    fun defineCustomAdapter(any: Any): Builder {
      customAdapters.add(any)
      return this
    }

    fun setNullStrategy(nullStrategy: NullStrategy): Builder {
      config = config.copy(nullStrategy = nullStrategy)
      return this
    }

    fun setErrorStrategy(errorStrategy: ErrorStrategy): Builder {
      config = config.copy(errorStrategy = errorStrategy)
      return this
    }

    /**
     * Registers a type adapter for a generic object type, in order to be called later
     * in the convert<T>() function. If a type adapter for an unknown type is encountered,
     * it is instantiated via Moshi reflection, but this approach will result in resources
     * being used at runtime, and so is not recommended. This method will register all of
     * the necessary type adapters up front to make sure the convert function is as
     * performant as possible. If any WARNING log messages are seen regarding type adapters,
     * simply register the type and the generated warning will go away.
     * @param T A generic type which this converter can parse.
     */
    inline fun <reified T: Any> registerTypeAdapter(): Builder {
      registerTypeAdapter(T::class)
      return this
    }

    /**
     * Kotlin-Java compatibility variant of the inline generic registerTypeAdapter() function
     * @param clazz Returns a KClass in order to register a top-level generic class type.
     */
    fun <T: Any> registerTypeAdapter(clazz: KClass<T>): Builder {
      // Classes are stored under their binary name, so anonymous and local classes get distinct keys
      // in findAdapter.
      typeAdapters.add(NamedType(clazz.java.name, clazz.java))
      return this
    }

    /**
     * Constructs a JsonConverter according to the configuration provided in this Builder
     */
    fun build(): JsonConverter {
      val bld = Moshi.Builder()

      // Register any custom adapters with the new Moshi instance.
      customAdapters.forEach { bld.add(it) }

      // add BigDecimal adapter
      bld.add(BigDecimalAdapter())

      // add Kotlin interop JSON adapter factory
      bld.add(KotlinJsonAdapterFactory())

      val moshiInstance = bld.build()

      return JsonConverter(moshiInstance, config,
        typeAdapters.map {
          // Adapters are built eagerly here so that a type Moshi cannot handle fails at build time
          // rather than on first convert.
          val adapter = moshiInstance.adapter(it.clazz)
          return@map NamedTypeAdapter(it.simpleName,
            adapter.configureAdapter(config))
        }.toMutableList())
    }
  }

  private fun <T: Any> findAdapter(kClass: KClass<T>): JsonAdapter<T> {
    synchronized(adapters) {
      // Lookup is by binary class name, so classes sharing a simple name in different packages
      // resolve to their own adapters.
      val found = adapters.find { it.simpleName == kClass.java.name }
      if (found != null) {
        @Suppress("UNCHECKED_CAST")
        return found.adapter as JsonAdapter<T>
      }
      Timber.w("Unknown type adapter for class ${kClass.simpleName}. Please register this " +
        "type as a known Moshi type conversion adapter with JsonConverter.Builder.registerTypeAdapter.")
      val moshiAdapter = moshi.adapter(kClass.java)
      val configuredAdapter = moshiAdapter.configureAdapter(config)
      // Caching the reflective adapter means the warning is logged once per type; the list is
      // guarded by a lock, so concurrent first lookups do not add duplicates.
      adapters.add(NamedTypeAdapter(kClass.java.name, configuredAdapter))
      return configuredAdapter
    }
  }

  /**
   * Does internal conversion work via Moshi to attempt to parse a JSON-in-Android-String
   * to a type T, and will return a successful ApiResult with the converted value,
   * should parsing succeed.
   * @param json A String representing a JSON object in the expected format of the given
   * JsonConverter's top-level generic type
   */
  suspend inline fun <reified T: Any> convert(json: String):
    ApiResult<T, Throwable> {
    return convert(T::class, json)
  }

  internal suspend fun <T : Any> convertBlock(fromJson: () -> T?): ApiResult<T, Throwable> {
    return try {
      // Parsing runs on the IO-bound dispatcher, and any exception it throws other than cancellation
      // is caught below and returned as a Failure instead of propagating.
      val result = dispatchIoBoundBlock { fromJson() }
      // A null from Moshi, such as a JSON literal null under a null-safe adapter, becomes an empty
      // result rather than a success.
      ApiResult.successOrEmptyIfNull(result)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      ApiResult.Failure(e)
    }
  }

  /**
   * Converts the input entity to JSON and returns the String representation.
   */
  inline fun <reified T: Any> unwrapJson(value: T): String {
    return unwrapJson(T::class, value)
  }

  suspend fun <T: Any> convert(kClass: KClass<T>, json: String):
    ApiResult<T, Throwable> {
    val adapter = findAdapter(kClass)
    return convertBlock { adapter.fromJson(json) }
  }

  fun <T: Any> unwrapJson(kClass: KClass<T>, value: T): String {
    val adapter = findAdapter(kClass)
    return adapter.toJson(value)
  }

  /**
   * Converts a BufferedSource to an instance of generic type T, using the configured
   * null and error strategies. Returns either a success with the parsed value of type T,
   * an empty result if Moshi produced null, or a Failure wrapping any parsing errors thrown by Moshi.
   * @param source A BufferedSource from which to read data to parse. This is closed
   * immediately after the read has completed. Note that this must be a BufferedSource,
   * and cannot be an arbitrary Source or wrapped InputStream.
   */
  suspend fun <T: Any> convert(kClass: KClass<T>, source: BufferedSource):
    ApiResult<T, Throwable> {
    val adapter = findAdapter(kClass)
    val result = convertBlock { adapter.fromJson(source) }
    // The source is closed whether parsing succeeded or failed; a failure while closing is
    // swallowed so it never replaces the parse result.
    kotlin.runCatching { source.close() } // don't really care about these errors
    return result
  }

  companion object {

    internal fun <T> JsonAdapter<T>.configureAdapter(config: ConfigurationState):
      JsonAdapter<T> {
      val adapterWithLenient = when (config.errorStrategy) {
        // Error strategy is applied before null handling so the null wrapper sits outermost and
        // sees a JSON null before the inner adapter.
        ErrorStrategy.STRICT -> failOnUnknown()
        ErrorStrategy.LENIENT -> lenient()
      }
      return when (config.nullStrategy) {
        // nullSafe reads a JSON null as null, nonNull throws on it, and serializeNulls writes null
        // fields instead of omitting them.
        NullStrategy.IGNORE_NULLS -> adapterWithLenient.nullSafe()
        NullStrategy.SERIALIZE_NULLS -> adapterWithLenient.serializeNulls()
        NullStrategy.REFUSE_NULLS -> adapterWithLenient.nonNull()
      }
    }
  }
}
