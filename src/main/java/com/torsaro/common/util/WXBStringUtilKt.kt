/*
 * Null-safe String extensions that fall back to a given value or zero when the receiver is null or
 * unparseable.
 */
@file:JvmName("WXBStringUtilKt")

package com.torsaro.common.util

fun String?.orDefault(def: String): String? = if (isNullOrEmpty()) def else this

fun String?.toIntOrDefault(def: Int): Int = this?.toIntOrNull() ?: def

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

fun String?.toDoubleOrDefault(def: Double): Double = this?.toDoubleOrNull() ?: def

fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.00
