// Stand-in for a remote app-monitoring SDK's OkHttp interceptor: passes each request on unchanged.
package com.appspector.sdk.instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AppSpectorOkHttp3Interceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
