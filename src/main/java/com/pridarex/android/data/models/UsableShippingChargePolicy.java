package com.pridarex.android.data.models;

/**
 * Shipping charge policy of one order item. Nothing reads it, so no field is mapped.
 */
public class UsableShippingChargePolicy {
}
