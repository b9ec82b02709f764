;; The library at work, against the chat service stand-in of stubs/ (see README.md).
;; Arguments: HOST TOKEN ROOM, else $CHAT_HOST $CHAT_TOKEN $CHAT_ROOM, else localhost:8080 alice-token Lobby.

(ns riemann.transport
  (:import [io.netty.buffer ByteBuf Unpooled]
           [io.netty.handler.codec MessageToMessageDecoder MessageToMessageEncoder]
           [io.netty.util CharsetUtil]))

(defn string-decoder []
  (proxy [MessageToMessageDecoder] []
    (decode [ctx ^ByteBuf buf out] (.add out (.toString buf CharsetUtil/UTF_8)))))

(defn string-encoder []
  (proxy [MessageToMessageEncoder] []
    (encode [ctx ^String s out] (.add out (Unpooled/copiedBuffer s CharsetUtil/UTF_8)))))

(ns riemann.transport.tcp
  (:import [io.netty.bootstrap ServerBootstrap]
           [io.netty.channel ChannelHandler ChannelInboundHandlerAdapter ChannelInitializer]
           [io.netty.channel.nio NioEventLoopGroup]
           [io.netty.channel.socket.nio NioServerSocketChannel]))

(defn echo-server
  "Starts a TCP server on 127.0.0.1 that answers each line with \"echo: \" and the line."
  []
  (let [group (NioEventLoopGroup. 1)
        handler #(proxy [ChannelInboundHandlerAdapter] []
                   (channelRead [ctx msg] (.writeAndFlush ctx (str "echo: " msg))))
        initializer (proxy [ChannelInitializer] []
                      (initChannel [ch]
                        (.addLast (.pipeline ch) (into-array ChannelHandler [(riemann.transport/string-decoder)
                                                                             (riemann.transport/string-encoder)
                                                                             (handler)]))))
        bootstrap (doto (ServerBootstrap.) (.group group) (.channel NioServerSocketChannel) (.childHandler initializer))]
    {:group group :channel (.channel (.sync (.bind bootstrap "127.0.0.1" (int 0))))}))

(ns postal.message
  (:import [java.util Properties]
           [javax.mail Session]
           [javax.mail.internet MimeMessage]))

(defn message-with-id [id subject text]
  (doto (proxy [MimeMessage] [(Session/getInstance (Properties.))]
          (updateMessageID [] (.setHeader this "Message-ID" id)))
    (.setSubject subject)
    (.setText text)
    (.saveChanges)))

(ns example
  (:require [clojure.java.io :as io]
            [slingshot.slingshot :refer [try+ throw+]]))

(clojure.lang.RT/loadClassForName "zenmeza.core__init")
(require '[clj-campfire.core :as chat])

(let [[host token room] *command-line-args*
      room (or room (System/getenv "CHAT_ROOM") "Lobby")
      settings {:sub-domain "example" :ssl false
                :host (or host (System/getenv "CHAT_HOST") "localhost:8080")
                :api-token (or token (System/getenv "CHAT_TOKEN") "alice-token")}
      me (chat/my-info settings)]
  (chat/join-room settings room)
  (let [spoken (chat/message settings room (str "Hello from " (:name me)))]
    (println "In" room "now:" (map :name (chat/list-room settings room)))
    (doseq [m (chat/recent-messages settings room :limit 5)]
      (println (format "  #%d %s: %s" (:id m) (:type m) (:body m))))
    (try+
      (when-not (chat/room-by-name settings "Attic")
        (throw+ {:type :no-room :name "Attic"} "no room named %s" (:name %)))
      (catch [:type :no-room] {:keys [name]}
        (println "Caught" name "-" (:message &throw-context))))
    (println "Message-ID:" (.getMessageID (postal.message/message-with-id
                                            (format "<%d.%d@%s>" (:id spoken) (:id me) (:sub-domain settings))
                                            room (:body spoken))))))

(let [{:keys [group channel]} (riemann.transport.tcp/echo-server)]
  (try
    (with-open [socket (java.net.Socket. "127.0.0.1" (int (.getPort (.localAddress channel))))]
      (.write (.getOutputStream socket) (.getBytes "ping over TCP\n"))
      (.flush (.getOutputStream socket))
      (println "TCP answer:" (.readLine (io/reader socket))))
    (finally
      (.close channel)
      (.shutdownGracefully group))))
(shutdown-agents)
