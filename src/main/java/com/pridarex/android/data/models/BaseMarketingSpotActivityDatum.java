/*
 * Gson model for a single record that pairs content fields, attachment fields and activity fields
 * with two nested lists. Each field is read from and written to the JSON key in its
 * @SerializedName, and is kept when Gson handles only @Expose fields. The attachmentAsset list
 * holds AttachmentAsset objects and the properties list holds Property objects. Both lists start
 * empty, so their getters return a list unless a setter or an explicit JSON null replaces them.
 * Every non-list field is a String, including ones that may carry numbers, such as
 * attachmentDisplaySequence and activityPriority, and none is parsed or validated here.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseMarketingSpotActivityDatum {

    @SerializedName("attachmentDisplaySequence")
    @Expose
    private String attachmentDisplaySequence;
    @SerializedName("baseMarketingSpotActivityID")
    @Expose
    private String baseMarketingSpotActivityID;
    @SerializedName("contentStoreId")
    @Expose
    private String contentStoreId;
    @SerializedName("attachmentReferenceId")
    @Expose
    private String attachmentReferenceId;
    @SerializedName("attachementExternalId")
    @Expose
    private String attachementExternalId;
    @SerializedName("contentName")
    @Expose
    private String contentName;
    @SerializedName("contentClickAction")
    @Expose
    private String contentClickAction;
    @SerializedName("contentMimeType")
    @Expose
    private String contentMimeType;
    @SerializedName("attachmentUsageName")
    @Expose
    private String attachmentUsageName;
    @SerializedName("contentFormatId")
    @Expose
    private String contentFormatId;
    @SerializedName("attachmentAsset")
    @Expose
    private List<AttachmentAsset> attachmentAsset = new ArrayList<AttachmentAsset>();
    @SerializedName("baseMarketingSpotActivityName")
    @Expose
    private String baseMarketingSpotActivityName;
    @SerializedName("properties")
    @Expose
    private List<Property> properties = new ArrayList<Property>();
    @SerializedName("activityIdentifierID")
    @Expose
    private String activityIdentifierID;
    @SerializedName("activityPriority")
    @Expose
    private String activityPriority;
    @SerializedName("contentId")
    @Expose
    private String contentId;
    @SerializedName("attachmentImage")
    @Expose
    private String attachmentImage;
    @SerializedName("attachementId")
    @Expose
    private String attachementId;
    @SerializedName("contentFormatName")
    @Expose
    private String contentFormatName;
    /**
     * Stored as a raw string; this class does not check it against any fixed set of types.
     */
    @SerializedName("baseMarketingSpotDataType")
    @Expose
    private String baseMarketingSpotDataType;
    @SerializedName("attachementStoreId")
    @Expose
    private String attachementStoreId;
    @SerializedName("contentUrl")
    @Expose
    private String contentUrl;

    /**
     * 
     * @return
     *     The attachmentDisplaySequence
     */
    public String getAttachmentDisplaySequence() {
        return attachmentDisplaySequence;
    }

    /**
     * 
     * @param attachmentDisplaySequence
     *     The attachmentDisplaySequence
     */
    public void setAttachmentDisplaySequence(String attachmentDisplaySequence) {
        // Accepts any string, including null, which Gson leaves out of the output under its
        // default settings.
        this.attachmentDisplaySequence = attachmentDisplaySequence;
    }

    /**
     * 
     * @return
     *     The baseMarketingSpotActivityID
     */
    public String getBaseMarketingSpotActivityID() {
        return baseMarketingSpotActivityID;
    }

    /**
     * 
     * @param baseMarketingSpotActivityID
     *     The baseMarketingSpotActivityID
     */
    public void setBaseMarketingSpotActivityID(String baseMarketingSpotActivityID) {
        // Stores the id string as given; it is not checked against activityIdentifierID, which is
        // a separate field.
        this.baseMarketingSpotActivityID = baseMarketingSpotActivityID;
    }

    /**
     * 
     * @return
     *     The contentStoreId
     */
    public String getContentStoreId() {
        return contentStoreId;
    }

    /**
     * 
     * @param contentStoreId
     *     The contentStoreId
     */
    public void setContentStoreId(String contentStoreId) {
        this.contentStoreId = contentStoreId;
    }

    /**
     * 
     * @return
     *     The attachmentReferenceId
     */
    public String getAttachmentReferenceId() {
        return attachmentReferenceId;
    }

    /**
     * 
     * @param attachmentReferenceId
     *     The attachmentReferenceId
     */
    public void setAttachmentReferenceId(String attachmentReferenceId) {
        this.attachmentReferenceId = attachmentReferenceId;
    }

    /**
     * 
     * @return
     *     The attachementExternalId
     */
    public String getAttachementExternalId() {
        return attachementExternalId;
    }

    /**
     * 
     * @param attachementExternalId
     *     The attachementExternalId
     */
    public void setAttachementExternalId(String attachementExternalId) {
        this.attachementExternalId = attachementExternalId;
    }

    /**
     * 
     * @return
     *     The contentName
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * 
     * @param contentName
     *     The contentName
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * 
     * @return
     *     The contentClickAction
     */
    public String getContentClickAction() {
        return contentClickAction;
    }

    /**
     * 
     * @param contentClickAction
     *     The contentClickAction
     */
    public void setContentClickAction(String contentClickAction) {
        // Stored as raw text; this class does not act on the click action itself.
        this.contentClickAction = contentClickAction;
    }

    /**
     * 
     * @return
     *     The contentMimeType
     */
    public String getContentMimeType() {
        return contentMimeType;
    }

    /**
     * 
     * @param contentMimeType
     *     The contentMimeType
     */
    public void setContentMimeType(String contentMimeType) {
        // Kept as given; nothing here checks that the string is a valid MIME type such as
        // image/jpeg.
        this.contentMimeType = contentMimeType;
    }

    /**
     * 
     * @return
     *     The attachmentUsageName
     */
    public String getAttachmentUsageName() {
        return attachmentUsageName;
    }

    /**
     * 
     * @param attachmentUsageName
     *     The attachmentUsageName
     */
    public void setAttachmentUsageName(String attachmentUsageName) {
        this.attachmentUsageName = attachmentUsageName;
    }

    /**
     * 
     * @return
     *     The contentFormatId
     */
    public String getContentFormatId() {
        return contentFormatId;
    }

    /**
     * 
     * @param contentFormatId
     *     The contentFormatId
     */
    public void setContentFormatId(String contentFormatId) {
        this.contentFormatId = contentFormatId;
    }

    /**
     * 
     * @return
     *     The attachmentAsset
     */
    public List<AttachmentAsset> getAttachmentAsset() {
        // Returns the live list, so adding to it changes what this object serializes.
        return attachmentAsset;
    }

    /**
     * 
     * @param attachmentAsset
     *     The attachmentAsset
     */
    public void setAttachmentAsset(List<AttachmentAsset> attachmentAsset) {
        // Stores the caller's list reference as is; passing null makes getAttachmentAsset return
        // null instead of an empty list.
        this.attachmentAsset = attachmentAsset;
    }

    /**
     * 
     * @return
     *     The baseMarketingSpotActivityName
     */
    public String getBaseMarketingSpotActivityName() {
        return baseMarketingSpotActivityName;
    }

    /**
     * 
     * @param baseMarketingSpotActivityName
     *     The baseMarketingSpotActivityName
     */
    public void setBaseMarketingSpotActivityName(String baseMarketingSpotActivityName) {
        this.baseMarketingSpotActivityName = baseMarketingSpotActivityName;
    }

    /**
     * 
     * @return
     *     The properties
     */
    public List<Property> getProperties() {
        return properties;
    }

    /**
     * 
     * @param properties
     *     The properties
     */
    public void setProperties(List<Property> properties) {
        // Replaces the list reference without copying; the old list, if held elsewhere, no longer
        // affects this object.
        this.properties = properties;
    }

    /**
     * 
     * @return
     *     The activityIdentifierID
     */
    public String getActivityIdentifierID() {
        return activityIdentifierID;
    }

    /**
     * 
     * @param activityIdentifierID
     *     The activityIdentifierID
     */
    public void setActivityIdentifierID(String activityIdentifierID) {
        this.activityIdentifierID = activityIdentifierID;
    }

    /**
     * 
     * @return
     *     The activityPriority
     */
    public String getActivityPriority() {
        // Returns the priority text unchanged; callers comparing priorities must convert it to a
        // number themselves.
        return activityPriority;
    }

    /**
     * 
     * @param activityPriority
     *     The activityPriority
     */
    public void setActivityPriority(String activityPriority) {
        this.activityPriority = activityPriority;
    }

    /**
     * 
     * @return
     *     The contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * 
     * @param contentId
     *     The contentId
     */
    public void setContentId(String contentId) {
        // Independent of contentFormatId and contentStoreId; each id has its own field and setter.
        this.contentId = contentId;
    }

    /**
     * 
     * @return
     *     The attachmentImage
     */
    public String getAttachmentImage() {
        return attachmentImage;
    }

    /**
     * 
     * @param attachmentImage
     *     The attachmentImage
     */
    public void setAttachmentImage(String attachmentImage) {
        // Holds the image as a single string alongside the attachmentAsset list; setting one does
        // not change the other.
        this.attachmentImage = attachmentImage;
    }

    /**
     * 
     * @return
     *     The attachementId
     */
    public String getAttachementId() {
        // Reads only the value of the attachementId key; attachmentReferenceId and
        // attachementExternalId are held in their own fields.
        return attachementId;
    }

    /**
     * 
     * @param attachementId
     *     The attachementId
     */
    public void setAttachementId(String attachementId) {
        this.attachementId = attachementId;
    }

    /**
     * 
     * @return
     *     The contentFormatName
     */
    public String getContentFormatName() {
        return contentFormatName;
    }

    /**
     * 
     * @param contentFormatName
     *     The contentFormatName
     */
    public void setContentFormatName(String contentFormatName) {
        this.contentFormatName = contentFormatName;
    }

    /**
     * 
     * @return
     *     The baseMarketingSpotDataType
     */
    public String getBaseMarketingSpotDataType() {
        // Returns the type text as received, or null if the JSON had no such key.
        return baseMarketingSpotDataType;
    }

    /**
     * 
     * @param baseMarketingSpotDataType
     *     The baseMarketingSpotDataType
     */
    public void setBaseMarketingSpotDataType(String baseMarketingSpotDataType) {
        this.baseMarketingSpotDataType = baseMarketingSpotDataType;
    }

    /**
     * 
     * @return
     *     The attachementStoreId
     */
    public String getAttachementStoreId() {
        return attachementStoreId;
    }

    /**
     * 
     * @param attachementStoreId
     *     The attachementStoreId
     */
    public void setAttachementStoreId(String attachementStoreId) {
        // Sets only attachementStoreId; contentStoreId is a separate field and is not updated with
        // it.
        this.attachementStoreId = attachementStoreId;
    }

    /**
     * 
     * @return
     *     The contentUrl
     */
    public String getContentUrl() {
        return contentUrl;
    }

    /**
     * 
     * @param contentUrl
     *     The contentUrl
     */
    public void setContentUrl(String contentUrl) {
        // Assigns the string directly; an empty string is kept and still written to JSON, unlike
        // null, which Gson skips by default.
        this.contentUrl = contentUrl;
    }

}
