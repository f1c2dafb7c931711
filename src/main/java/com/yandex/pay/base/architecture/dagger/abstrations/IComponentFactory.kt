/*
 * Factory contract whose create builds a component of type T.
 */
package com.yandex.pay.base.architecture.dagger.abstrations

public interface IComponentFactory<T> {
    public fun create(): T
}
