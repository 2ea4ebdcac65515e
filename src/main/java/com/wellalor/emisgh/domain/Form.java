/*
 * Models one form as a database object: eight text columns, each starting as the empty string,
 * plus the id inherited from DBDataObject. Because it is Serializable, a whole Form can be passed
 * as a Serializable extra or argument between Android components. Each getter and setter pair
 * stands alone, and no setter checks or parses what it stores, so malformed JSON in questions or
 * children is kept as given.
 */
package com.wellalor.emisgh.domain;

import com.wellalor.emisgh.db.DBDataObject;

import java.io.Serializable;

/**
 * FORM row; questions and children hold JSON text. Getters never return null; setters store null
 * as "".
 */
public class Form extends DBDataObject implements Serializable {

    private String endDate = "";
    private String imageUrl = "";
    private String questions = "";
    private String title = "";
    private String description = "";
    /**
     * startDate and endDate are plain strings with no format enforced, so any ordering or
     * comparison of them is up to the caller.
     */
    private String startDate = "";
    private String children = "";
    private String organisationId = "";

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate == null ? "" : endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions == null ? "" : questions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate == null ? "" : startDate;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children == null ? "" : children;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId == null ? "" : organisationId;
    }

    /**
     * Prints id and every field in full, including the JSON of questions and children, so a logged
     * Form can be long.
     */
    @Override
    public String toString() {
        return "Form{" +
                "id='" + id + '\'' +
                ", endDate='" + endDate + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", questions='" + questions + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", startDate='" + startDate + '\'' +
                ", children='" + children + '\'' +
                ", organisationId='" + organisationId + '\'' +
                '}';
    }
}
