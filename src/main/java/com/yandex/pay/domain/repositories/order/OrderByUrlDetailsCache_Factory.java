/*
 * Produces OrderByUrlDetailsCache objects with no dependencies; one factory is shared, yet each
 * get() still returns a new cache.
 */
package com.yandex.pay.domain.repositories.order;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderByUrlDetailsCache_Factory implements Factory<OrderByUrlDetailsCache> {
  @Override
  public OrderByUrlDetailsCache get() {
    return newInstance();
  }

  public static OrderByUrlDetailsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderByUrlDetailsCache newInstance() {
    return new OrderByUrlDetailsCache();
  }

  // INSTANCE is built the first time create() touches this holder class.
  private static final class InstanceHolder {
    private static final OrderByUrlDetailsCache_Factory INSTANCE = new OrderByUrlDetailsCache_Factory();
  }
}
