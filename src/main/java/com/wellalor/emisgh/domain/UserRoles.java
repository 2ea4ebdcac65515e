/*
 * Defines the user role names as string constants.
 */
package com.wellalor.emisgh.domain;

public class UserRoles {
    public static final String OFFICE_STAFF = "OFFICE_STAFF";
    public static final String SCHOOL_HEAD = "SCHOOL_HEAD";
    public static final String SCHOOL = "SCHOOL";
    public static final String TEACHER = "TEACHER";
    public static final String MANAGEMENT_UNIT = "MANAGEMENT_UNIT";
    public static final String DISTRICT_OFFICER = "DISTRICT_OFFICER";
    /**
     * The value is "REGION_OFFICER", which differs from the constant's own name, so compare
     * against this constant rather than its spelling.
     */
    public static final String REGIONAL_OFFICER = "REGION_OFFICER";
}
