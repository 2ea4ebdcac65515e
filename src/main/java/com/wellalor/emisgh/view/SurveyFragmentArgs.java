/*
 * Holds the arguments the survey screen receives: a non-null form and three strings, parentFormId,
 * tag and formResponseId. Values live in a private map keyed by argument name. fromBundle and
 * fromSavedStateHandle fill that map from incoming state and throw if any of the four keys is
 * absent, while toBundle and toSavedStateHandle write it back out under the same keys. The Builder
 * offers another way to assemble an instance, starting either from the four values or from a copy
 * of an existing instance. Key names here must match those written by the status board action that
 * opens this screen.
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

public class SurveyFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; each getter casts what it reads, so a key must never hold
   * a value of another type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which then fill the empty map themselves.
   */
  private SurveyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SurveyFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * All four keys are required. A present key whose string value is null is accepted, but a
   * present key whose form value is null throws, and an absent key of any kind throws
   * IllegalArgumentException.
   */
  @SuppressWarnings("unchecked")
  public static SurveyFragmentArgs fromBundle(Bundle bundle) {
    SurveyFragmentArgs __result = new SurveyFragmentArgs();
    // Sets the loader that can resolve the app's own classes, so the form object stored in the
    // Bundle can be rebuilt when it is read.
    bundle.setClassLoader(SurveyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("form")) {
      Forms form;
      // Fails early if Forms can be stored in a Bundle neither as Parcelable nor as Serializable,
      // because then no value under this key could be read back as a Forms.
      if (!Parcelable.class.isAssignableFrom(Forms.class) && !Serializable.class.isAssignableFrom(Forms.class)) {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A generic get is used because the form may have been stored either as Parcelable or as
      // Serializable, and the cast to Forms covers both.
      form = (Forms) bundle.get("form");
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    // A key holding null passes this check, so getParentFormId can still return null after a
    // successful read.
    if (bundle.containsKey("parentFormId")) {
      String parentFormId;
      parentFormId = bundle.getString("parentFormId");
      __result.arguments.put("parentFormId", parentFormId);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFormId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("formResponseId")) {
      String formResponseId;
      formResponseId = bundle.getString("formResponseId");
      __result.arguments.put("formResponseId", formResponseId);
    } else {
      throw new IllegalArgumentException("Required argument \"formResponseId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SurveyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SurveyFragmentArgs __result = new SurveyFragmentArgs();
    if (savedStateHandle.contains("form")) {
      Forms form;
      // The cast throws ClassCastException if the handle holds something other than a Forms under
      // this key.
      form = (Forms) savedStateHandle.get("form");
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("form", form);
    } else {
      throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentFormId")) {
      String parentFormId;
      parentFormId = (String) savedStateHandle.get("parentFormId");
      __result.arguments.put("parentFormId", parentFormId);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFormId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = (String) savedStateHandle.get("tag");
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("formResponseId")) {
      String formResponseId;
      formResponseId = (String) savedStateHandle.get("formResponseId");
      __result.arguments.put("formResponseId", formResponseId);
    } else {
      throw new IllegalArgumentException("Required argument \"formResponseId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Non-null only for instances built through the readers or the Builder, which are the only paths
   * that reject a null form.
   */
  @NonNull
  public Forms getForm() {
    return (Forms) arguments.get("form");
  }

  public String getParentFormId() {
    return (String) arguments.get("parentFormId");
  }

  public String getTag() {
    return (String) arguments.get("tag");
  }

  public String getFormResponseId() {
    return (String) arguments.get("formResponseId");
  }

  /**
   * Writes only the keys present in the map. The form uses the same Parcelable-first, then
   * Serializable choice as the status board action, so a Bundle written here can be read back by
   * fromBundle.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("form")) {
      Forms form = (Forms) arguments.get("form");
      // A null form goes to the Parcelable branch since casting null never fails; a non-null form
      // that is neither Parcelable nor Serializable throws.
      if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
        __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
      } else if (Serializable.class.isAssignableFrom(Forms.class)) {
        __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
      } else {
        throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("parentFormId")) {
      String parentFormId = (String) arguments.get("parentFormId");
      __result.putString("parentFormId", parentFormId);
    }
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
    if (arguments.containsKey("formResponseId")) {
      String formResponseId = (String) arguments.get("formResponseId");
      __result.putString("formResponseId", formResponseId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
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
    if (arguments.containsKey("parentFormId")) {
      String parentFormId = (String) arguments.get("parentFormId");
      __result.set("parentFormId", parentFormId);
    }
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.set("tag", tag);
    }
    if (arguments.containsKey("formResponseId")) {
      String formResponseId = (String) arguments.get("formResponseId");
      __result.set("formResponseId", formResponseId);
    }
    return __result;
  }

  /**
   * Compares presence and value of each of the four keys in turn, with null equal to null. Unlike
   * the navigation action, there is no route id to compare.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SurveyFragmentArgs that = (SurveyFragmentArgs) object;
    if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
      return false;
    }
    if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
      return false;
    }
    if (arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
      return false;
    }
    if (getParentFormId() != null ? !getParentFormId().equals(that.getParentFormId()) : that.getParentFormId() != null) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("formResponseId") != that.arguments.containsKey("formResponseId")) {
      return false;
    }
    if (getFormResponseId() != null ? !getFormResponseId().equals(that.getFormResponseId()) : that.getFormResponseId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values together with multiplier 31, counting null as 0, so instances that are
   * equal by equals hash alike; e.g. with all four null the result stays 1 * 31^4 = 923521.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
    result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SurveyFragmentArgs{"
        + "form=" + getForm()
        + ", parentFormId=" + getParentFormId()
        + ", tag=" + getTag()
        + ", formResponseId=" + getFormResponseId()
        + "}";
  }

  /**
   * Mutable staging area for the four values. build can be called repeatedly, and each call yields
   * an independent instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Forms form, String parentFormId, String tag, String formResponseId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    @SuppressWarnings("unchecked")
    public Builder(SurveyFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public SurveyFragmentArgs build() {
      // The constructor copies this map, so setting values after build does not alter the returned
      // instance.
      SurveyFragmentArgs result = new SurveyFragmentArgs(arguments);
      return result;
    }

    /**
     * Throws on null, so a Builder built from the four values keeps a non-null form however its
     * setters are chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setTag(String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setFormResponseId(String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @NonNull
    public Forms getForm() {
      return (Forms) arguments.get("form");
    }

    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    public String getTag() {
      return (String) arguments.get("tag");
    }

    public String getFormResponseId() {
      return (String) arguments.get("formResponseId");
    }
  }
}
