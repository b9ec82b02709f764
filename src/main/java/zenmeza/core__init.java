/*
 * Sets up the Clojure namespace clj-campfire.core when the class is initialized. The static fields
 * intern that namespace's vars and build their metadata maps up front. The static block then
 * pushes namespace and class-loader thread bindings, calls load, and pops the bindings again. load
 * switches the current namespace and runs two setup functions. It then, for each clj-campfire.core
 * var, replaces the metadata and binds the root to a function object, in increasing source-line
 * order. Triggering initialization of this class is enough to leave those vars holding their
 * roots.
 */
package zenmeza;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * All state is static. Java runs static initializers in textual order, so the field initializers
 * finish before the static block at the end calls load. The fields and that block must keep their
 * relative positions.
 */
public class core__init {





	/**
	 * Resolved from clojure.core at class init. Its root is read only inside load, after the
	 * static block has pushed a thread binding for the current namespace; in-ns can only change a
	 * thread-bound namespace.
	 */
	static public Var in_ns = RT.var("clojure.core", "in-ns");
	/**
	 * Holds the symbol clj-campfire.core; load passes it to in-ns and compares it with
	 * clojure_core.
	 */
	static public AFn zenmeza_core = Symbol.intern(null, "clj-campfire.core");
	/**
	 * Compared with zenmeza_core in load to decide whether the transaction step runs.
	 */
	static public AFn clojure_core = Symbol.intern(null, "clojure.core");


	/**
	 * RT.var interns the var, creating its namespace if absent, when the class initializes. The
	 * var therefore exists but stays unbound until load calls bindRoot, and code reaching it
	 * earlier sees an unbound value.
	 */
	static public Var protocol = RT.var("clj-campfire.core", "protocol");


	/**
	 * Metadata for private vars carries :private true: protocol, get-client, build-url, post-json
	 * and get-json. Vars whose metadata lacks that key are public. The :line, :column and :file
	 * entries point into zenmeza/core.clj and should move with that source.
	 */
	static public AFn protocol_meta = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"))})), RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var get_client = RT.var("clj-campfire.core", "get-client");


