/*
 * Gson model for one attachment asset: five string fields, each read from and written to the JSON
 * key in its @SerializedName and kept when Gson handles only @Expose fields.
 * BaseMarketingSpotActivityDatum holds a list of these under its attachmentAsset key.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttachmentAsset {

    @SerializedName("attachmentAssetPath")
    @Expose
    private String attachmentAssetPath;
    @SerializedName("attachmentAssetDirectoryPath")
    @Expose
    private String attachmentAssetDirectoryPath;
    @SerializedName("attachmentLocalAsset")
    @Expose
    private String attachmentLocalAsset;
    @SerializedName("attachmentAssetId")
    @Expose
    private String attachmentAssetId;
    @SerializedName("attachmentAssetStoreId")
    @Expose
    private String attachmentAssetStoreId;

    /**
     * 
     * @return
     *     The attachmentAssetPath
     */
    public String getAttachmentAssetPath() {
        return attachmentAssetPath;
    }

    /**
     * 
     * @param attachmentAssetPath
     *     The attachmentAssetPath
     */
    public void setAttachmentAssetPath(String attachmentAssetPath) {
        // Stores the string as given, with no check for empty text or path format.
        this.attachmentAssetPath = attachmentAssetPath;
    }

    /**
     * 
     * @return
     *     The attachmentAssetDirectoryPath
     */
    public String getAttachmentAssetDirectoryPath() {
        return attachmentAssetDirectoryPath;
    }

    /**
     * 
     * @param attachmentAssetDirectoryPath
     *     The attachmentAssetDirectoryPath
     */
    public void setAttachmentAssetDirectoryPath(String attachmentAssetDirectoryPath) {
        this.attachmentAssetDirectoryPath = attachmentAssetDirectoryPath;
    }

    /**
     * 
     * @return
     *     The attachmentLocalAsset
     */
    public String getAttachmentLocalAsset() {
        return attachmentLocalAsset;
    }

    /**
     * 
     * @param attachmentLocalAsset
     *     The attachmentLocalAsset
     */
    public void setAttachmentLocalAsset(String attachmentLocalAsset) {
        this.attachmentLocalAsset = attachmentLocalAsset;
    }

    /**
     * 
     * @return
     *     The attachmentAssetId
     */
    public String getAttachmentAssetId() {
        return attachmentAssetId;
    }

    /**
     * 
     * @param attachmentAssetId
     *     The attachmentAssetId
     */
    public void setAttachmentAssetId(String attachmentAssetId) {
        // The id and the store id are independent strings; setting one leaves the other unchanged.
        this.attachmentAssetId = attachmentAssetId;
    }

    /**
     * 
     * @return
     *     The attachmentAssetStoreId
     */
    public String getAttachmentAssetStoreId() {
        return attachmentAssetStoreId;
    }

    /**
     * 
     * @param attachmentAssetStoreId
     *     The attachmentAssetStoreId
     */
    public void setAttachmentAssetStoreId(String attachmentAssetStoreId) {
        this.attachmentAssetStoreId = attachmentAssetStoreId;
    }

}
