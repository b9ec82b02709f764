/*
 * Sends one POST with a JSON body and returns the decoded reply, creating and closing a client per
 * call. parse and close are shared with get-json, which uses them for its GET requests. Options
 * come from get_client.options, so callers may pass keyword args or one map.
 */
package zenmeza;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Util;
import clojure.lang.Var;

import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.Response;

/**
 * (post-json settings action & {:keys [body preemptive] :or {body (json/write-str {}) preemptive
 * false}}): POSTs body as application/json and returns the parsed response.
 */
public final class core$post_json extends RestFn {
    public static final Var GET_CLIENT = RT.var("clj-campfire.core", "get-client");
    public static final Var BUILD_URL = RT.var("clj-campfire.core", "build-url");
    public static final Var WRITE_STR = RT.var("clojure.data.json", "write-str");
    public static final Var READ_STR = RT.var("clojure.data.json", "read-str");
    public static final Var KEYWORD_KEYS = RT.var("clj-campfire.utils", "keyword-keys");
    public static final Keyword BODY = RT.keyword(null, "body");
    public static final Keyword PREEMPTIVE = RT.keyword(null, "preemptive");
    public static final Keyword EOF_ERROR = RT.keyword(null, "eof-error?");

    public int getRequiredArity() {
        return 2;
    }

    protected Object doInvoke(Object settings, Object action, Object rest) {
        Object options = core$get_client.options(rest);
        Object body = RT.get(options, BODY);
        // A missing or nil :body becomes the JSON text {}.
        if (body == null) {
            body = ((IFn) WRITE_STR.getRawRoot()).invoke(PersistentArrayMap.EMPTY);
        }
        // :preemptive goes on to get-client as a keyword argument, false when absent.
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) GET_CLIENT.getRawRoot())
                .invoke(settings, PREEMPTIVE, RT.get(options, PREEMPTIVE, Boolean.FALSE));
        try {
            // body must already be a String; a map fails the cast.
            return parse(client.preparePost((String) ((IFn) BUILD_URL.getRawRoot()).invoke(settings, action))
                    .setHeader("Content-Type", "application/json")
                    .setBody((String) body)
                    .execute().get());
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        } finally {
            close(client);
        }
    }

    /** The response body read as JSON, nil when empty, with keyword keys. */
    static Object parse(Response response) {
        // With :eof-error? false an empty body reads as nil instead of throwing.
        Object json = ((IFn) READ_STR.getRawRoot()).invoke(response.getResponseBody(), EOF_ERROR, Boolean.FALSE);
        return ((IFn) KEYWORD_KEYS.getRawRoot()).invoke(json);
    }

    static void close(AsyncHttpClient client) {
        try {
            // close may throw IOException, rethrown unchecked; because close runs in a finally,
            // such an exception replaces one from the request.
            client.close();
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        }
    }
}
