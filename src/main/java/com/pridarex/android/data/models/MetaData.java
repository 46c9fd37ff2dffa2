package com.pridarex.android.data.models;

/**
 * Search metadata of a product list. Nothing reads it, so no field is mapped.
 */
public class MetaData {
}
