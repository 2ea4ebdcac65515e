/*
 * Models one answered form as a database object with twelve text columns plus the inherited id.
 * The type column carries the response state, and the four is-methods read it so callers don't
 * compare the letter codes themselves. Getters and setters only copy values; the state changes
 * only when a caller passes a new code to setType. Because it is Serializable, a FormResponse can
 * travel whole between Android components.
 */
package com.wellalor.emisgh.domain;

import com.wellalor.emisgh.db.DBDataObject;

import java.io.Serializable;

/**
 * RESPONSE row: one census form answered by the user. responseJsonPayload is a JSON array of
 * {"code": question id, "value": answer}. type is the state: DRAFT (or blank, a row not stored
 * yet), OFFLINE (answered, waiting to be sent), SENT or PROCESSED. Getters never return null;
 * setters store null as "".
 */
public class FormResponse extends DBDataObject implements Serializable {

    /**
     * One-letter codes written to type. The checks below trim type first, so a stored " O " still
     * reads as OFFLINE.
     */
    public static final String DRAFT = "D";
    public static final String OFFLINE = "O";
    public static final String SENT = "S";
    public static final String PROCESSED = "P";

    private String formId = "";
    private String formType = "";
    private String enumerationId = "";
    private String emisCode = "";
    private String name = "";
    /**
     * Starts as "", which isDraft treats as a draft, so a freshly built FormResponse counts as
     * DRAFT before any state is set.
     */
    private String type = "";
    private String processing = "";
    /**
     * Raw JSON text that no setter here parses or checks, so a malformed payload is stored as
     * given.
     */
    private String responseJsonPayload = "";
    private String param1 = "";
    private String param2 = "";
    private String param3 = "";
    private String param4 = "";

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId == null ? "" : formId;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType == null ? "" : formType;
    }

    public String getEnumerationId() {
        return enumerationId;
    }

    public void setEnumerationId(String enumerationId) {
        this.enumerationId = enumerationId == null ? "" : enumerationId;
    }

    public String getEmisCode() {
        return emisCode;
    }

    public void setEmisCode(String emisCode) {
        this.emisCode = emisCode == null ? "" : emisCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getProcessing() {
        return processing;
    }

    public void setProcessing(String processing) {
        this.processing = processing == null ? "" : processing;
    }

    public String getResponseJsonPayload() {
        return responseJsonPayload;
    }

    public void setResponseJsonPayload(String responseJsonPayload) {
        this.responseJsonPayload = responseJsonPayload == null ? "" : responseJsonPayload;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1 == null ? "" : param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2 == null ? "" : param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3 == null ? "" : param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4 == null ? "" : param4;
    }

    /**
     * Trims, then tests for blank or "D". For example, "" and "  " return true, but "d" returns
     * false because equals is case-sensitive.
     */
    public boolean isDraft() {
        return type.trim().isEmpty() || type.trim().equals(DRAFT);
    }

    /**
     * For any one type value at most one of the four checks is true, and a value outside the
     * codes, such as "X", makes all four false.
     */
    public boolean isOffline() {
        return type.trim().equals(OFFLINE);
    }

    public boolean isSent() {
        return type.trim().equals(SENT);
    }

    public boolean isProcessed() {
        return type.trim().equals(PROCESSED);
    }

    /**
     * Lists id and all twelve columns, including the full JSON payload, but leaves out the
     * inherited status and ts.
     */
    @Override
    public String toString() {
        return "FormResponse{" +
                "id='" + id + '\'' +
                ", formId='" + formId + '\'' +
                ", formType='" + formType + '\'' +
                ", enumerationId='" + enumerationId + '\'' +
                ", emisCode='" + emisCode + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", processing='" + processing + '\'' +
                ", responseJsonPayload='" + responseJsonPayload + '\'' +
                ", param1='" + param1 + '\'' +
                ", param2='" + param2 + '\'' +
                ", param3='" + param3 + '\'' +
                ", param4='" + param4 + '\'' +
                '}';
    }
}
