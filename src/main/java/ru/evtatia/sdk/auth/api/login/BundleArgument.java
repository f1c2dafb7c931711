/*
 * Static only; the check mutates the bundle by setting its class loader.
 */
package ru.evtatia.sdk.auth.api.login;

import android.os.Bundle;

/**
 * Argument helper of the auth navigation args: whether the bundle holds the key, read with the
 * class loader of the given class.
 */
public final class BundleArgument
{
    private BundleArgument()
    {
    }

    public static boolean isPresent(Class<?> cls, Bundle bundle, String key)
    {
        // Set before containsKey, which unparcels the bundle's contents with that loader.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }
}
