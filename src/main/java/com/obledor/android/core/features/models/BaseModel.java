package com.obledor.android.core.features.models;

import android.os.Handler;
import android.os.Looper;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.utils.JSONUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the network models: runs a service call for a component tag, keeps it as pending until it
 * ends and hands the result to a BaseModelInterface on the main thread.
 */
public class BaseModel<T> {

    public static final String logTag = "BaseModel";

    /**
     * This code is used for an error in a successful body that lacks its own code, and for any
     * failure not classed below.
     */
    public static final String ERROR_CODE_GENERIC = "8";
    /**
     * This code is given when the host name cannot be resolved (UnknownHostException), together
     * with the no-network message.
     */
    public static final String ERROR_CODE_NO_NETWORK = "1009";
    /* a time-out, a refused or broken connection or a failed TLS handshake */
    public static final String ERROR_CODE_CANNOT_CONNECT = "1001";

    /**
     * The map is shared by every model and guarded by locking the map itself; a tag is present
     * only while it has at least one unfinished call.
     */
    private static final HashMap<Integer, List<Call<?>>> pendingTasks = new HashMap<>();

    private static Handler mainHandler;

    /**
     * True while a call started under this component tag has not ended yet.
     */
    public static boolean existPendingTasks(Integer componentTag) {
        synchronized (pendingTasks) {
            List<Call<?>> calls = pendingTasks.get(componentTag);
            return calls != null && !calls.isEmpty();
        }
    }

    private static void addPendingTask(Integer componentTag, Call<?> call) {
        synchronized (pendingTasks) {
            List<Call<?>> calls = pendingTasks.get(componentTag);
            if (calls == null) {
                calls = new ArrayList<>();
                pendingTasks.put(componentTag, calls);
            }
            calls.add(call);
        }
    }

    private static void removePendingTask(Integer componentTag, Call<?> call) {
        synchronized (pendingTasks) {
            List<Call<?>> calls = pendingTasks.get(componentTag);
            if (calls != null) {
                calls.remove(call);
                // Empty lists are dropped, so the map holds only tags that have running calls.
                if (calls.isEmpty()) {
                    pendingTasks.remove(componentTag);
                }
            }
        }
    }

    /**
     * Merges the headers of the call into one new map; on a shared key the second map wins.
     */
    public HashMap<String, String> mergeMaps(HashMap<String, String> headers, HashMap<String, String> extraHeaders) {
        // This always returns a new map; the arguments are left unchanged, and a null one counts
        // as empty.
        HashMap<String, String> merged = new HashMap<>();
        if (headers != null) {
            merged.putAll(headers);
        }
        if (extraHeaders != null) {
            merged.putAll(extraHeaders);
        }
        return merged;
    }

    /**
     * Enqueues the call under the component tag. An answer whose body carries no error reaches
     * onTaskSuccess; a failed call, an HTTP error or a body with an error reaches onTaskFailed.
     */
    public <S> void executeTask(final Integer componentTag, final Call<S> call, final BaseModelInterface<S> callback) {
        // The call is listed before enqueue, so it is pending before any result can remove it.
        addPendingTask(componentTag, call);
        call.enqueue(new Callback<S>() {
            @Override
            public void onResponse(final Call<S> call, final Response<S> response) {
                runOnMainThread(() -> {
                    // The call is removed before the callback runs, so a callback asking
                    // existPendingTasks sees only the other calls of its tag and hides loading
                    // after the last one.
                    removePendingTask(componentTag, call);
                    handleResponse(call, response, callback);
                });
            }

            @Override
            public void onFailure(final Call<S> call, final Throwable t) {
                runOnMainThread(() -> {
                    removePendingTask(componentTag, call);
                    LogUtils.e(logTag, "Error on service: " + call.request().url(), t);
                    ErrorObj errorObj = errorFromThrowable(t);
                    if (callback != null) {
                        callback.onTaskFailed(errorObj.getMessage(), errorObj);
                    }
                });
            }
        });
    }

