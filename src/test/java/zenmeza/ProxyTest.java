/*
 * Checks the project's proxy classes by evaluating proxy forms in their namespaces and asserting
 * that proxy resolved to the existing class. Netty handlers run in EmbeddedChannel pipelines, so
 * mapped methods and the superclass behaviour of unmapped ones show without a network; a JavaMail
 * MimeMessage proxy covers postal.message.
 */
package zenmeza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Each proxy class at work, made by Clojure's proxy macro in the namespace it belongs to. */
class ProxyTest {
    /**
     * Prelude for every Netty snippet: channel builds an EmbeddedChannel from handlers and buf
     * wraps a string as a UTF-8 ByteBuf.
     */
    static final String NETTY = """
        (import '[io.netty.channel ChannelHandler ChannelInitializer ChannelInboundHandlerAdapter]
                '[io.netty.channel.embedded EmbeddedChannel]
                '[io.netty.handler.codec MessageToMessageDecoder MessageToMessageEncoder]
                '[io.netty.buffer ByteBuf Unpooled]
                '[io.netty.util CharsetUtil])
        (defn channel [& handlers] (EmbeddedChannel. (into-array ChannelHandler handlers)))
        (defn buf [s] (Unpooled/copiedBuffer ^String s CharsetUtil/UTF_8))
        """;

    /** Evaluates code in ns and checks that the proxy it first makes is the project's class of that name. */
    static Object inNamespace(String ns, String superclass, String code) throws Exception {
        // The prelude is evaluated first, so snippets can call channel and buf.
        Object result = Clj.eval(ns, NETTY + code);
        // The expected name is the namespace with dashes as underscores, then proxy$, the
        // superclass and the suffix $ff19274a, e.g.
        // riemann.transport.tcp.proxy$io.netty.channel.ChannelInitializer$ff19274a.
        Class<?> expected = Class.forName(ns.replace('-', '_') + ".proxy$" + superclass + "$ff19274a");
        // Each snippet must def made as the class of its first proxy; ns labels a failing
        // namespace.
        assertSame(expected, Clj.eval(ns, "made"), ns);
        return result;
    }

    @Test
    void channelInitializerSetsUpThePipelineAndFailsWithoutInitChannel() throws Exception {
        for (String ns : new String[] {"riemann.transport.tcp", "riemann.transport.udp", "riemann.transport.graphite", "riemann.transport.opentsdb"}) {
            // The first initializer adds decoder and then removes itself, leaving only decoder in
            // the pipeline; the second leaves initChannel unmapped, so proxy's
            // UnsupportedOperationException naming the method reaches the mapped exceptionCaught.
            Object result = inNamespace(ns, "io.netty.channel.ChannelInitializer", """
                (def made (class (proxy [ChannelInitializer] [])))
                (let [decoder (proxy [ChannelInboundHandlerAdapter] [])
                      ch (channel (proxy [ChannelInitializer] []
                                    (initChannel [ch] (.addLast (.pipeline ch) (into-array ChannelHandler [decoder])))))
                      failure (promise)]
                  (channel (proxy [ChannelInitializer] [] (exceptionCaught [ctx cause] (deliver failure cause))))
                  [(= [decoder] (vec (vals (.toMap (.pipeline ch)))))
                   (.getName (class @failure)) (.getMessage @failure)])
                """);
            Clj.assertClj("[true \"java.lang.UnsupportedOperationException\" \"initChannel\"]", result);
        }
    }

