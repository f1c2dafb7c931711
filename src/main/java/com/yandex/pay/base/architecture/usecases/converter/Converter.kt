/*
 * Adds reverse on top of OneWayConverter's convert.
 */
package com.yandex.pay.base.architecture.usecases.converter

/**
 * Converts both ways: [reverse] undoes [convert].
 */
public interface Converter<F, T> : OneWayConverter<F, T> {
    public fun reverse(from: T): F
}
