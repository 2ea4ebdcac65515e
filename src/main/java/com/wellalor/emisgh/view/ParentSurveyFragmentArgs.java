/*
 * Holds the two required arguments of the parent survey screen, a form and a survey response, read
 * from a Bundle or a SavedStateHandle and written back to either one. fromBundle and
 * fromSavedStateHandle fill a fresh private map and throw IllegalArgumentException when a key is
 * absent or its value is null, so an instance they return holds both values. toBundle and
 * toSavedStateHandle reverse this and choose parcelable or serializable storage from the declared
 * class. The nested Builder sets or copies the same two keys and hands its map to a private
 * constructor that copies it again.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class ParentSurveyFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; every way of building an instance either fills both keys with
   * non-null values or throws.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which then fill the map themselves.
   */
  private ParentSurveyFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach an args object that was
   * already built.
   */
  private ParentSurveyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ParentSurveyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ParentSurveyFragmentArgs __result = new ParentSurveyFragmentArgs();
    // The bundle needs this class's loader before any read, so the Forms and SurveyResponse values
    // stored in it can be unmarshalled as application classes.
    bundle.setClassLoader(ParentSurveyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("parentForm")) {
      // The type test uses the declared class and fails only if Forms is neither Parcelable nor
      // Serializable; otherwise the raw bundle value is cast straight to Forms.
      if (Parcelable.class.isAssignableFrom(Forms.class) || Serializable.class.isAssignableFrom(Forms.class)) {
        Forms parentForm = (Forms) bundle.get("parentForm");
        // A key that is present but maps to null is rejected just like a missing key, which keeps
        // getParentForm non-null.
        if (parentForm == null) {
          throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("parentForm", parentForm);
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"parentForm\" is missing and does not have an android:defaultValue");
    }
    // The survey response goes through the same three checks; the form is checked first, so when
    // both keys are missing the error names parentForm.
    if (bundle.containsKey("parentSurveyResponse")) {
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        SurveyResponse parentSurveyResponse = (SurveyResponse) bundle.get("parentSurveyResponse");
        if (parentSurveyResponse == null) {
          throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("parentSurveyResponse", parentSurveyResponse);
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"parentSurveyResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ParentSurveyFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ParentSurveyFragmentArgs __result = new ParentSurveyFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable test; the stored object is
    // cast directly, and the same rules for missing and null values apply.
    if (savedStateHandle.contains("parentForm")) {
      Forms parentForm = (Forms) savedStateHandle.get("parentForm");
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentForm", parentForm);
    } else {
      throw new IllegalArgumentException("Required argument \"parentForm\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentSurveyResponse")) {
      SurveyResponse parentSurveyResponse = (SurveyResponse) savedStateHandle.get("parentSurveyResponse");
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentSurveyResponse", parentSurveyResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"parentSurveyResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Forms getParentForm() {
    // Returns the stored form without a check; it is non-null because every factory, Builder
    // constructor and setter rejects null.
    return (Forms) arguments.get("parentForm");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SurveyResponse getParentSurveyResponse() {
    return (SurveyResponse) arguments.get("parentSurveyResponse");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("parentForm")) {
      Forms parentForm = (Forms) arguments.get("parentForm");
      // Storage follows the declared class: Parcelable types use putParcelable, other Serializable
      // types use putSerializable, and any other type throws; the null test matters only for a
      // null value, which the checks above keep out of instances.
      if (Parcelable.class.isAssignableFrom(Forms.class) || parentForm == null) {
        __result.putParcelable("parentForm", Parcelable.class.cast(parentForm));
      } else if (Serializable.class.isAssignableFrom(Forms.class)) {
        __result.putSerializable("parentForm", Serializable.class.cast(parentForm));
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentSurveyResponse")) {
      SurveyResponse parentSurveyResponse = (SurveyResponse) arguments.get("parentSurveyResponse");
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || parentSurveyResponse == null) {
        __result.putParcelable("parentSurveyResponse", Parcelable.class.cast(parentSurveyResponse));
      } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        __result.putSerializable("parentSurveyResponse", Serializable.class.cast(parentSurveyResponse));
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores each value with SavedStateHandle.set under the same key, so
    // fromSavedStateHandle can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("parentForm")) {
      Forms parentForm = (Forms) arguments.get("parentForm");
      if (Parcelable.class.isAssignableFrom(Forms.class) || parentForm == null) {
        __result.set("parentForm", Parcelable.class.cast(parentForm));
      } else if (Serializable.class.isAssignableFrom(Forms.class)) {
        __result.set("parentForm", Serializable.class.cast(parentForm));
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentSurveyResponse")) {
      SurveyResponse parentSurveyResponse = (SurveyResponse) arguments.get("parentSurveyResponse");
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || parentSurveyResponse == null) {
        __result.set("parentSurveyResponse", Parcelable.class.cast(parentSurveyResponse));
      } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        __result.set("parentSurveyResponse", Serializable.class.cast(parentSurveyResponse));
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ParentSurveyFragmentArgs that = (ParentSurveyFragmentArgs) object;
    // Equality needs both keys present alike and both values equal; unlike the direction classes,
    // there is no action id to compare.
    if (arguments.containsKey("parentForm") != that.arguments.containsKey("parentForm")) {
      return false;
    }
    if (getParentForm() != null ? !getParentForm().equals(that.getParentForm()) : that.getParentForm() != null) {
      return false;
    }
    if (arguments.containsKey("parentSurveyResponse") != that.arguments.containsKey("parentSurveyResponse")) {
      return false;
    }
    if (getParentSurveyResponse() != null ? !getParentSurveyResponse().equals(that.getParentSurveyResponse()) : that.getParentSurveyResponse() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes both values with the 31 multiplier: with hashes a and b the result is (31 + a) * 31 +
    // b, and int overflow wraps.
    result = 31 * result + (getParentForm() != null ? getParentForm().hashCode() : 0);
    result = 31 * result + (getParentSurveyResponse() != null ? getParentSurveyResponse().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ParentSurveyFragmentArgs{"
        + "parentForm=" + getParentForm()
        + ", parentSurveyResponse=" + getParentSurveyResponse()
        + "}";
  }

  public static final class Builder {
    /**
     * A map separate from the built args; build copies it, so one Builder can produce several
     * independent instances.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked before the next one is stored, so a null form throws before the survey
     * response is looked at.
     */
    public Builder(@NonNull Forms parentForm, @NonNull SurveyResponse parentSurveyResponse) {
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
    }

    public Builder(@NonNull ParentSurveyFragmentArgs original) {
      // Copies the original's map entries into this builder, so the setters below change only the
      // builder and never the original args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ParentSurveyFragmentArgs build() {
      ParentSurveyFragmentArgs result = new ParentSurveyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setParentForm(@NonNull Forms parentForm) {
      // Setters reject null the same way the constructor does, so build never yields an instance
      // with a null value.
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      return this;
    }

    @NonNull
    public Builder setParentSurveyResponse(@NonNull SurveyResponse parentSurveyResponse) {
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getParentForm() {
      return (Forms) arguments.get("parentForm");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SurveyResponse getParentSurveyResponse() {
      return (SurveyResponse) arguments.get("parentSurveyResponse");
    }
  }
}
