/*
 * Carries three arguments for the data collection screen: a non-null Forms under "form", a
 * SurveyResponse under "surveyResponse" and a string under "parentFormId". All three keys must be
 * present, but only form must be non-null. fromBundle and fromSavedStateHandle check the keys in
 * that order and throw IllegalArgumentException at the first missing one. toBundle and
 * toSavedStateHandle write the entries back, choosing Parcelable or Serializable storage by a
 * runtime type check. The Builder takes all three values at once or copies an existing instance,
 * and build copies its map into a new instance.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class DataCollectionFragmentArgs implements NavArgs {
  /**
   * Argument name to value; a key holding null and an absent key are different states, and equals
   * tells them apart.
   */
  private final HashMap arguments = new HashMap();

  private DataCollectionFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so builder changes made after build do not reach this instance.
   */
  private DataCollectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DataCollectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DataCollectionFragmentArgs __result = new DataCollectionFragmentArgs();
    // Lets the bundle resolve this app's classes when it unparcels form and surveyResponse.
    bundle.setClassLoader(DataCollectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("form")) {
      Forms form;
      // Whether Forms implements Parcelable or Serializable is checked at runtime; if it
      // implements neither, the read fails with UnsupportedOperationException before the null
      // check is reached.
      if (Parcelable.class.isAssignableFrom(Forms.class) || Serializable.class.isAssignableFrom(Forms.class)) {
        // bundle.get returns whatever was stored, and the cast throws ClassCastException if that
        // is not a Forms.
        form = (Forms) bundle.get("form");
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Only form is null-checked. surveyResponse and parentFormId are stored as read, so null is
      // accepted for them.
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    // The type check matches the one for form, but there is no null check, so a bundle that maps
    // surveyResponse to null gives an instance whose getSurveyResponse returns null.
    if (bundle.containsKey("surveyResponse")) {
      SurveyResponse surveyResponse;
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        surveyResponse = (SurveyResponse) bundle.get("surveyResponse");
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("surveyResponse", surveyResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"surveyResponse\" is missing and does not have an android:defaultValue");
    }
    // getString yields null when the key maps to null or to a value that is not a String, and that
    // null is stored; only a missing key throws.
    if (bundle.containsKey("parentFormId")) {
      String parentFormId;
      parentFormId = bundle.getString("parentFormId");
      __result.arguments.put("parentFormId", parentFormId);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFormId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DataCollectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DataCollectionFragmentArgs __result = new DataCollectionFragmentArgs();
    // Keeps the key order and null rule of fromBundle, but sets no class loader and makes no
    // Parcelable or Serializable check; values are read as the handle holds them.
    if (savedStateHandle.contains("form")) {
      Forms form;
      // The implicit cast to Forms on this assignment throws ClassCastException if the handle
      // holds another type under "form".
      form = savedStateHandle.get("form");
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("surveyResponse")) {
      SurveyResponse surveyResponse;
      surveyResponse = savedStateHandle.get("surveyResponse");
      __result.arguments.put("surveyResponse", surveyResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"surveyResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentFormId")) {
      String parentFormId;
      parentFormId = savedStateHandle.get("parentFormId");
      __result.arguments.put("parentFormId", parentFormId);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFormId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Forms getForm() {
    // Non-null for every instance, since form is null-checked in both from methods, in the Builder
    // constructor and in setForm, and Builder(original) copies such an instance.
    return (Forms) arguments.get("form");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SurveyResponse getSurveyResponse() {
    return (SurveyResponse) arguments.get("surveyResponse");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getParentFormId() {
    return (String) arguments.get("parentFormId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("form")) {
      Forms form = (Forms) arguments.get("form");
      // A null value passes Parcelable.class.cast and is written with putParcelable, so the key
      // still appears in the bundle; a non-null form is stored as Parcelable if Forms implements
      // it, and otherwise as Serializable.
      if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
        __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
      } else if (Serializable.class.isAssignableFrom(Forms.class)) {
        __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("surveyResponse")) {
      SurveyResponse surveyResponse = (SurveyResponse) arguments.get("surveyResponse");
      // The same rule applies to surveyResponse, which may be null here because nothing before
      // this point rejects it.
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || surveyResponse == null) {
        __result.putParcelable("surveyResponse", (Parcelable) Parcelable.class.cast(surveyResponse));
      } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        __result.putSerializable("surveyResponse", (Serializable) Serializable.class.cast(surveyResponse));
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // putString accepts null, so a null parentFormId is still written and fromBundle will find its
    // key.
    if (arguments.containsKey("parentFormId")) {
      String parentFormId = (String) arguments.get("parentFormId");
      __result.putString("parentFormId", parentFormId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, with set in place of the put methods, so fromSavedStateHandle can read the
    // result back.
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
    if (arguments.containsKey("surveyResponse")) {
      SurveyResponse surveyResponse = (SurveyResponse) arguments.get("surveyResponse");
      if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || surveyResponse == null) {
        __result.set("surveyResponse", (Parcelable) Parcelable.class.cast(surveyResponse));
      } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
        __result.set("surveyResponse", (Serializable) Serializable.class.cast(surveyResponse));
      } else {
        throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentFormId")) {
      String parentFormId = (String) arguments.get("parentFormId");
      __result.set("parentFormId", parentFormId);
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
    DataCollectionFragmentArgs that = (DataCollectionFragmentArgs) object;
    // Each field is compared by key presence and then by value, in the order form, surveyResponse,
    // parentFormId, and the first mismatch returns false.
    if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
      return false;
    }
    if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
      return false;
    }
    if (arguments.containsKey("surveyResponse") != that.arguments.containsKey("surveyResponse")) {
      return false;
    }
    if (getSurveyResponse() != null ? !getSurveyResponse().equals(that.getSurveyResponse()) : that.getSurveyResponse() != null) {
      return false;
    }
    if (arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
      return false;
    }
    if (getParentFormId() != null ? !getParentFormId().equals(that.getParentFormId()) : that.getParentFormId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: with all three values null, 31 * 1 = 31, then 31 * 31 = 961, then 31 * 961 = 29791;
    // the field order matters, so reordering these lines changes every hash.
    result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
    result = 31 * result + (getSurveyResponse() != null ? getSurveyResponse().hashCode() : 0);
    result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "DataCollectionFragmentArgs{"
        + "form=" + getForm()
        + ", surveyResponse=" + getSurveyResponse()
        + ", parentFormId=" + getParentFormId()
        + "}";
  }

  /**
   * Keeps its own map, filled either by the three-value constructor or by copying an instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Only form is checked; surveyResponse and parentFormId are put even when null, so all three
     * keys exist after this constructor.
     */
    public Builder(@NonNull Forms form, @Nullable SurveyResponse surveyResponse,
        @Nullable String parentFormId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("surveyResponse", surveyResponse);
      this.arguments.put("parentFormId", parentFormId);
    }

    /**
     * Copies the original's entries, so setter calls here leave the original untouched.
     */
    public Builder(@NonNull DataCollectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DataCollectionFragmentArgs build() {
      DataCollectionFragmentArgs result = new DataCollectionFragmentArgs(arguments);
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

    /**
     * Accepts null, as the constructor does; the key stays present with a null value.
     */
    @NonNull
    public Builder setSurveyResponse(@Nullable SurveyResponse surveyResponse) {
      this.arguments.put("surveyResponse", surveyResponse);
      return this;
    }

    @NonNull
    public Builder setParentFormId(@Nullable String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getForm() {
      return (Forms) arguments.get("form");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SurveyResponse getSurveyResponse() {
      return (SurveyResponse) arguments.get("surveyResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }
  }
}
