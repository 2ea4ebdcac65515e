/*
 * Defines string keys that name persisted models; each value spells its constant's own name, for
 * example APP_CONFIG is "APP_CONFIG".
 */
package com.wellalor.emisgh.domain;

public class PersistedModelName {
    public static final String APP_CONFIG = "APP_CONFIG";
    public static final String ORGANISATION = "ORGANISATION";
    public static final String SIGNUP_FORMS = "SIGNUP_FORMS";
    /**
     * Spelled with a double L, unlike FormTypes.ENROLMENT, so appending "_FORMS" to that form type
     * does not produce this value.
     */
    public static final String ENROLLMENT_FORMS = "ENROLLMENT_FORMS";
    public static final String SCHOOL_FORMS = "SCHOOL_FORMS";
    public static final String SCHOOL_CENSUS_DATA = "SCHOOL_CENSUS_DATA";
    public static final String SCHOOL_TAGS_FORMS = "SCHOOL_TAGS_FORMS";
    public static final String TEACHER_FORMS = "TEACHER_FORMS";
    public static final String STAFF_FORMS = "STAFF_FORMS";
    public static final String TEACHER_TAGS_FORMS = "TEACHER_TAGS_FORMS";
    public static final String MANAGEMENT_UNIT_FORMS = "MANAGEMENT_UNIT_FORMS";
    public static final String SURVEY_RESPONSE = "SURVEY_RESPONSE";
}
