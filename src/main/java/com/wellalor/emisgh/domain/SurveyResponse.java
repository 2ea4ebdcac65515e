/*
 * Models a filled survey as a database object with twelve string columns on top of the inherited
 * id, status and ts. The Parcel constructor and writeToParcel move those 15 strings in one fixed
 * order, and CREATOR is the entry Android uses to rebuild an object from a Parcel. The answers are
 * not held here; getSurveyResponseItems asks SurveyResponseItemService for them on each call.
 */
package com.wellalor.emisgh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellalor.emisgh.db.DBDataObject;
import com.wellalor.emisgh.service.SurveyResponseItemService;

import java.util.List;

/**
 * SURVEY_RESPONSE row: one filled survey of the survey-list stack. Its answers are the
 * SurveyResponseItem rows whose survey_response_id is this id. Parcelable so it can travel in
 * navigation arguments; getters never return null and setters store null as "".
 */
public class SurveyResponse extends DBDataObject implements Parcelable {

    private String uuid = "";
    private String organisationId = "";
    private String formId = "";
    private String title = "";
    private String subTitle = "";
    private String image = "";
    /**
     * Coordinates are kept as text like every other column; nothing here converts or validates
     * them, and an unset one is "" rather than 0.
     */
    private String latitude = "";
    private String longitude = "";
    private String agentId = "";
    private String inProcess = "";
    private String type = "";
    private String parentId = "";

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * empty one is needed to build a SurveyResponse in code.
     */
    public SurveyResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: id, status, ts, then the columns in table order.
     */
    protected SurveyResponse(Parcel in) {
        // Reading through the setters turns a null string from the parcel into "" for this class's
        // own columns; id, status and ts follow whatever DBDataObject's setters do.
        setId(in.readString());
        setStatus(in.readString());
        setTs(in.readString());
        setUuid(in.readString());
        setOrganisationId(in.readString());
        setFormId(in.readString());
        setTitle(in.readString());
        setSubTitle(in.readString());
        setImage(in.readString());
        setLatitude(in.readString());
        setLongitude(in.readString());
        setAgentId(in.readString());
        setInProcess(in.readString());
        setType(in.readString());
        setParentId(in.readString());
    }

    /**
     * Android reads this public static field by name when unparcelling; newArray only supplies a
     * typed array of the given size.
     */
    public static final Creator<SurveyResponse> CREATOR = new Creator<SurveyResponse>() {
        @Override
        public SurveyResponse createFromParcel(Parcel in) {
            return new SurveyResponse(in);
        }

        @Override
        public SurveyResponse[] newArray(int size) {
            return new SurveyResponse[size];
        }
    };

    /**
     * Must mirror the Parcel constructor string for string: both handle 15 values, with id first
     * and parentId last. If a string were written after ts that the constructor did not read, it
     * would land in uuid and each later field would take its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(ts);
        dest.writeString(uuid);
        dest.writeString(organisationId);
        dest.writeString(formId);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(image);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(agentId);
        dest.writeString(inProcess);
        dest.writeString(type);
        dest.writeString(parentId);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is cached on the object, and the items are not written to the Parcel. Each call
     * passes survey_response_id and getId() to
     * SurveyResponseItemService.getInstance().getDataItems, so after unparcelling the answers are
     * looked up again by id.
     */
    public List<SurveyResponseItem> getSurveyResponseItems() {
        return SurveyResponseItemService.getInstance().getDataItems("survey_response_id", getId());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid == null ? "" : uuid;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId == null ? "" : organisationId;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId == null ? "" : formId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle == null ? "" : subTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image == null ? "" : image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude == null ? "" : longitude;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId == null ? "" : agentId;
    }

    public String getInProcess() {
        return inProcess;
    }

    public void setInProcess(String inProcess) {
        this.inProcess = inProcess == null ? "" : inProcess;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId == null ? "" : parentId;
    }

    /**
     * Prints id, status and every column, but leaves out ts and the answer items.
     */
    @Override
    public String toString() {
        return "SurveyResponse{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", uuid='" + uuid + '\'' +
                ", organisationId='" + organisationId + '\'' +
                ", formId='" + formId + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", image='" + image + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", agentId='" + agentId + '\'' +
                ", inProcess='" + inProcess + '\'' +
                ", type='" + type + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
