/*
 * Converter contract from F to T; the variance accepts wider inputs and yields narrower results.
 */
package com.yandex.pay.base.architecture.usecases.converter

public interface OneWayConverter<in F, out T> {
    public fun convert(from: F): T
}
