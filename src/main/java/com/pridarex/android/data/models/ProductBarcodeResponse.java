package com.pridarex.android.data.models;

/**
 * Answer to adding an item by bar code. Only its arrival is used, so no field is mapped.
 */
public class ProductBarcodeResponse {
}
