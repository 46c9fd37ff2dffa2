/*
 * Tests the app's request rules. They cover the dialog text ErrorHandlingSubscriber shows for each
 * failure, that IApiClient reports failures as typed RetrofitExceptions on the main thread, and
 * the headers and query parameters the two interceptors add. Currency rounding in a comma locale
 * and parsing an empty EntitledPrice are checked too. The interceptors run over an in-process
 * chain with no network, while the request test uses ShopTest's server and a closed port.
 */
package com.pridarex.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.pridarex.android.App;
import com.pridarex.android.R;
import com.pridarex.android.ShopTest;
import com.pridarex.android.common.CurrencyHelper;
import com.pridarex.android.data.models.LoginResponse;
import com.pridarex.android.data.models.ProductResponseUpdated;
import com.pridarex.android.data.models.Store;
import com.pridarex.android.data.models.UserStoreResponse;
import com.pridarex.android.data.request.ForgotPasswordRequestBody;
import com.pridarex.android.features.login.LoginActivity;
import com.pridarex.android.modules.Prefs;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ApiRulesTest extends ShopTest {

    /**
     * Builds an HTTP-kind RetrofitException from a 400 response whose JSON body is the given text,
     * so error-body parsing can be tested without a server.
     */
    private static RetrofitException httpError(String body) {
        return RetrofitException.httpError(retrofit2.Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    /**
     * Fires onError on a throwaway subscriber bound to the activity and reads the message of the
     * most recent dialog. Each call must therefore open a new dialog, or the previous text is read
     * again.
     */
    private static String shownFor(Activity activity, Throwable error) {
        ErrorHandlingSubscriber<Object> subscriber = new ErrorHandlingSubscriber<Object>(activity) {
            // onNext is empty because only the error path is exercised.
            @Override
            public void onNext(Object o) {
            }
        };
        subscriber.onError(error);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                .getText().toString();
    }

    @Test
    public void errorHandlingSubscriberShowsAMessageForEachKindOfError() {
        // LoginActivity supplies a real activity, with string resources, for the dialogs.
        Activity activity = launch(LoginActivity.class);
        // A bare SocketTimeoutException, not wrapped in a RetrofitException, still maps to the
        // timeout text.
        assertEquals(activity.getString(R.string.msg_err_reqeuest_timedout),
                shownFor(activity, new SocketTimeoutException()));
        // When the body has an errors list, the first entry's errorMessage is shown.
        assertEquals("From the list", shownFor(activity,
                httpError("{\"errors\":[{\"errorMessage\":\"From the list\"}]}")));
        // With no list, the top-level errorMessage is used instead.
        assertEquals("Alone", shownFor(activity, httpError("{\"errorMessage\":\"Alone\"}")));
        // An empty JSON object has neither field, so the generic unknown-error text appears.
        assertEquals(activity.getString(R.string.msg_err_unknown), shownFor(activity, httpError("{}")));
        // A network-kind failure gets the no-internet text. Unexpected-kind errors and plain
        // exceptions both fall back to the unknown text.
        assertEquals(activity.getString(R.string.msg_err_internet),
                shownFor(activity, RetrofitException.networkError(new IOException())));
        assertEquals(activity.getString(R.string.msg_err_unknown),
                shownFor(activity, RetrofitException.unexpectedError(new IllegalStateException())));
        assertEquals(activity.getString(R.string.msg_err_unknown),
                shownFor(activity, new IllegalStateException()));
    }

    @Test
    public void requestErrorsArriveOnTheMainThreadAsRetrofitExceptionsOfTheirKind() throws Exception {
        // Uses the app component's own client, so the request goes to the server at shop.endpoint
        // through the real call adapter.
        IApiClient api = ((App) RuntimeEnvironment.getApplication()).getMainComponent().api();
        // The test expects the server to refuse this request with status 404, which must arrive as
        // an HTTP-kind error that keeps the response.
        api.forgotPassword(new ForgotPasswordRequestBody("nobody")).subscribe(collect());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return errors.size() == 1;
            }
        });
        // This cast fails with ClassCastException if the call adapter delivered any other
        // Throwable type.
        RetrofitException http = (RetrofitException) errors.get(0);
        assertEquals(RetrofitException.Kind.HTTP, http.getKind());
        assertEquals(404, http.getResponse().code());

        // Nothing listens on port 1.
        new Retrofit.Builder()
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://127.0.0.1:1/")
                .build().create(IApiClient.class)
                .forgotPassword(new ForgotPasswordRequestBody("demo")).subscribe(collect());
        // By now errors holds two entries; index 1 is the refused connection, which arrives as the
        // NETWORK kind.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return errors.size() == 2;
            }
        });
        assertEquals(RetrofitException.Kind.NETWORK, ((RetrofitException) errors.get(1)).getKind());
    }

    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Throwable> errors = new ArrayList<>();

    private Subscriber<UserStoreResponse> collect() {
        return new Subscriber<UserStoreResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If onError ran off the main thread, this assertion would throw there instead of
                // adding to errors, and await would then time out.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                errors.add(e);
            }

            @Override
            public void onNext(UserStoreResponse response) {
            }
        };
    }

    /**
     * Sends one request through the interceptor and returns it as the server would receive it.
     */
    private static Request sent(Interceptor interceptor) throws IOException {
        // An array of one, so the anonymous interceptor can store the request it captures.
        final Request[] seen = new Request[1];
        // The interceptor under test runs first. The second, last in the chain, records what it
        // receives and answers 200 with an empty body without any network.
        new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) {
                        seen[0] = chain.request();
                        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                    }
                })
                .build()
                .newCall(new Request.Builder().url("http://127.0.0.1/search?q=pen").build())
                .execute();
        // The request as changed by the interceptor under test, or null if that interceptor never
        // called proceed.
        return seen[0];
    }

    @Test
    public void authInterceptorSendsTheSessionHeadersOnlyWithAToken() throws IOException {
        // With a null token, no userId header is sent either, although the user id "42" is set.
        assertNull(sent(new AuthInterceptor(new LoginResponse("42", null, null, null))).header("userId"));

        // With all four values, each becomes its own header: token as WCToken, trusted as
        // WCTrustedToken, personalization as personalizationID, and 42 as userId.
        Request request = sent(new AuthInterceptor(
                new LoginResponse("42", "token", "trusted", "personalization")));
        assertEquals("token", request.header("WCToken"));
        assertEquals("trusted", request.header("WCTrustedToken"));
        assertEquals("personalization", request.header("personalizationID"));
        assertEquals("42", request.header("userId"));
    }

    @Test
    public void contractInterceptorAddsTheSignedInStoresContracts() throws IOException {
        Prefs prefs = ((App) RuntimeEnvironment.getApplication()).getMainComponent().prefs();
        // Before a store is saved, the request URL gets no contractId parameter.
        assertNull(sent(new ContractInterceptor(prefs)).url().queryParameter("contractId"));

        Store store = new Store();
        // Each contract id becomes its own contractId parameter in list order, 4000 then 4001, and
        // the existing q=pen is kept.
        store.setCONTRACT_ID(new ArrayList<>(Arrays.asList("4000", "4001")));
        prefs.userStore(store);
        Request request = sent(new ContractInterceptor(prefs));
        assertEquals(Arrays.asList("4000", "4001"), request.url().queryParameterValues("contractId"));
        assertEquals("pen", request.url().queryParameter("q"));
    }

    /** Rounding reads back its own text, so a device locale with a decimal comma changes nothing. */
    @Test
    public void currencyFormatterRoundsInACommaLocale() {
        Locale before = Locale.getDefault();
        // The default locale is JVM-wide, so the finally block restores it even when the assertion
        // fails, leaving later tests unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // -12.3456 rounds to two places as 12.35, and the result keeps the leading minus, the
            // dollar sign and a dot separator.
            assertEquals("-$12.35", CurrencyHelper.formatCurrency(-12.3456));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A matching extList item with no entitled price leaves the entry without a price. */
    @Test
    public void extListItemWithoutAPriceLeavesTheEntryUnpriced() {
        // The part number matches between catalogEntryView and extList, so the entry is paired
        // with the extList item whose EntitledPrice array is empty.
        ProductResponseUpdated response = Factory.gson().fromJson("{\"catalogEntryView\":"
                + "[{\"partNumber\":\"OPD-30001\",\"hasSingleSKU\":true}],"
                + "\"extList\":[{\"partNumber\":\"OPD-30001\",\"EntitledPrice\":[]}]}", ProductResponseUpdated.class);
        // The price stays null rather than zero.
        assertNull(response.getCatalogEntryView().get(0).getPriceAUD());
    }
}
