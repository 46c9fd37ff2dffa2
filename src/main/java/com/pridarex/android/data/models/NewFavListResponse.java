/*
 * Carries the single requisitionListId string that Gson reads from the response; it is null when
 * that key is absent.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewFavListResponse { @SerializedName("requisitionListId") @Expose private String requisitionListId;

    public String getRequisitionListId() { return requisitionListId; }

    public void setRequisitionListId(String requisitionListId) { this.requisitionListId = requisitionListId; } }
