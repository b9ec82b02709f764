/*
 * Exercises clj-campfire.core end to end from Clojure against a ChatServer on a free port with two
 * users and five rooms. Setup defines alice and bob settings aimed at it; each test evaluates
 * Clojure in one shared namespace and compares with Clojure equality. Server state persists across
 * tests, so each test that posts messages or changes membership uses its own room.
 */
package zenmeza;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ChatServer;

/** clj-campfire.core against the stand-in of stubs/, which each run starts on a free port. */
class CoreTest {
    static final String NS = "zenmeza.core-test";
    static ChatServer server;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 picks a free port; each entry pairs a user name with its token, and the
        // assertions expect alice as user 1, bob as user 2 and Ops as room 2.
        server = new ChatServer(0, List.of("alice:alice-token", "bob:bob-token"), List.of("Lobby", "Ops", "Uploads", "Recent", "Live"));
        // loadClassForName initializes zenmeza.core__init before the require; :ssl false and :host
        // with the formatted port send requests to the local server.
        Clj.eval(NS, """
            (clojure.lang.RT/loadClassForName "zenmeza.core__init")
            (require '[clj-campfire.core :as c])
            (def alice {:sub-domain "acme" :api-token "alice-token" :ssl false :host "localhost:%d"})
            (def bob (assoc alice :api-token "bob-token"))
            """.formatted(server.port()));
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    static Object eval(String code) {
        return Clj.eval(NS, code);
    }

    @Test
    void userAndAccount() {
        Clj.assertClj("[{:id 1 :name \"alice\"} {:id 2 :name \"bob\"} {:id 1 :name \"localhost\" :subdomain \"localhost\"}]",
                eval("[(c/my-info alice) (c/get-user alice 2) (c/account bob)]"));
    }

    @Test
    void roomsCarryTheirSettingsAndAreFoundByName() {
        // Each room carries the settings it was fetched with under :settings, which the one-room
        // arities of speak and upload read; an unknown name gives nil.
        Clj.assertClj("[[\"Lobby\" \"Ops\" \"Uploads\" \"Recent\" \"Live\"] true 2 nil]", eval("""
            (let [rooms (c/rooms alice)]
              [(mapv :name rooms) (every? #(= alice (:settings %)) rooms)
               (:id (c/room-by-name alice "Ops")) (c/room-by-name alice "Nowhere")])
            """));
    }

    @Test
    void joinListAndLeave() {
        // Membership is per token: after alice leaves only bob remains, and after bob leaves the
        // list is empty, not nil.
        Clj.assertClj("[[\"alice\" \"bob\"] [\"bob\"] [] \"Lobby\"]", eval("""
            (c/join-room alice "Lobby")
            (c/join-room bob "Lobby")
            (let [both (mapv :name (c/list-room alice "Lobby"))]
              (c/leave-room alice "Lobby")
              (let [one (mapv :name (c/list-room bob "Lobby"))]
                (c/leave-room bob "Lobby")
                [both one (c/list-room bob "Lobby") (:name (c/room-info bob "Lobby"))]))
            """));
    }

    @Test
    void speakAndItsKinds() {
        // user_id follows whose settings were used, so calls through ops, fetched with bob's
        // settings, come back as user 2.
        Clj.assertClj("""
            [["hello" "TextMessage" 1] ["hi" "TextMessage" 2] ["(code)" "PasteMessage" 1]
             ["rimshot" "SoundMessage" 2] ["https://example.org/t/1" "TweetMessage" 1] ["raw" "CustomMessage" 1]]
            """, eval("""
            (let [ops (c/room-by-name bob "Ops")]
              (mapv (juxt :body :type :user_id)
                    [(c/message alice "Ops" "hello") (c/message ops "hi") (c/paste alice "Ops" "(code)")
                     (c/play-sound ops "rimshot") (c/tweet alice "Ops" "https://example.org/t/1")
                     (c/speak alice "Ops" "raw" "CustomMessage")]))
            """));
    }

    @Test
    void uploadShowsAsUploadAndMessage() {
        // A path string and a File cover both branches of upload's file conversion; byte_size 11
        // is the length of "hello world".
        Clj.assertClj("[[\"notes.txt\" 11 \"text/plain\"] [\"notes.txt\" \"UploadMessage\"] \"data.bin\"]", eval("""
            (let [dir (java.nio.file.Files/createTempDirectory "upload" (make-array java.nio.file.attribute.FileAttribute 0))
                  file (java.io.File. (str dir) "notes.txt")
                  other (java.io.File. (str dir) "data.bin")]
              (spit file "hello world")
              (spit other "x")
              (let [up (c/upload alice "Uploads" (str file))]
                [((juxt :name :byte_size :content_type) up)
                 ((juxt :body :type) (last (c/recent-messages alice "Uploads")))
                 (:name (c/upload (c/room-by-name alice "Uploads") other))]))
            """));
    }

    @Test
    void recentMessagesHonourLimitAndSince() {
        // :limit keeps the newest n; :since-message-id keeps messages after that id, so m2's id
        // leaves m3 and m4, and :limit 1 after m1 keeps only m4.
        Clj.assertClj("[[\"m1\" \"m2\" \"m3\" \"m4\"] [\"m2\" \"m3\" \"m4\"] [\"m3\" \"m4\"] [\"m4\"]]", eval("""
            (let [ids (mapv #(:id (c/message alice "Recent" (str "m" %))) (range 1 5))
                  room (c/room-by-name alice "Recent")]
              [(mapv :body (c/recent-messages room))
               (mapv :body (c/recent-messages alice "Recent" :limit 3))
               (mapv :body (c/recent-messages alice "Recent" :since-message-id (ids 1)))
               (mapv :body (c/recent-messages alice "Recent" :limit 1 :since-message-id (first ids)))])
            """));
    }

    /** The client library's request timeout, cut from a minute to a second here, must not end the stream. */
    @Test
    void streamSeesMessagesSpokenWhileItReads() {
        // The messages arrive after 1.5 seconds, past the one-second timeout; clearing the
        // property in finally restores the default for later clients. Both take 2 calls read the
        // same realized seq.
        Clj.assertClj("[[\"first\" \"second\"] [2 2]]", eval("""
            (System/setProperty "org.asynchttpclient.requestTimeout" "PT1S")
            (org.asynchttpclient.config.AsyncHttpClientConfigHelper/reloadProperties)
            (try
              (c/stream-messages alice "Live"
                (fn [messages]
                  (future (Thread/sleep 1500) (c/message bob "Live" "first") (c/message bob "Live" "second"))
                  [(mapv :body (take 2 messages)) (mapv :user_id (take 2 messages))]))
              (finally
                (System/clearProperty "org.asynchttpclient.requestTimeout")
                (org.asynchttpclient.config.AsyncHttpClientConfigHelper/reloadProperties)))
            """));
    }

    @Test
    void clientThatIsNotPreemptiveAnswersTheChallenge() {
        // Without :preemptive the wrong token yields 401 and the right one 200; with-open closes
        // each client.
        Clj.assertClj("[200 401]", eval("""
            (letfn [(status [settings]
                      (with-open [client (#'c/get-client settings)]
                        (.getStatusCode (.get (.execute (.prepareGet client (#'c/build-url settings "users/me")))))))]
              [(status alice) (status (assoc alice :api-token "wrong"))])
            """));
    }
}
