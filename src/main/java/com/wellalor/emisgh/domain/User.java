package com.wellalor.emisgh.domain;

import com.google.gson.Gson;
import com.wellalor.emisgh.db.DBDataObject;
import com.wellalor.emisgh.model.MgtUnit;
import com.wellalor.emisgh.model.School;

import java.io.Serializable;

/**
 * USER row. Getters never return null; setters store null as "". param holds the role, email the
 * enrolment flag ("true"/"false") and teacherSchool the JSON of the School a teacher picked or of
 * the MgtUnit an office-staff member picked.
 */
public class User extends DBDataObject implements Serializable {

    private String name = "";
    /**
     * password and secret are stored as given, with null turned into "".
     */
    private String password = "";
    private String msisdn = "";
    private String email = "";
    private String secret = "";
    private String param = "";
    /**
     * One field serves two shapes, School or MgtUnit, so the reader must pick the getter that
     * matches param.
     */
    private String teacherSchool = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn == null ? "" : msisdn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret == null ? "" : secret;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param == null ? "" : param;
    }

    public String getTeacherSchool() {
        return teacherSchool;
    }

    public void setTeacherSchool(String teacherSchool) {
        this.teacherSchool = teacherSchool == null ? "" : teacherSchool;
    }

    /**
     * The School stored in teacherSchool; null when nothing is stored.
     */
    public School getTeacherSchoolAsJSON() {
        // Gson returns null for an empty string. Text that is not valid JSON throws instead.
        return new Gson().fromJson(teacherSchool, School.class);
    }

    /**
     * The MgtUnit stored in teacherSchool by the office-staff screen; null when nothing is stored.
     */
    public MgtUnit getMgtUnitAsJSON() {
        return new Gson().fromJson(teacherSchool, MgtUnit.class);
    }

    /**
     * This is an exact, case-sensitive match, so "True" or " true" gives false.
     */
    public boolean schoolHasEnrolment() {
        return "true".equals(email);
    }

    /**
     * password and secret are left out, so the string can be logged without them.
     */
    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", email='" + email + '\'' +
                ", param='" + param + '\'' +
                ", teacherSchool='" + teacherSchool + '\'' +
                '}';
    }
}
