/*
 * Gson model for one attribute: string fields mapped to JSON keys through @SerializedName, plus a
 * list of Value objects read from the capitalized "Values" key. Flags such as searchable,
 * comparable and displayable are kept as raw strings, so any reading of them as true or false
 * happens outside this class. The bProfileAttrKey and bProfileAttrValue fields each have two pairs
 * of accessors, one spelled with a lowercase b and one with an uppercase B. Both pairs read and
 * write the same field.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Attribute {

    @SerializedName("searchable")
    @Expose
    private String searchable;
    @SerializedName("usage")
    @Expose
    private String usage;
    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("comparable")
    @Expose
    private String comparable;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("displayable")
    @Expose
    private String displayable;
    @SerializedName("uniqueID")
    @Expose
    private String uniqueID;
    @SerializedName("bProfileAttrKey")
    @Expose
    private String bProfileAttrKey;
    @SerializedName("bProfileAttrValue")
    @Expose
    private String bProfileAttrValue;
    @SerializedName("Values")
    @Expose
    private List<Value> values = new ArrayList<Value>();

    /**
     * 
     * @return
     *     The bProfileAttrKey
     */
    public String getbProfileAttrKey() {
        // Reads the same field as getBProfileAttrKey below; both names return one value.
        return bProfileAttrKey;
    }

    /**
     * 
     * @param bProfileAttrKey
     *     The bProfileAttrKey
     */
    public void setbProfileAttrKey(String bProfileAttrKey) {
        this.bProfileAttrKey = bProfileAttrKey;
    }

    /**
     * 
     * @return
     *     The bProfileAttrValue
     */
    public String getbProfileAttrValue() {
        // Reads the same field as getBProfileAttrValue, so a value set through either setter is
        // seen by both getters.
        return bProfileAttrValue;
    }

    /**
     * 
     * @param bProfileAttrValue
     *     The bProfileAttrValue
     */
    public void setbProfileAttrValue(String bProfileAttrValue) {
        this.bProfileAttrValue = bProfileAttrValue;
    }

    /**
     * 
     * @return
     *     The usage
     */
    public String getUsage() {
        return usage;
    }

    /**
     * 
     * @param usage
     *     The usage
     */
    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * 
     * @return
     *     The values
     */
    public List<Value> getValues() {
        // Returns the list object itself, which starts empty; when the JSON has no "Values" key it
        // stays empty rather than null.
        return values;
    }

    /**
     * 
     * @param values
     *     The Values
     */
    public void setValues(List<Value> values) {
        // Replaces the list reference without copying, so later changes to the caller's list show
        // through; passing null makes getValues return null.
        this.values = values;
    }

    /**
     * 
     * @return
     *     The searchable
     */
    public String getSearchable() {
        return searchable;
    }

    /**
     * 
     * @param searchable
     *     The searchable
     */
    public void setSearchable(String searchable) {
        this.searchable = searchable;
    }

    /**
     * 
     * @return
     *     The identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * 
     * @param identifier
     *     The identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * 
     * @return
     *     The comparable
     */
    public String getComparable() {
        return comparable;
    }

    /**
     * 
     * @param comparable
     *     The comparable
     */
    public void setComparable(String comparable) {
        this.comparable = comparable;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The displayable
     */
    public String getDisplayable() {
        return displayable;
    }

    /**
     * 
     * @param displayable
     *     The displayable
     */
    public void setDisplayable(String displayable) {
        this.displayable = displayable;
    }

    /**
     * 
     * @return
     *     The uniqueID
     */
    public String getUniqueID() {
        return uniqueID;
    }

    /**
     * 
     * @param uniqueID
     *     The uniqueID
     */
    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    /**
     * 
     * @return
     *     The bProfileAttrKey
     */
    public String getBProfileAttrKey() {
        return bProfileAttrKey;
    }

    /**
     * 
     * @param bProfileAttrKey
     *     The bProfileAttrKey
     */
    public void setBProfileAttrKey(String bProfileAttrKey) {
        // Writes the same field as setbProfileAttrKey; whichever setter runs last decides the
        // value.
        this.bProfileAttrKey = bProfileAttrKey;
    }

    /**
     * 
     * @return
     *     The bProfileAttrValue
     */
    public String getBProfileAttrValue() {
        return bProfileAttrValue;
    }

    /**
     * 
     * @param bProfileAttrValue
     *     The bProfileAttrValue
     */
    public void setBProfileAttrValue(String bProfileAttrValue) {
        this.bProfileAttrValue = bProfileAttrValue;
    }

}
