/*
 * Holds one answer within a survey response: the parameter it answers, the answer text, a
 * visibility flag and an optional reference id, linked to its response through survey_response_id.
 * The setters and getters normalize raw input. param is recased on set, a null value reads as
 * empty, and the visibility and reference checks interpret the stored strings.
 */
package com.wellalor.emisgh.domain;

import com.wellalor.emisgh.db.DBDataObject;

import java.io.Serializable;

public class SurveyResponseItem extends DBDataObject implements Serializable {
    private String survey_response_id = "";
    private String param = "";
    private String value = "";
    private String visible = "";
    private String ref_id = "";

    public String getSurvey_response_id() {
        return survey_response_id;
    }

    public void setSurvey_response_id(String survey_response_id) {
        this.survey_response_id = survey_response_id;
    }

    public String getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "SurveyResponseItem{" +
                "survey_response_id='" + survey_response_id + '\'' +
                ", param='" + param + '\'' +
                ", value='" + value + '\'' +
                ", visible='" + visible + '\'' +
                ", ref_id='" + ref_id + '\'' +
                '}';
    }

    /**
     * Keeps the first character upper case and lowers the rest, so "gENDER" becomes "Gender". For
     * null or "", charAt throws, the exception is swallowed, and the argument is stored unchanged.
     */
    public void setParam(String param) {
        try {
            // Capitalize first letter
            param = String.valueOf(param.charAt(0)).toUpperCase() + param.substring(1).toLowerCase();
        } catch (Exception ignored) {
        }
        this.param = param;
    }

    public String getValue() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, so "", "12a" and " 5" (with its space) all
     * give 0, and "42" gives 42.
     */
    public int getValueAsInteger() {
        try {
            return Integer.parseInt(getValue());
        } catch (Exception ignored) {
            return 0;
        }
    }

    public void setValue(String value) {
        if (value == null) {
            this.value = "";
        } else {
            this.value = value;
        }
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    /**
     * "1" or a blank string means visible, so the "" default counts as visible, and "0" or any
     * other text hides the item.
     */
    public boolean isVisible() {
        return getVisible().trim().equalsIgnoreCase("1") || getVisible().trim().isEmpty();
    }

    public String getRef_id() {
        return ref_id;
    }

    public void setRef_id(String ref_id) {
        this.ref_id = ref_id;
    }

    /**
     * A ref_id made only of spaces counts as absent.
     */
    public boolean hasRefID() {
        return !getRef_id().trim().isEmpty();
    }
}
