/*
 * Sets the four injected fields of a FavoriteItemFragment from Dagger providers. create builds the
 * injector around the providers, and injectMembers takes one value from each provider per call,
 * writing the client, the secure client, the store id and the image endpoint in that order through
 * static setters. Each static setter can also be called alone to fill a single field.
 */
package com.pridarex.android.features.favorite;

import com.pridarex.android.api.IApiClient;
import com.pridarex.android.api.ISecureClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
public final class FavoriteItemFragment_MembersInjector implements MembersInjector<FavoriteItemFragment> {

    /**
     * Supplies the IApiClient written to the fragment's api field.
     */
    private final Provider<IApiClient> apiProvider;

    private final Provider<ISecureClient> apiSecureProvider;

    /**
     * Both string providers share one type, so the store id and image endpoint are kept apart only
     * by the position in which each provider is passed.
     */
    private final Provider<String> storeIdProvider;

    private final Provider<String> imageEndPointProvider;

    public FavoriteItemFragment_MembersInjector(Provider<IApiClient> apiProvider, Provider<ISecureClient> apiSecureProvider, Provider<String> storeIdProvider, Provider<String> imageEndPointProvider) {
        this.apiProvider = apiProvider;
        this.apiSecureProvider = apiSecureProvider;
        this.storeIdProvider = storeIdProvider;
        this.imageEndPointProvider = imageEndPointProvider;
    }

    public static MembersInjector<FavoriteItemFragment> create(Provider<IApiClient> apiProvider, Provider<ISecureClient> apiSecureProvider, Provider<String> storeIdProvider, Provider<String> imageEndPointProvider) {
        return new FavoriteItemFragment_MembersInjector(apiProvider, apiSecureProvider, storeIdProvider, imageEndPointProvider);
    }

    /**
     * Each call asks the providers again; whether that yields new objects depends on how the
     * providers are scoped.
     */
    @Override
    public void injectMembers(FavoriteItemFragment instance) {
        injectApi(instance, apiProvider.get());
        injectApiSecure(instance, apiSecureProvider.get());
        injectStoreId(instance, storeIdProvider.get());
        injectImageEndPoint(instance, imageEndPointProvider.get());
    }

    /**
     * The annotation records which field this setter writes; the direct write works because the
     * field is visible within the package.
     */
    @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteItemFragment.api")
    public static void injectApi(FavoriteItemFragment instance, IApiClient api) {
        instance.api = api;
    }

    @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteItemFragment.apiSecure")
    public static void injectApiSecure(FavoriteItemFragment instance, ISecureClient apiSecure) {
        instance.apiSecure = apiSecure;
    }

    /**
     * The qualifier matches the one on the field, tying this setter to the store id binding rather
     * than the other String.
     */
    @Named("store_id")
    @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteItemFragment.storeId")
    public static void injectStoreId(FavoriteItemFragment instance, String storeId) {
        instance.storeId = storeId;
    }

    @Named("imageEndPoint")
    @InjectedFieldSignature("com.pridarex.android.features.favorite.FavoriteItemFragment.imageEndPoint")
    public static void injectImageEndPoint(FavoriteItemFragment instance, String imageEndPoint) {
        instance.imageEndPoint = imageEndPoint;
    }
}
