/*
 * Injection qualifier, kept at runtime, that tells one binding apart from others of the same type.
 */
package com.yandex.pay.core.di.context

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
