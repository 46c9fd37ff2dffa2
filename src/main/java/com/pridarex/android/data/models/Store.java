/*
 * Holds one store record that Gson reads from upper-case JSON keys, with plain getters and setters
 * for each field. Field names mostly repeat their keys; the exceptions are STOREID for STORE_ID
 * and CATALOGID for CATALOG_ID. The contract id list is the only field with logic. getContractList
 * creates and keeps an empty list when none was set, so callers always get a list they can add to.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Store {


    /**
     * Read from the STORE_ID key; a missing key leaves null.
     */
    @SerializedName("STORE_ID")
    @Expose
    private String STOREID;



    @SerializedName("ADDRESS1")
    @Expose
    private String ADDRESS1;
    @SerializedName("ZIPCODE")
    @Expose
    private String ZIPCODE;
    @SerializedName("PHONE")
    @Expose
    private String PHONE;
    @SerializedName("EMAIL")
    @Expose
    private String EMAIL;
    @SerializedName("STORENAME")
    @Expose
    private String STORENAME;

    @SerializedName("CITY")
    @Expose
    private String CITY;

    /**
     * The key is spelled STORWEBSITE, and the annotation must match it exactly for the value to
     * load.
     */
    @SerializedName("STORWEBSITE")
    @Expose
    private String STORWEBSITE;

    /**
     * Kept as the raw string from the response; callers interpret its text themselves.
     */
    @SerializedName("ISPOREQUIRED")
    @Expose
    private String ISPOREQUIRED;

    /**
     * Starts null, unlike the list fields in the other models, until Gson, getContractList or
     * setCONTRACT_ID assigns it.
     */
    @SerializedName("CONTRACT_ID")
    @Expose
    private ArrayList<String> CONTRACT_ID;

    @SerializedName("CATALOG_ID")
    @Expose
    private String CATALOGID;

    @SerializedName("STOREHOURS")
    @Expose
    private String STOREHOURS;

    @SerializedName("STATE")
    @Expose
    private String STATE;

    @SerializedName("EWAY")
    @Expose
    private String EWAY;

    @SerializedName("PARENTSTORE")
    @Expose
    private String PARENTSTORE;

    public String getPARENTSTORE() {
        return PARENTSTORE;
    }

    public void setPARENTSTORE(String PARENTSTORE) {
        this.PARENTSTORE = PARENTSTORE;
    }

    public String getEWAY() {
        return EWAY;
    }

    public void setEWAY(String EWAY) {
        this.EWAY = EWAY;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public void setCATALOGID(String CATALOGID) {
        this.CATALOGID = CATALOGID;

    }

    public String getCATALOGID() {
        return this.CATALOGID;
    }

    /**
     * Stores the new empty list in the field before returning it, so items a caller adds are kept
     * and later calls return that same list.
     */
    public ArrayList<String> getContractList() {
        if(CONTRACT_ID==null)
            CONTRACT_ID=new ArrayList<>();

        return CONTRACT_ID;
    }

    /**
     * Accepts null; the next getContractList call then puts an empty list in its place.
     */
    public void setCONTRACT_ID(ArrayList<String> CONTRACT_ID) {
        this.CONTRACT_ID = CONTRACT_ID;
    }

    public String getISPOREQUIRED() {
        return ISPOREQUIRED;
    }

    public void setISPOREQUIRED(String ISPOREQUIRED) {
        this.ISPOREQUIRED = ISPOREQUIRED;
    }

    public String getSTORWEBSITE() {
        return STORWEBSITE;
    }

    public void setSTORWEBSITE(String STORWEBSITE) {
        this.STORWEBSITE = STORWEBSITE;
    }

    public String getSTOREID() {
        return STOREID;
    }

    public void setSTOREID(String STOREID) {
        this.STOREID = STOREID;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    /**
     *
     * @return
     * The STORENAME
     */
    public String getSTORENAME() {
        return STORENAME;
    }

    /**
     *
     * @param STORENAME
     * The STORENAME
     */
    public void setSTORENAME(String STORENAME) {
        this.STORENAME = STORENAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    /**
     *
     * @param EMAIL
     * The EMAIL
     */
    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getADDRESS1() {
        return ADDRESS1;
    }

    /**
     *
     * @param ADDRESS1
     * The ADDRESS1
     */
    public void setADDRESS1(String ADDRESS1) {
        this.ADDRESS1 = ADDRESS1;
    }

    /**
     *
     * @return
     * The ZIPCODE
     */
    public String getZIPCODE() {
        return ZIPCODE;
    }

    /**
     *
     * @param ZIPCODE
     * The ZIPCODE
     */
    public void setZIPCODE(String ZIPCODE) {
        this.ZIPCODE = ZIPCODE;
    }

    /**
     *
     * @return
     * The PHONE
     */
    public String getPHONE() {
        return PHONE;
    }

    /**
     *
     * @param PHONE
     * The PHONE
     */
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getSTOREHOURS() {
        return STOREHOURS;
    }

    /**
     *
     * @param STOREHOURS
     * The STOREHOURS
     */
    public void setSTOREHOURS(String STOREHOURS) {
        this.STOREHOURS = STOREHOURS;
    }

}
