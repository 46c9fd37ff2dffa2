package com.pridarex.android.data.models;

/**
 * One breadcrumb of a product list. Nothing reads it, so no field is mapped.
 */
public class BreadCrumbTrailEntryView {
}