    @Test
    void decoderTurnsBuffersIntoStringsAndHonoursItsMessageClass() throws Exception {
        for (String ns : new String[] {"riemann.transport", "riemann.transport.graphite", "riemann.transport.opentsdb"}) {
            // With no constructor argument the decoder takes every message; built with String it
            // decodes only strings, and 42 fails the type check and passes through unchanged.
            Object result = inNamespace(ns, "io.netty.handler.codec.MessageToMessageDecoder", """
                (def made (class (proxy [MessageToMessageDecoder] [])))
                (let [ch (channel (proxy [MessageToMessageDecoder] []
                                    (decode [ctx msg out] (.add out (.toString ^ByteBuf msg CharsetUtil/UTF_8)))))
                      typed (channel (proxy [MessageToMessageDecoder] [String]
                                       (decode [ctx msg out] (.add out (str "decoded " msg)))))]
                  (.writeInbound ch (object-array [(buf "event")]))
                  (.writeInbound typed (object-array ["text" 42]))
                  [(.readInbound ch) (.readInbound typed) (.readInbound typed)])
                """);
            Clj.assertClj("[\"event\" \"decoded text\" 42]", result);
        }
    }

    @Test
    void encoderTurnsStringsIntoBuffers() throws Exception {
        // The encoder is checked in riemann.transport alone; it appends a newline and writes the
        // string as a buffer.
        Object result = inNamespace("riemann.transport", "io.netty.handler.codec.MessageToMessageEncoder", """
            (def made (class (proxy [MessageToMessageEncoder] [])))
            (let [ch (channel (proxy [MessageToMessageEncoder] []
                                (encode [ctx msg out] (.add out (buf (str msg "\\n"))))))]
              (.writeOutbound ch (object-array ["ok"]))
              (.toString ^ByteBuf (.readOutbound ch) CharsetUtil/UTF_8))
            """);
        assertEquals("ok\n", result);
    }

    @Test
    void inboundHandlerCallsMappedEventsAndPassesOnTheRest() throws Exception {
        for (String ns : new String[] {"riemann.transport.tcp", "riemann.transport.udp"}) {
            // mapped consumes both the read and the exception, so its inbound queue stays empty
            // and readInbound gives nil; unmapped inherits the adapter's methods, which pass the
            // read on to the channel.
            Object result = inNamespace(ns, "io.netty.channel.ChannelInboundHandlerAdapter", """
                (def made (class (proxy [ChannelInboundHandlerAdapter] [])))
                (let [seen (atom [])
                      mapped (channel (proxy [ChannelInboundHandlerAdapter] []
                                        (channelRead [ctx msg] (swap! seen conj msg))
                                        (exceptionCaught [ctx cause] (swap! seen conj (.getMessage cause)))))
                      unmapped (channel (proxy [ChannelInboundHandlerAdapter] []))]
                  (.writeInbound mapped (object-array ["read"]))
                  (.fireExceptionCaught (.pipeline mapped) (Exception. "caught"))
                  (.writeInbound unmapped (object-array ["passed on"]))
                  [@seen (.readInbound mapped) (.readInbound unmapped)])
                """);
            Clj.assertClj("[[\"read\" \"caught\"] nil \"passed on\"]", result);
        }
    }

    @Test
    void mimeMessageTakesItsMappedMessageId() throws Exception {
        // saveChanges calls updateMessageID, so the mapped method sets the Message-ID that
        // getMessageID and the written text both show.
        Object result = Clj.eval("postal.message", """
            (import '[javax.mail Session] '[javax.mail.internet MimeMessage] '[java.util Properties])
            (def msg (proxy [MimeMessage] [(Session/getInstance (Properties.))]
                       (updateMessageID [] (.setHeader this "Message-ID" "<42@example.org>"))))
            (let [out (java.io.ByteArrayOutputStream.)]
              (.setSubject msg "Hello")
              (.setText msg "Body")
              (.saveChanges msg)
              (.writeTo msg out)
              [(.getSubject msg) (.getMessageID msg)
               (boolean (re-find #"Message-ID: <42@example.org>" (str out)))])
            """);
        Clj.assertClj("[\"Hello\" \"<42@example.org>\" true]", result);
        // The class check follows the run here because this snippet defines msg, not made.
        assertSame(Class.forName("postal.message.proxy$javax.mail.internet.MimeMessage$ff19274a"), Clj.eval("postal.message", "(class msg)"));
    }
}
