/*
 * Pairs a question with the state of its on-screen row: the View, the typed answer and the stored
 * SurveyResponseItem. The question is fixed at construction; the other three are set later by
 * callers and start unset.
 */
package com.wellalor.emisgh.domain;

import android.view.View;

import com.wellalor.emisgh.model.Questions;

/**
 * One question on the data-collection screen: the question, the row view whose visibility its
 * widget toggles, the answer text and the stored answer row.
 */
public class SurveyDataItem {

    private final Questions question;
    private View view;
    /**
     * Starts as "", but unlike the domain row setters, setResponse keeps a null as given.
     */
    private String response = "";
    private SurveyResponseItem surveyResponseItem;

    public SurveyDataItem(Questions question) {
        this.question = question;
    }

    public Questions getQuestion() {
        return question;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public SurveyResponseItem getSurveyResponseItem() {
        return surveyResponseItem;
    }

    public void setSurveyResponseItem(SurveyResponseItem surveyResponseItem) {
        this.surveyResponseItem = surveyResponseItem;
    }

    /**
     * Leaves the View out, so logging an item does not print the whole view.
     */
    @Override
    public String toString() {
        return "SurveyDataItem{" +
                "question=" + question +
                ", response='" + response + '\'' +
                ", surveyResponseItem=" + surveyResponseItem +
                '}';
    }
}
