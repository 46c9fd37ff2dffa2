/*
 * Retrofit CallAdapter.Factory that delegates adapter lookup to an RxJavaCallAdapterFactory built
 * with the given scheduler, then wraps every adapter it returns. The wrapper reports the
 * delegate's response type unchanged. In adapt, it moves delivery to the main thread and maps any
 * error through asRetrofitException, so subscribers see one exception type.
 */
package com.pridarex.android.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Wraps adapter-rxjava: requests run on the given scheduler, results and errors arrive on the
 * Android main thread, and every error comes as a RetrofitException.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;

    private RxErrorHandlingCallAdapterFactory(Scheduler scheduler) {
        // The scheduler is passed to adapter-rxjava, which runs the call on it.
        original = RxJavaCallAdapterFactory.createWithScheduler(scheduler);
    }

    public static CallAdapter.Factory createWithScheduler(Scheduler scheduler) {
        return new RxErrorHandlingCallAdapterFactory(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return new RxCallAdapterWrapper(original.get(returnType, annotations, retrofit));
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Observable<?>> {
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, ?> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            // observeOn comes before onErrorResumeNext, so errors also reach the mapping, and then
            // the subscriber, on the main thread. The cast is needed because the delegate's adapt
            // returns an unknown type.
            return ((Observable<Object>) wrapped.adapt(call))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Throwable throwable) {
                            return Observable.error(asRetrofitException(throwable));
                        }
                    });
        }
    }

    /**
     * An existing RetrofitException passes through unchanged, so mapping twice never nests it.
     * Example: a socket timeout, being an IOException, becomes NETWORK; a 500 answer becomes HTTP
     * with its response kept; any other throwable becomes UNEXPECTED.
     */
    static RetrofitException asRetrofitException(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            return RetrofitException.httpError(((HttpException) throwable).response());
        }
        if (throwable instanceof IOException) {
            return RetrofitException.networkError((IOException) throwable);
        }
        return RetrofitException.unexpectedError(throwable);
    }
}
