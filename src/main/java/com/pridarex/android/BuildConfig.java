package com.pridarex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.officeproducts.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "officeproducts";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "1.9.3";
  public static final String ENDPOINT = "https://shop.example";
  public static final String ENDPOINT_SEARCH = "https://search.example";
  public static final String ENDPOINT_STORE = "https://cdn.example/store.public";
  public static final String ENDPOINT_V9 = "https://shop.example"; //V9 url
  public static final String ENDPOINT_CATEGORY_IMAGES = "https://cdn.example/store.public/wcsstore/CatalogAssetStore/";
  public static final String STORE_ID = "10152";
  public static final String STORE_CODE = "(OPD)|(OPDNZ)";
}
