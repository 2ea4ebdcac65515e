/*
 * Models one organisation as a database object with a name, description and image URL. Each starts
 * as "" and is stored as "" when set to null. It also carries a list of Forms that toString does
 * not print. Because it is Serializable, it can be passed whole between Android components.
 */
package com.wellalor.emisgh.domain;

import com.wellalor.emisgh.db.DBDataObject;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.List;

/**
 * ORGANISATION row. It is also the "organisation" object of forms/sample.json (model.Project),
 * where Gson fills name and forms; forms is not stored in the table.
 */
public class Organisation extends DBDataObject implements Serializable {

    private String name = "";
    private String description = "";
    private String imageUrl = "";
    /**
     * No default and no null mapping: getForms() returns null until setForms is called, unlike the
     * string getters.
     */
    private List<Forms> forms;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public List<Forms> getForms() {
        return forms;
    }

    public void setForms(List<Forms> forms) {
        this.forms = forms;
    }

    @Override
    public String toString() {
        return "Organisation{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
