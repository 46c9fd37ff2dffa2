package com.pridarex.android.data.models;

/**
 * Adjustment of one order item. Nothing reads it, so no field is mapped.
 */
public class TotalAdjustment {
}
