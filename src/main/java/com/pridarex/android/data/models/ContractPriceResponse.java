/*
 * Parses contract prices as nested lists, read only through getters. Each entitled price holds
 * unit prices, and each unit price holds one price with a currency and a value.
 */
package com.pridarex.android.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractPriceResponse {

    /**
     * Starts null, so getEntitledPrice returns null rather than an empty list when the capitalised
     * EntitledPrice key is absent.
     */
    @SerializedName("EntitledPrice")
    @Expose
    private List<EntitledPrice> entitledPrice = null;

    public List<EntitledPrice> getEntitledPrice() {
        return entitledPrice;
    }

    public class EntitledPrice {

        @SerializedName("UnitPrice")
        @Expose
        private List<UnitPrice> unitPrices = null;

        public List<UnitPrice> getUnitPrices() {
            return unitPrices;
        }

    }

    public class UnitPrice {

        @SerializedName("price")
        @Expose
        private Price price;

        public Price getPrice() {
            return price;
        }

    }

    public class Price {

        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * This is a primitive double, so a missing value reads as 0.0 and cannot be told apart
         * from a real zero.
         */
        @SerializedName("value")
        @Expose
        private double value;

        public String getCurrency() {
            return currency;
        }

        public double getValue() {
            return value;
        }

    }
}
