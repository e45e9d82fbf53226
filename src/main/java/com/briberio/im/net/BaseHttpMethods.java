/*
 * Builds the Retrofit ApiInterface on an OkHttp client and supplies helpers that run its calls and
 * unwrap their results. Requests pass first through RequestInterceptor, which adds JSON and
 * bearer-token headers, and then through a logging interceptor whose callback also captures a
 * session header into UserManager. Through that shared token store, the logger writes the value
 * and the header interceptor reads it on later requests. toSubscribe runs an Observable on the IO
 * scheduler and delivers it on the main thread. HttpResultFunc turns an HttpResult envelope into
 * its data, or into an exception whose message depends on the result code.
 */
package com.briberio.im.net;

import com.google.gson.Gson;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseHttpMethods {

    /**
     * Seconds for both the read and write timeouts; the connect timeout is set separately to 15
     * seconds.
     */
    private static final int DEFAULT_TIMEOUT = 50;
    /**
     * Read only inside initHttpMethods, so a change made through setBaseUrl affects only instances
     * built afterwards.
     */
    private static String BASE_URL = "https://203.0.113.10:6666/";
    ApiInterface apiInterface;

    BaseHttpMethods() {
        initHttpMethods();
    }

    private void initHttpMethods() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // At BODY level OkHttp logs each header as "name: value"; the prefix is 19 characters,
            // so substring(21) also drops the ": " separator and stores only the value as the
            // token.
            if(message.startsWith("CAIXUN-AUTH-SESSION")){
                UserManager.saveToken(message.substring(21).trim());
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        RequestInterceptor headInterceptor = new RequestInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both add calls append to the same application interceptor list, so the header
        // interceptor runs before the logger and the logged request already carries the added
        // headers.
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .interceptors().add(headInterceptor);
        builder.addInterceptor(loggingInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Has no effect on an ApiInterface that already exists.
     */
    static void setBaseUrl(String BaseUrl) {
        BASE_URL = BaseUrl;
    }

    <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        try {
            // Exceptions thrown while subscribing are caught below and sent to the same observer's
            // onError.
            o.subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s);
        } catch (Exception e) {
            s.onError(e);
        }
    }


    /**
     * Returns the OSS token response unchanged, because it has no HttpResult envelope to unwrap.
     */
    protected class OssResultFunc implements Function<OssResult, OssResult> {
        @Override
        public OssResult apply(OssResult ossResult) {
            return ossResult;
        }
    }

    protected class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

        @Override
        public T apply(HttpResult<T> result) throws Exception {
            // Logs the whole envelope as JSON before any code is checked.
            LogUtils.e("zz",new Gson().toJson(result));
            switch (result.getCode()) {
                case "401":
                case "10001":
                case "10002":
                    // On an auth-failure code, a logged-in user is logged out and "user_change" is
                    // posted on EventBus before a fixed re-login message is thrown; a user who is
                    // not logged in gets the server message instead.
                    if (UserManager.isLogin()) {
                        UserManager.logout();
                        EventBus.getDefault().post("user_change");
                        throw new Exception("请重新登录!");
                    } else {
                        throw new Exception(result.getMsg());
                    }
                case "200":
                    // A 200 result counts as success only when data is non-null; null data becomes
                    // an error carrying the server message.
                    if (result.getData() == null) {
                        throw new Exception(result.getMsg());
                    } else {
                        // A StrEntity payload also gets the envelope message copied onto it.
                        if (result.getData() instanceof StrEntity) {
                            ((StrEntity) result.getData()).setMsg(result.getMsg());
                        }
                        return result.getData();
                    }
                // For these codes the exception message is the code string itself, for example
                // "10010".
                case "10010":
                case "10011":
                    throw new Exception(result.getCode());
                case "10000":
                case "10007":
                    throw new Exception(result.getMsg());
                case "10003":
                    throw new Exception(result.getCode());
                // 500, 403 and any unlisted code all produce the same generic network-error
                // message.
                case "500":
                case "403":
                    throw new Exception("网络错误，请稍候再试。");
                default:
                    throw new Exception("网络错误，请稍候再试。");
            }
        }
    }

    private class RequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Login state is checked on every request, so a logout takes effect on the next call.
            boolean login = UserManager.isLogin();
            Request original = chain.request();
            LogUtils.e("zz", original.url().toString());
            Request request;

            if (login) {
                // The old Content-Type header is removed before the JSON one is added, leaving a
                // single value; the Authorization header is added only when the user is logged in.
                request = original.newBuilder()
                        .removeHeader("Content-Type")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("Authorization", "Bearer " + UserManager.getToken())
                        .build();
            } else {
                request = original.newBuilder()
                        .removeHeader("Content-Type")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .build();
            }
            return chain.proceed(request);
        }

    }
}
