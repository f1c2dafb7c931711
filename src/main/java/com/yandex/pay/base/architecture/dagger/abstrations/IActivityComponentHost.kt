/*
 * Host contract that exposes a single component value of type T.
 */
package com.yandex.pay.base.architecture.dagger.abstrations

/**
 * An activity that holds the component its fragments build theirs from.
 */
public interface IActivityComponentHost<T> {
    public val component: T
}
