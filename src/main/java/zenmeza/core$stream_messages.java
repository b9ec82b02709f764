package zenmeza;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LazySeq;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Future;

import org.asynchttpclient.AsyncHttpClient;
import org.asynchttpclient.handler.BodyDeferringAsyncHandler;

/**
 * (stream-messages settings room-name handler): opens room/ID/live.json on
 * streaming.campfirenow.com (or the :host setting), preemptive, calls handler with a lazy seq of
 * the messages as they arrive, and closes the stream when handler returns.
 */
public final class core$stream_messages extends AFunction {
    public static final Var GET_CLIENT = RT.var("clj-campfire.core", "get-client");
    public static final Var BUILD_URL = RT.var("clj-campfire.core", "build-url");
    public static final Var ROOM_ID = RT.var("clj-campfire.core", "room-id");
    public static final Var READ_STR = RT.var("clojure.data.json", "read-str");
    public static final Var KEYWORD_KEYS = RT.var("clj-campfire.utils", "keyword-keys");
    public static final Keyword SUB_DOMAIN = RT.keyword(null, "sub-domain");
    public static final Keyword PREEMPTIVE = RT.keyword(null, "preemptive");

    public Object invoke(Object settings, Object roomName, Object handler) {
        Object id = ((IFn) ROOM_ID.getRawRoot()).invoke(settings, roomName);
        String url = (String) ((IFn) BUILD_URL.getRawRoot()).invoke(RT.assoc(settings, SUB_DOMAIN, "streaming"), "room/" + id + "/live");
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) GET_CLIENT.getRawRoot()).invoke(settings, PREEMPTIVE, Boolean.TRUE);
        Future<?> stream = null;
        try {
            PipedInputStream in = new PipedInputStream(1 << 16);
            PipedOutputStream out = new PipedOutputStream(in) {
                // Flushing wakes the reader at once; unflushed, it waits up to a second per part.
                public void write(byte[] bytes, int offset, int length) throws IOException {
                    super.write(bytes, offset, length);
                    flush();
                }
            };
            // No request timeout (-1): the client's default of a minute would end the stream early.
            stream = client.prepareGet(url).setRequestTimeout(Duration.ofMillis(-1)).execute(new BodyDeferringAsyncHandler(out));
            return ((IFn) handler).invoke(messages(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))));
        } catch (Throwable thrown) {
            throw Util.sneakyThrow(thrown);
        } finally {
            if (stream != null) {
                stream.cancel(true);
            }
            core$post_json.close(client);
        }
    }

    /**
     * A lazy seq of the messages read from reader, each keyword-keyed, ending at end of stream. Each
     * message ends with "\r" (which readLine takes as a line's end, without waiting for more); the
     * spaces sent to keep the stream alive are passed over.
     */
    static Object messages(BufferedReader reader) {
        return new LazySeq(new AFn() {
            public Object invoke() {
                try {
                    String line;
                    do {
                        line = reader.readLine();
                    } while (line != null && line.isBlank());
                    return line == null ? null
                            : RT.cons(((IFn) KEYWORD_KEYS.getRawRoot()).invoke(((IFn) READ_STR.getRawRoot()).invoke(line)), messages(reader));
                } catch (IOException thrown) {
                    throw Util.sneakyThrow(thrown);
                }
            }
        });
    }
}
