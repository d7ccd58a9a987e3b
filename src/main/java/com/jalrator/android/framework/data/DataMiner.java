/*
 * Runs one HTTP request described by a Miners method. The constructor reads the method's @GET or
 * @POST, @JavaApi and parameter annotations. buildRequest combines these with ZData's base URL,
 * default query values and token. execute queues request on ZData.EXECUTOR, and finish hands the
 * outcome back through ZData.runOnMain, with LoadingDialog shown around it. Options must be set
 * before execute, since request reads them on the worker thread, and response is written there
 * before finish posts, so it is ready inside the observer's callbacks.
 */
package com.jalrator.android.framework.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request of a Miners method. Options first (loading dialog, error toast, parser), then
 * execute(): the request runs off the main thread, its answer is parsed into the method's
 * entityClazz (or by the parser), and the observer is called on the main thread. The answer
 * counts as success when the status is 200 and the envelope says success; a status or code 401
 * also posts NotifyErrorEvent (login expired). When onDataError returns false the error message is
 * shown as a toast (unless setShowError(false)).
 */
public class DataMiner<T> {

    public interface DataMinerObserver<T> {
        void onDataSuccess(DataMiner<T> dataMiner);

        /**
         * @return true when the error has been shown to the user, so no toast is shown
         */
        boolean onDataError(DataMiner<T> dataMiner, DataMinerError error);
    }

    public static class DataMinerError {
        private final int code;
        private final String message;

        public DataMinerError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * The HTTP status when it is not 200, else the envelope's code; -1 when no answer came.
         */
        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Compared with DataMinerError's code, which may be either the HTTP status or the envelope's
     * code, so a 401 from either source posts NotifyErrorEvent.
     */
    private static final int LOGIN_EXPIRED = 401;

    protected DataMinerObserver<T> observer;
    private String httpMethod;
    private String path;
    private String contentType;
    private Class<?> entityClass;
    private boolean javaApi;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private T response;
    private JsonParser parser;
    protected boolean showLoading = true;
    protected boolean showError = true;
    private Context loadingContext;
    private String loadingMessage;
    private boolean cancelable = true;
    private boolean retryable;
    /**
     * Set only on the main thread and only after a dialog was actually shown, so finish dismisses
     * nothing when no activity was at hand.
     */
    private boolean loadingShown;

    /**
     * Sets only the observer, with no path or HTTP method, so a subclass made this way must
     * override execute, as DataMinerGroup does.
     */
    protected DataMiner(DataMinerObserver<T> observer) {
        this.observer = observer;
    }