	/**
	 * The arglist documents a rest map with key :preemptive defaulting to false, as in (get-client
	 * settings :preemptive true). It is metadata only, so editing it does not change how
	 * core$get_client handles its arguments.
	 */
	static public AFn get_client_meta = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "preemptive")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "preemptive"), false)))})), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var build_url = RT.var("clj-campfire.core", "build-url");


	static public AFn build_url_meta = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "action"))})), RT.keyword(null, "line"), 19, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var post_json = RT.var("clj-campfire.core", "post-json");


	/**
	 * The default for body is kept as the unevaluated form (json/generate-string {}), carrying its
	 * own line and column metadata. The arglist therefore shows the expression rather than its
	 * result.
	 */
	static public AFn post_json_meta = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "action"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "preemptive")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "body"), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("json", "generate-string"), RT.map()}))))
                                                                                                  .withMeta((IPersistentMap)RT.map(RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 48)), Symbol.intern(null, "preemptive"), false)))})), RT.keyword(null, "line"), 23, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var get_json = RT.var("clj-campfire.core", "get-json");


	/**
	 * The arglist documents :query defaulting to an empty map, so (get-json settings action) is
	 * described as matching (get-json settings action :query {}).
	 */
	static public AFn get_json_meta = ((AFn)(RT.map(RT.keyword(null, "private"), true, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "action"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "query")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "query"), RT.map())))})), RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var my_info = RT.var("clj-campfire.core", "my-info");


	static public AFn my_info_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"))})), RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var get_user = RT.var("clj-campfire.core", "get-user");


	static public AFn get_user_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "user-id"))})), RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var account = RT.var("clj-campfire.core", "account");


	static public AFn account_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"))})), RT.keyword(null, "line"), 52, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var rooms = RT.var("clj-campfire.core", "rooms");


	static public AFn rooms_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"))})), RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var room_by_name = RT.var("clj-campfire.core", "room-by-name");


	static public AFn room_by_name_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"))})), RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var room_id = RT.var("clj-campfire.core", "room-id");


	/**
	 * room-id carries no :arglists. Its root is a memoize result bound in load, so nothing in its
	 * metadata names its parameters.
	 */
	static public AFn room_id_meta = ((AFn)(RT.map(RT.keyword(null, "line"), 65, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	/**
	 * clojure.core/memoize, looked up at class init and invoked in load to wrap room-id's
	 * function.
	 */
	static public Var memoize = RT.var("clojure.core", "memoize");


	static public Var join_room = RT.var("clj-campfire.core", "join-room");


	static public AFn join_room_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"))})), RT.keyword(null, "line"), 70, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var leave_room = RT.var("clj-campfire.core", "leave-room");


	static public AFn leave_room_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"))})), RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var room_info = RT.var("clj-campfire.core", "room-info");


	static public AFn room_info_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"))})), RT.keyword(null, "line"), 78, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var list_room = RT.var("clj-campfire.core", "list-room");


	static public AFn list_room_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"))})), RT.keyword(null, "line"), 82, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var upload = RT.var("clj-campfire.core", "upload");


	/**
	 * Two arities are documented: (upload room file) and (upload settings room-name file).
	 */
	static public AFn upload_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "file")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "file"))})), RT.keyword(null, "line"), 89, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var speak = RT.var("clj-campfire.core", "speak");


	/**
	 * Arities of 3 and 4 arguments: (speak room msg message-type) and (speak settings room-name
	 * msg message-type). message, paste, play-sound and tweet below pair room with settings plus
	 * room-name in the same way, with 2 and 3 arguments.
	 */
	static public AFn speak_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "msg"), Symbol.intern(null, "message-type")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "msg"), Symbol.intern(null, "message-type"))})), RT.keyword(null, "line"), 99, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var message = RT.var("clj-campfire.core", "message");


	static public AFn message_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "msg")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 107, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var paste = RT.var("clj-campfire.core", "paste");


	static public AFn paste_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "msg")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "msg"))})), RT.keyword(null, "line"), 113, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var play_sound = RT.var("clj-campfire.core", "play-sound");


	static public AFn play_sound_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "sound")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "sound"))})), RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var tweet = RT.var("clj-campfire.core", "tweet");


	static public AFn tweet_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room"), Symbol.intern(null, "url")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "url"))})), RT.keyword(null, "line"), 125, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var recent_messages = RT.var("clj-campfire.core", "recent-messages");


	/**
	 * The arglist documents defaults of :limit 100 and :since-message-id 0. (recent-messages
	 * settings "Lobby") is thus described as equal to passing :limit 100 :since-message-id 0; the
	 * other arity takes only room.
	 */
	static public AFn recent_messages_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "room")), Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "&"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "limit"), Symbol.intern(null, "since-message-id")), RT.keyword(null, "or"), RT.map(Symbol.intern(null, "limit"), 100L, Symbol.intern(null, "since-message-id"), 0L)))})), RT.keyword(null, "line"), 131, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));


	static public Var stream_messages = RT.var("clj-campfire.core", "stream-messages");


	/**
	 * The only var in this class whose metadata has a :doc string.
	 */
	static public AFn stream_messages_meta = ((AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "settings"), Symbol.intern(null, "room-name"), Symbol.intern(null, "handler"))})), RT.keyword(null, "doc"), "Calls handler passing a lazy seq of messages as the single argument", RT.keyword(null, "line"), 142, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zenmeza/core.clj")));







    /**
     * Runs on the initializing thread after the static block has bound the current namespace and
     * loader. Without those thread bindings, the in-ns call would fail to change the namespace.
     */
    static public void load() {
        try {
            ((IFn)in_ns.getRawRoot()).invoke(zenmeza_core);
            // Runs the namespace's first setup function while clj-campfire.core is current, ahead
            // of any var binding.
            new core$loading__5569__auto____2768().invoke();
            // clj-campfire.core differs from clojure.core, so this test is true and the
            // transaction step runs.
            if(!zenmeza_core.equals(clojure_core)) {
                // runInTransaction runs the function inside an STM transaction on this thread
                // before any var below is bound.
                LockingTransaction.runInTransaction(new core$fn__3228());
            }
            // setMeta precedes bindRoot for each var, so metadata such as :private is in place
            // before the var holds a function. setMeta replaces the var's metadata rather than
            // merging into it.
            protocol.setMeta((IPersistentMap)protocol_meta);
            // bindRoot sets the value seen by threads that have no dynamic binding of this var.
            // Running load again swaps in a new function object.
            protocol.bindRoot(new core$protocol());


            get_client.setMeta((IPersistentMap)get_client_meta);
            get_client.bindRoot(new core$get_client());

            
            build_url.setMeta((IPersistentMap)build_url_meta);
            build_url.bindRoot(new core$build_url());

            
            post_json.setMeta((IPersistentMap)post_json_meta);
            post_json.bindRoot(new core$post_json());

            
            get_json.setMeta((IPersistentMap)get_json_meta);
            get_json.bindRoot(new core$get_json());

            
            my_info.setMeta((IPersistentMap)my_info_meta);
            my_info.bindRoot(new core$my_info());

            
            get_user.setMeta((IPersistentMap)get_user_meta);
            get_user.bindRoot(new core$get_user());

            
            account.setMeta((IPersistentMap)account_meta);
            account.bindRoot(new core$account());

            
            rooms.setMeta((IPersistentMap)rooms_meta);
            rooms.bindRoot(new core$rooms());

            
            room_by_name.setMeta((IPersistentMap)room_by_name_meta);
            room_by_name.bindRoot(new core$room_by_name());

            
            room_id.setMeta((IPersistentMap)room_id_meta);
            // memoize wraps a fresh function object, so room-id caches one result per distinct
            // argument list while this root stays bound. For example, two calls with the same
            // settings and room name reach the wrapped function once. Rerunning load rebinds the
            // root and starts with an empty cache.
            room_id.bindRoot(((IFn)memoize.getRawRoot()).invoke(new core$fn__3263()));

            
            join_room.setMeta((IPersistentMap)join_room_meta);
            join_room.bindRoot(new core$join_room());

            
            leave_room.setMeta((IPersistentMap)leave_room_meta);
            leave_room.bindRoot(new core$leave_room());

            
            room_info.setMeta((IPersistentMap)room_info_meta);
            room_info.bindRoot(new core$room_info());

            
            list_room.setMeta((IPersistentMap)list_room_meta);
            list_room.bindRoot(new core$list_room());

            
            upload.setMeta((IPersistentMap)upload_meta);
            upload.bindRoot(new core$upload());

            
            speak.setMeta((IPersistentMap)speak_meta);
            speak.bindRoot(new core$speak());

            
            message.setMeta((IPersistentMap)message_meta);
            message.bindRoot(new core$message());

            
            paste.setMeta((IPersistentMap)paste_meta);
            paste.bindRoot(new core$paste());

            
            play_sound.setMeta((IPersistentMap)play_sound_meta);
            play_sound.bindRoot(new core$play_sound());

            
            tweet.setMeta((IPersistentMap)tweet_meta);
            tweet.bindRoot(new core$tweet());

            
            recent_messages.setMeta((IPersistentMap)recent_messages_meta);
            recent_messages.bindRoot(new core$recent_messages());

            
            stream_messages.setMeta((IPersistentMap)stream_messages_meta);
            // stream-messages is bound last. If any earlier step throws, it and every var after
            // the failing step stay unbound.
            stream_messages.bindRoot(new core$stream_messages());
        } catch (Throwable rawEx) {
            // Any Throwable, checked ones included, leaves load unwrapped. From the static block
            // it makes class initialization fail, with the JVM wrapping non-Error throwables in
            // ExceptionInInitializerError.
            throw rethrow(rawEx);
        }
    }    

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // method never returns, and the throw written at its call site is never reached.
        throw (T) thrown;
    }
    
    static {
        // Pushes thread bindings for the current namespace and the loader, using this class's own
        // loader so the function classes resolve through it. load depends on these bindings being
        // in place.
        Compiler.pushNSandLoader(RT.classForName("zenmeza.core__init").getClassLoader());
        try {
                // Runs load once per initialization of this class in its class loader.
                core__init.load();
        } finally {
            // Pops the bindings pushed above even when load throws, so the initializing thread
            // does not keep clj-campfire.core as its current namespace.
            Var.popThreadBindings();
        }
    }
}
