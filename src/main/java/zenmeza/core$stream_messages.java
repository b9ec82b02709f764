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
    public static final Var const__0 = RT.var("clj-campfire.core", "get-client");
    public static final Var const__1 = RT.var("clj-campfire.core", "build-url");
    public static final Var const__2 = RT.var("clj-campfire.core", "room-id");
    public static final Var const__3 = RT.var("clojure.data.json", "read-str");
    public static final Var const__4 = RT.var("clj-campfire.utils", "keyword-keys");
    public static final Keyword const__5 = RT.keyword(null, "sub-domain");
    public static final Keyword const__6 = RT.keyword(null, "preemptive");

    public Object invoke(Object settings, Object roomName, Object handler) {
        Object id = ((IFn) const__2.getRawRoot()).invoke(settings, roomName);
        String url = (String) ((IFn) const__1.getRawRoot()).invoke(RT.assoc(settings, const__5, "streaming"), "room/" + id + "/live");
        AsyncHttpClient client = (AsyncHttpClient) ((IFn) const__0.getRawRoot()).invoke(settings, const__6, Boolean.TRUE);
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
                            : RT.cons(((IFn) const__4.getRawRoot()).invoke(((IFn) const__3.getRawRoot()).invoke(line)), messages(reader));
                } catch (IOException thrown) {
                    throw Util.sneakyThrow(thrown);
                }
            }
        });
    }
}