    @SuppressWarnings("unchecked")
    DataMiner(Method method, Object[] args) {
        // Every Miners method needs @GET or @POST; with neither, post is null and post.path()
        // throws.
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get != null) {
            httpMethod = "GET";
            path = get.path();
            entityClass = get.entityClazz();
        } else {
            httpMethod = "POST";
            path = post.path();
            contentType = post.contentType();
            entityClass = post.entityClazz();
        }
        javaApi = method.isAnnotationPresent(JavaApi.class);
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            // The observer is found by type, not by annotation, at any position; if there are
            // several, the last one wins.
            if (args[i] instanceof DataMinerObserver) {
                observer = (DataMinerObserver<T>) args[i];
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    // Keys keep first-insertion order. For @Param("page") 1 followed by a
                    // @MapParam map {page: 2}, page ends up as 2 but stays first. A null @Param
                    // value is stored here and skipped later when the request is built.
                    params.put(((Param) annotation).key(), args[i]);
                } else if (annotation instanceof MapParam && args[i] != null) {
                    params.putAll((Map<String, Object>) args[i]);
                }
            }
        }
    }

    public DataMiner<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * Shows the loading dialog with this message over the given activity while the request runs.
     */
    public DataMiner<T> showLoading(Context context, String message) {
        this.showLoading = true;
        this.loadingContext = context;
        this.loadingMessage = message;
        return this;
    }

    /**
     * Whether the user can close the loading dialog with back.
     */
    public DataMiner<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * A retryable request that gets no answer at all is sent once more before it fails.
     */
    public DataMiner<T> setRetryable(boolean retryable) {
        this.retryable = retryable;
        return this;
    }

    public DataMiner<T> setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    public DataMiner<T> setParser(JsonParser parser) {
        this.parser = parser;
        return this;
    }

    /**
     * The parsed answer (also after a failed one, when its body could be read), else null.
     */
    public T getResponse() {
        return response;
    }

    public void execute() {
        if (showLoading) {
            ZData.runOnMain(() -> {
                // A loadingContext that is not an Activity, or no loadingContext at all, falls
                // back to the activity in front; if there is no such activity, no dialog appears.
                Activity activity = loadingContext instanceof Activity ? (Activity) loadingContext : ZData.getResumedActivity();
                if (activity != null) {
                    LoadingDialog.show(activity, loadingMessage, cancelable);
                    loadingShown = true;
                }
            });
        }
        // The dialog is posted before the request is queued, so on the main looper the show always
        // runs before finish's dismiss, even for an instant answer.
        ZData.EXECUTOR.execute(this::request);
    }

    @SuppressWarnings("unchecked")
    private void request() {
        int status;
        String body;
        try (Response answer = send()) {
            status = answer.code();
            body = answer.body().string();
        } catch (IOException e) {
            // No answer arrived at all, so the code is -1 and response stays null.
            finish(false, -1, ZData.getContext().getString(R.string.framework_data_network_error));
            return;
        }
        Object entity;
        try {
            // A parser or fastjson failure leaves entity null, and an entity that is not a
            // BaseDataEntity never counts as success.
            entity = parser != null ? parser.parse(body) : JSON.parseObject(body, entityClass);
        } catch (RuntimeException e) {
            entity = null;
        }
        response = (T) entity;
        BaseDataEntity<?> envelope = entity instanceof BaseDataEntity ? (BaseDataEntity<?>) entity : null;
        if (status == 200 && envelope != null && envelope.isSuccess()) {
            finish(true, 200, null);
            return;
        }
        // Status 500 gives code 500. Status 200 with envelope code 401 gives 401, and so a
        // login-expired event. Status 200 with an unreadable body gives 200.
        int code = status != 200 || envelope == null ? status : envelope.getCode();
        // The envelope's msg wins when present. Otherwise a 404 without an envelope yields the
        // request-failed text filled with 404, and a 200 without an envelope yields the
        // parse-error text.
        String message = envelope != null && !TextUtils.isEmpty(envelope.getMsg()) ? envelope.getMsg()
                : status == 200 ? ZData.getContext().getString(R.string.framework_data_parse_error)
                : ZData.getContext().getString(R.string.framework_data_request_failed, status);
        finish(false, code, message);
    }

    private Response send() throws IOException {
        try {
            return ZData.CLIENT.newCall(buildRequest()).execute();
        } catch (IOException e) {
            if (!retryable) {
                throw e;
            }
            // There is one retry only, built anew so it reads the current token and default
            // values; a second IOException goes up to request.
            return ZData.CLIENT.newCall(buildRequest()).execute();
        }
    }

    private Request buildRequest() {
        HttpUrl.Builder url = HttpUrl.get((javaApi ? JavaDomain.getBaseUrl() : NodeJsDomain.getBaseUrl()) + path).newBuilder();
        // Default values go into the query for GET and POST alike, and nulls are skipped.
        DefaultParamsProvider provider = ZData.getParamsProvider(javaApi);
        if (provider != null) {
            for (Map.Entry<String, Object> entry : provider.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder();
        // Only the Java domain gets the bearer header; a null or empty token sends none.
        String token = javaApi ? ZData.getToken() : null;
        if (!TextUtils.isEmpty(token)) {
            request.header("Blade-Auth", "bearer " + token);
        }
        if ("GET".equals(httpMethod)) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // addQueryParameter appends, so a key present in both the defaults and params
                    // is sent twice.
                    url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return request.url(url.build()).get().build();
        }
        // A content type containing json sends the whole params map as a JSON body. Any other POST
        // is form-encoded, with nulls skipped and values turned into text by String.valueOf.
        if (contentType.contains("json")) {
            return request.url(url.build()).post(RequestBody.create(MediaType.get(contentType), JSON.toJSONString(params))).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return request.url(url.build()).post(form.build()).build();
    }

    /**
     * Ends the request on the main thread: closes the loading dialog, then calls the observer.
     */
    private void finish(final boolean success, final int code, final String message) {
        ZData.runOnMain(() -> {
            if (loadingShown) {
                LoadingDialog.dismiss();
                loadingShown = false;
            }
            if (success) {
                deliverSuccess();
            } else {
                deliverError(new DataMinerError(code, message));
            }
        });
    }

    protected void deliverSuccess() {
        if (observer != null) {
            observer.onDataSuccess(this);
        }
    }

    protected void deliverError(DataMinerError error) {
        // The login-expired event is posted before the observer runs, and the observer is still
        // called.
        if (error.getCode() == LOGIN_EXPIRED) {
            EventBus.getDefault().post(new NotifyErrorEvent(true));
        }
        boolean shown = observer != null && observer.onDataError(this, error);
        // The toast appears only when the observer did not handle the error (or there is no
        // observer), showError is on and the message is non-empty.
        if (!shown && showError && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(ZData.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
