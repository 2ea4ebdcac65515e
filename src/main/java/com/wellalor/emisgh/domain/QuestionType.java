/*
 * Lists question type names as lower-case string constants with words joined by underscores; Java
 * string equality is case-sensitive, so "Radio" or "GPS" would match none of these.
 */
package com.wellalor.emisgh.domain;

public class QuestionType {
    public static final String TEXTAREA = "textarea";
    public static final String PARAGRAPH = "paragraph";
    public static final String INPUT = "input";
    public static final String DROPDOWN = "dropdown";
    public static final String RADIO = "radio";
    public static final String CHECKBOX = "checkbox";
    public static final String PHOTO = "photo";
    public static final String AUDIO_RECORDER = "audio_recorder";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String TIME = "time";
    public static final String DATE = "date";
    public static final String COMPUTE = "compute";
    public static final String CALCULATE = "calculate";
    public static final String HEADER = "header";
    public static final String GPS = "gps";
    /**
     * A separate value from GPS, not a flag on it: "gps_auto".equals(GPS) is false.
     */
    public static final String GPS_AUTO = "gps_auto";
    public static final String LOCATION = "location";
    public static final String SLIDER = "slider";
}
