/*
 * A static helper that changes the given builder rather than copying it.
 */
package ru.evtatia.sdk.auth.api.login;

/**
 * Message helper of the auth navigation args: the class's name followed by the given text.
 */
public final class ClassNameMessage
{
    private ClassNameMessage()
    {
    }

    public static String of(Class<?> cls, StringBuilder sb, String text)
    {
        // Earlier builder contents stay in front: an empty builder, class a.B and text "!" give
        // "a.B!".
        return sb.append(cls.getName()).append(text).toString();
    }
}
