/*
 * Carries the two navigation arguments a collected-data screen needs, a Forms value under form and
 * a String under surveyResponseState, in a map keyed by argument name. fromBundle and
 * fromSavedStateHandle read both keys and throw IllegalArgumentException when either is absent or
 * null, so any instance they return holds both. toBundle and toSavedStateHandle write the stored
 * values back under the same keys. The nested Builder creates or copies instances under the same
 * non-null rule, and equals, hashCode and toString work from the two stored values.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class CollectedDataFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the getters cast on read, so a value of the wrong type
     * fails only when it is read.
     */
    private final HashMap arguments = new HashMap();

    private CollectedDataFragmentArgs() {
    }

    private CollectedDataFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the source map, such as further Builder setters,
        // do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CollectedDataFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CollectedDataFragmentArgs __result = new CollectedDataFragmentArgs();
        // Lets the Bundle unmarshal the Forms object with this app's class loader instead of the
        // default one, which may not know the class.
        bundle.setClassLoader(CollectedDataFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("form")) {
            Forms form;
            // The check is on the Forms class, not on the stored value, so it gives the same
            // answer on every call; a Forms type that is neither Parcelable nor Serializable
            // always throws here.
            if (Parcelable.class.isAssignableFrom(Forms.class) || Serializable.class.isAssignableFrom(Forms.class)) {
                form = (Forms) bundle.get("form");
            } else {
                throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            if(form == null) {
                throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("form", form);
        } else {
            throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("surveyResponseState")) {
            String surveyResponseState;
            // getString gives null both for a stored null and for a non-String value under this
            // key, and the check below rejects either case.
            surveyResponseState = bundle.getString("surveyResponseState");
            if(surveyResponseState == null) {
                throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("surveyResponseState", surveyResponseState);
        } else {
            throw new IllegalArgumentException("Required argument \"surveyResponseState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CollectedDataFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        CollectedDataFragmentArgs __result = new CollectedDataFragmentArgs();
        // Unlike fromBundle there is no class-loader setup or type check; a non-Forms value under
        // form throws ClassCastException at the cast.
        if (savedStateHandle.contains("form")) {
            Forms form;
            form = (Forms) savedStateHandle.get("form");
            if(form == null) {
                throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("form", form);
        } else {
            throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("surveyResponseState")) {
            String surveyResponseState;
            surveyResponseState = (String) savedStateHandle.get("surveyResponseState");
            if(surveyResponseState == null) {
                throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("surveyResponseState", surveyResponseState);
        } else {
            throw new IllegalArgumentException("Required argument \"surveyResponseState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getForm() {
        // The non-null promise holds because every way of building this class rejects null for
        // both keys.
        return (Forms) arguments.get("form");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSurveyResponseState() {
        return (String) arguments.get("surveyResponseState");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("form")) {
            Forms form = (Forms) arguments.get("form");
            // A null form would take the Parcelable branch, since casting null to Parcelable
            // succeeds; a non-null Forms that is only Serializable falls through to
            // putSerializable.
            if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
                __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
            } else if (Serializable.class.isAssignableFrom(Forms.class)) {
                __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
            } else {
                throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Keys are written only when present in the map, so the Bundle mirrors exactly the
        // arguments this instance holds.
        if (arguments.containsKey("surveyResponseState")) {
            String surveyResponseState = (String) arguments.get("surveyResponseState");
            __result.putString("surveyResponseState", surveyResponseState);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Fills a new SavedStateHandle with the same keys and branching as toBundle, so
        // fromSavedStateHandle can read it back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("form")) {
            Forms form = (Forms) arguments.get("form");
            if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
                __result.set("form", (Parcelable) Parcelable.class.cast(form));
            } else if (Serializable.class.isAssignableFrom(Forms.class)) {
                __result.set("form", (Serializable) Serializable.class.cast(form));
            } else {
                throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("surveyResponseState")) {
            String surveyResponseState = (String) arguments.get("surveyResponseState");
            __result.set("surveyResponseState", surveyResponseState);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CollectedDataFragmentArgs that = (CollectedDataFragmentArgs) object;
        // Compares key presence before values, so a missing key and a key holding null count as
        // different.
        if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
            return false;
        }
        // Relies on how Forms defines equals, so two distinct Forms objects match only if that
        // method says so.
        if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
            return false;
        }
        if (arguments.containsKey("surveyResponseState") != that.arguments.containsKey("surveyResponseState")) {
            return false;
        }
        if (getSurveyResponseState() != null ? !getSurveyResponseState().equals(that.getSurveyResponseState()) : that.getSurveyResponseState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines the two hashes with a multiplier of 31: with both values null the result is 31
        // * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
        result = 31 * result + (getSurveyResponseState() != null ? getSurveyResponseState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CollectedDataFragmentArgs{"
                + "form=" + getForm()
                + ", surveyResponseState=" + getSurveyResponseState()
                + "}";
    }

    /**
     * Builds instances either from two fresh values or from an existing instance, then changes
     * single values through chained setters.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(Forms form,
                String surveyResponseState) {
            if (form == null) {
                throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("form", form);
            if (surveyResponseState == null) {
                throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("surveyResponseState", surveyResponseState);
        }

        /**
         * Copies the original's entries, so setters on this builder leave the original unchanged.
         */
        public Builder(@NonNull CollectedDataFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public CollectedDataFragmentArgs build() {
            // The new instance copies the map, so the builder can keep being changed and reused
            // without affecting instances already built.
            CollectedDataFragmentArgs result = new CollectedDataFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setForm(@NonNull Forms form) {
            if (form == null) {
                throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("form", form);
            return this;
        }

        @NonNull
        public Builder setSurveyResponseState(@NonNull String surveyResponseState) {
            if (surveyResponseState == null) {
                throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("surveyResponseState", surveyResponseState);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Forms getForm() {
            return (Forms) arguments.get("form");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSurveyResponseState() {
            return (String) arguments.get("surveyResponseState");
        }
    }
}
