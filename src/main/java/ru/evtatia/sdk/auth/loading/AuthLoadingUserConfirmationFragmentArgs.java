/*
 * Holds the navigation arguments of the user-confirmation loading screen: a single required
 * EnrollmentProcess stored under the key "process" in an untyped map. Instances come from
 * fromBundle or fromSavedStateHandle when reading incoming arguments, or from the Builder when
 * creating them. toBundle and toSavedStateHandle turn them back into a Bundle or SavedStateHandle.
 * Each reading path and each Builder entry rejects a missing or null process with
 * IllegalArgumentException. Writing out picks Parcelable or Serializable storage from the declared
 * type of EnrollmentProcess, not from the runtime value.
 */
package ru.evtatia.sdk.auth.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;
import ru.evtatia.sdk.auth.api.login.BundleArgument;
import ru.evtatia.sdk.auth.api.login.ClassNameMessage;

public class AuthLoadingUserConfirmationFragmentArgs implements NavArgs
{
    /**
     * Raw map keyed by argument name; only "process" is ever stored, so every cast out of it
     * relies on that key holding an EnrollmentProcess.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AuthLoadingUserConfirmationFragmentArgs()
    {
    }

    /**
     * Used by Builder.build; putAll copies the entries, so later Builder changes do not alter an
     * already built instance.
     */
    @SuppressWarnings("unchecked")
    private AuthLoadingUserConfirmationFragmentArgs(HashMap argumentsMap)
    {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AuthLoadingUserConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        AuthLoadingUserConfirmationFragmentArgs result = new AuthLoadingUserConfirmationFragmentArgs();
        if(BundleArgument.isPresent(AuthLoadingUserConfirmationFragmentArgs.class, bundle, "process"))
        {
            // The check is on the declared class rather than the value, so for a given
            // EnrollmentProcess type it either throws on every call or on none.
            if(!Parcelable.class.isAssignableFrom(EnrollmentProcess.class) && !Serializable.class.isAssignableFrom(EnrollmentProcess.class))
            {
                throw new UnsupportedOperationException(ClassNameMessage.of(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The cast throws ClassCastException if the bundle holds some other type under this
            // key.
            EnrollmentProcess process = (EnrollmentProcess)bundle.get("process");
            if(process == null)
            {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("process", process);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static AuthLoadingUserConfirmationFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle)
    {
        AuthLoadingUserConfirmationFragmentArgs result = new AuthLoadingUserConfirmationFragmentArgs();
        if(savedStateHandle.contains("process"))
        {
            // Unlike fromBundle, there is no Parcelable or Serializable check here; the stored
            // value is cast directly.
            EnrollmentProcess process = (EnrollmentProcess)savedStateHandle.get("process");
            if(process == null)
            {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("process", process);
        }
        else
        {
            throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object)
    {
        if(this == object)
        {
            return true;
        }
        if(object == null || getClass() != object.getClass())
        {
            return false;
        }
        AuthLoadingUserConfirmationFragmentArgs that = (AuthLoadingUserConfirmationFragmentArgs)object;
        // Presence is compared first, so an instance without the entry differs from one holding
        // it, even when getProcess returns null for both.
        if(arguments.containsKey("process") != that.arguments.containsKey("process"))
        {
            return false;
        }
        // Null-aware value comparison, in which two null processes count as equal.
        if(getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null)
        {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public EnrollmentProcess getProcess()
    {
        // Returns null only when the key is absent; fromBundle, fromSavedStateHandle and the
        // process-taking Builder constructor all either store it or throw.
        return (EnrollmentProcess)arguments.get("process");
    }

    @SuppressWarnings("unchecked")
    public int hashCode()
    {
        int result = 1;
        // With a null process this gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
        // process's own hash.
        result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle()
    {
        Bundle result = new Bundle();
        if(arguments.containsKey("process"))
        {
            EnrollmentProcess process = (EnrollmentProcess)arguments.get("process");
            // A null value takes the Parcelable branch whatever the type, because casting null
            // always succeeds, so a null entry is stored.
            if(Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null)
            {
                result.putParcelable("process", (Parcelable)Parcelable.class.cast(process));
            }
            else if(Serializable.class.isAssignableFrom(EnrollmentProcess.class))
            {
                result.putSerializable("process", (Serializable)Serializable.class.cast(process));
            }
            else
            {
                // Reached only when EnrollmentProcess is neither Parcelable nor Serializable; an
                // absent key skips all three branches and yields an empty Bundle.
                throw new UnsupportedOperationException(ClassNameMessage.of(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle()
    {
        SavedStateHandle result = new SavedStateHandle();
        if(arguments.containsKey("process"))
        {
            EnrollmentProcess process = (EnrollmentProcess)arguments.get("process");
            // Same type dispatch as toBundle, so both outputs store the value under the same key
            // in the same representation.
            if(Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null)
            {
                result.set("process", (Parcelable)Parcelable.class.cast(process));
            }
            else if(Serializable.class.isAssignableFrom(EnrollmentProcess.class))
            {
                result.set("process", (Serializable)Serializable.class.cast(process));
            }
            else
            {
                throw new UnsupportedOperationException(ClassNameMessage.of(EnrollmentProcess.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String toString()
    {
        return "AuthLoadingUserConfirmationFragmentArgs{process=" + getProcess() + "}";
    }


    /**
     * Mutable builder that starts either from a copy of existing args or from a required process,
     * so a built instance from either path holds the key.
     */
    public static final class Builder
    {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AuthLoadingUserConfirmationFragmentArgs original)
        {
            // Copies the entries, so edits made through setProcess never affect the original
            // instance.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EnrollmentProcess process)
        {
            if(process == null)
            {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("process", process);
        }

        @NonNull
        public AuthLoadingUserConfirmationFragmentArgs build()
        {
            AuthLoadingUserConfirmationFragmentArgs result = new AuthLoadingUserConfirmationFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setProcess(@NonNull EnrollmentProcess process)
        {
            if(process == null)
            {
                throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
            }
            // Replaces any earlier value; the same Builder may be built repeatedly, and each call
            // yields an independent snapshot.
            this.arguments.put("process", process);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EnrollmentProcess getProcess()
        {
            return (EnrollmentProcess)arguments.get("process");
        }

    }
}