    private <S> void handleResponse(Call<S> call, Response<S> response, BaseModelInterface<S> callback) {
        if (callback == null) {
            return;
        }
        // A non-2xx answer never reaches the body handling below; its error comes from the error
        // body.
        if (!response.isSuccessful()) {
            ErrorObj errorObj = errorFromBody(response);
            callback.onTaskFailed(errorObj.getMessage(), errorObj);
            return;
        }
        S body = response.body();
        if (body instanceof ResponseObject) {
            ResponseObject responseObject = (ResponseObject) body;
            // The response headers are copied onto the body, each name with its list of values, so
            // later layers can read them there.
            responseObject.setHeaders(new HashMap<>(response.headers().toMultimap()));
            ErrorObj errorObj = responseObject.getError();
            // A 2xx answer whose body carries an error is still a failure, and a missing code
            // becomes "8".
            if (errorObj != null) {
                completeError(errorObj, ERROR_CODE_GENERIC);
                callback.onTaskFailed(errorObj.getMessage(), errorObj);
                return;
            }
        }
        callback.onTaskSuccess(call, response);
    }

    /* the error of an HTTP error answer: the "Error" of its body when it has one, else the HTTP code */
    private ErrorObj errorFromBody(Response<?> response) {
        ErrorObj errorObj = null;
        try {
            if (response.errorBody() != null) {
                // The error body can be read only once, and any read or parse failure falls back
                // to the HTTP code below.
                ResponseObject responseObject = JSONUtils.gsonConstructor().fromJson(response.errorBody().string(), ResponseObject.class);
                if (responseObject != null) {
                    errorObj = responseObject.getError();
                }
            }
        } catch (Exception e) {
            LogUtils.e(logTag, "Error body could not be read", e);
        }
        // For example, a 503 with an unreadable body gives code "503" and the generic message; a
        // body error without a code also gets "503".
        if (errorObj == null) {
            errorObj = new ErrorObj(String.valueOf(response.code()), null, getString(R.string.error_generic_server_error_message), null, false);
        } else {
            completeError(errorObj, String.valueOf(response.code()));
        }
        return errorObj;
    }

    /* an error from the server without code or message gets the given code and the generic message */
    private static void completeError(ErrorObj errorObj, String code) {
        // Values sent by the server are kept, and only missing ones are filled in.
        if (errorObj.getCode() == null) {
            errorObj.setCode(code);
        }
        if (errorObj.getMessage() == null) {
            errorObj.setMessage(getString(R.string.error_generic_server_error_message));
        }
    }

    private ErrorObj errorFromThrowable(Throwable t) {
        if (t instanceof UnknownHostException) {
            return new ErrorObj(ERROR_CODE_NO_NETWORK, t.getMessage(), getString(R.string.error_no_network), null, false);
        }
        // InterruptedIOException covers socket time-outs, and SocketException covers refused or
        // reset connections.
        if (t instanceof InterruptedIOException || t instanceof SocketException || t instanceof SSLException) {
            return new ErrorObj(ERROR_CODE_CANNOT_CONNECT, t.getMessage(), getString(R.string.error_generic_server_error_message), null, false);
        }
        return new ErrorObj(ERROR_CODE_GENERIC, t.getMessage(), getString(R.string.error_generic_server_error_message), null, false);
    }

    private static String getString(int resId) {
        return CoreApplicationClass.getInstance().getContext().getResources().getString(resId);
    }

    private static void runOnMainThread(Runnable runnable) {
        // This runs inline when already on the main thread, so removal and delivery need no extra
        // hop; otherwise it posts in order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Receives the result of a task started with executeTask.
     */
    public interface BaseModelInterface<T> {
        void onTaskFailed(String message, ErrorObj error);

        void onTaskSuccess(Call<T> call, Response<T> response);
    }
}
