/*
 * Models a duration as a whole count in one of five units, each unit a subclass, with arithmetic
 * and conversions between them. Every binary operator first brings both operands to the finer of
 * their two units through the asX methods, applies the operation to the counts and wraps the
 * result in that unit. Whole-unit conversions to coarser units truncate toward zero.
 */
package com.solroria.common.time

import java.math.BigDecimal
import java.math.RoundingMode

sealed class ReTime(internal val value: Long): Comparable<ReTime> {

    operator fun plus(other: ReTime): ReTime = mathOperator(other) { a,b -> a + b }
    operator fun minus(other: ReTime): ReTime = mathOperator(other) { a,b -> a - b }
    /**
     * Both sides share one unit, so the quotient is a plain count in that unit: Seconds(10) /
     * Seconds(3) is Seconds(3).
     */
    operator fun div(other: ReTime): ReTime = mathOperator(other) { a,b -> safeDivide(a,b) }
    operator fun times(other: ReTime): ReTime = mathOperator(other) { a,b -> a * b }
    operator fun rem(other: ReTime): ReTime = mathOperator(other) { a,b -> a % b }

    operator fun rangeTo(other: ReTime): TimeRange = TimeRange(this, other)

    /**
     * The when tests units from finest to coarsest, so the result keeps the finer unit: Minutes(2)
     * + Seconds(30) becomes Seconds(120 + 30) = Seconds(150).
     */
    private fun mathOperator(other: ReTime, method: (Long, Long) -> Long): ReTime {
        return when {
            this is Microseconds || other is Microseconds ->
                Microseconds(method(asMicroSeconds(), other.asMicroSeconds()))
            this is MilliSeconds || other is MilliSeconds ->
                MilliSeconds(method(asMilliSeconds(), other.asMilliSeconds()))
            this is Seconds || other is Seconds ->
                Seconds(method(asSeconds(), other.asSeconds()))
            this is Minutes || other is Minutes ->
                Minutes(method(asMinutes(), other.asMinutes()))
            else ->
                Hours(method(asHours(), other.asHours()))
        }
    }

    /**
     * A zero divisor throws ArithmeticException inside runCatching, so the result is 0, e.g.
     * Seconds(5) / Seconds(0) gives Seconds(0).
     */
    private fun safeDivide(dividend: Long, other: Long): Long =
        runCatching { dividend / other }.getOrDefault(0)

    /**
     * Scale 3 with RoundingMode.DOWN cuts digits off rather than rounding: 1234567 over a million
     * gives 1.234.
     */
    private fun toSecondsAsFloat(value: Long, divisor: Long): Float {
        return runCatching {
            BigDecimal
                .valueOf(value)
                .divide(BigDecimal.valueOf(divisor), 3, RoundingMode.DOWN)
                .toFloat()
        }.getOrDefault(0F)
    }

    /**
     * Uses the sign of the difference in the finer unit, so MilliSeconds(1500) > Seconds(1), and
     * Seconds(1) compares equal to MilliSeconds(1000) although equals says they differ.
     */
    override fun compareTo(other: ReTime): Int = (minus(other).value).compareTo(0L)

    fun convertToMicroSeconds() =
        when (this) {
            is Hours -> Microseconds(value * MILLION * SIXTY * SIXTY)
            is Microseconds -> this
            is MilliSeconds -> Microseconds(value * THOUSAND)
            is Minutes -> Microseconds(value * MILLION * SIXTY)
            is Seconds -> Microseconds(value * MILLION)
        }

    fun asMicroSeconds(): Long = convertToMicroSeconds().value

    /**
     * Microseconds are divided by a thousand and truncated: 1999 gives 1 ms.
     */
    fun convertToMilliSeconds() =
        when (this) {
            is Hours -> MilliSeconds(value * THOUSAND * SIXTY * SIXTY)
            is Microseconds -> MilliSeconds(safeDivide(value, THOUSAND))
            is MilliSeconds -> this
            is Minutes -> MilliSeconds(value * THOUSAND * SIXTY)
            is Seconds -> MilliSeconds(value * THOUSAND)
        }

    fun asMilliSeconds(): Long = convertToMilliSeconds().value

    fun convertToSeconds() =
        when (this) {
            is Hours -> Seconds(value * SIXTY * SIXTY)
            is Microseconds -> MilliSeconds(safeDivide(value, MILLION))
            is MilliSeconds -> Seconds(safeDivide(value, THOUSAND))
            is Minutes -> Seconds(value * SIXTY)
            is Seconds -> this
        }

    /**
     * Fractions are truncated toward zero: MilliSeconds(2999) gives 2.
     */
    fun asSeconds(): Long = convertToSeconds().value

    fun convertToMinutes() =
        when (this) {
            is Hours -> Hours(value * SIXTY)
            is Microseconds -> Microseconds(safeDivide(value, MILLION * SIXTY))
            is MilliSeconds -> MilliSeconds(safeDivide(value, THOUSAND * SIXTY))
            is Minutes -> this
            is Seconds -> Seconds(safeDivide(value, SIXTY))
        }

    fun asMinutes(): Long = convertToMinutes().value

    fun convertToHours() =
        when (this) {
            is Hours -> this
            is Microseconds -> Microseconds(safeDivide(value, MILLION * SIXTY * SIXTY))
            is MilliSeconds -> MilliSeconds(safeDivide(value, THOUSAND * SIXTY * SIXTY))
            is Minutes -> Minutes(safeDivide(value, SIXTY))
            is Seconds -> Seconds(safeDivide(value, SIXTY * SIXTY))
        }

    /**
     * Hours and Minutes are whole multiples of a second, so 90 minutes gives 5400.0.
     */
    fun convertToDecimalSeconds(): Float {
        // Sub-second units go through toSecondsAsFloat, so 1500 ms gives 1.5.
        return when(this) {
            is Hours -> (value * SIXTY * SIXTY).toFloat()
            is Microseconds -> toSecondsAsFloat(value, MILLION)
            is MilliSeconds -> toSecondsAsFloat(value, THOUSAND)
            is Minutes -> (value * SIXTY).toFloat()
            is Seconds -> value.toFloat()
        }
    }

    fun asHours(): Long = convertToHours().value

    companion object {
        private const val SIXTY = 60L
        private const val THOUSAND = 1000L
        private const val MILLION = THOUSAND * THOUSAND
        /**
         * Default for orZero; as an operand, its Seconds unit yields to any finer one: ZERO_TIME +
         * MilliSeconds(5) is MilliSeconds(5).
         */
        val ZERO_TIME =  Seconds(0L)
    }
}
