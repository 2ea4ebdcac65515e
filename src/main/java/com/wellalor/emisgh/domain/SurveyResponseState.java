/*
 * Lists the four states a survey response can be in.
 */
package com.wellalor.emisgh.domain;

public enum SurveyResponseState {
    DRAFT,
    PENDING,
    SENT,
    ERROR
}
