/*
 * Sends each overridden Netty inbound-handler callback, and equals, hashCode, toString, clone and
 * isSharable, to a Clojure function looked up by the method's name in a persistent map. If the map
 * holds a function for that name, it is invoked with this instance followed by the method's own
 * arguments; otherwise ChannelInboundHandlerAdapter's behavior runs. __initClojureFnMappings
 * installs the map and __updateClojureFnMappings merges more entries into it. Until a map is
 * installed, RT.get on the null field yields null, so every method falls back to the superclass.
 */
package riemann.transport.udp.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class ChannelInboundHandlerAdapter$ff19274a extends ChannelInboundHandlerAdapter implements IProxy {

    /**
     * Volatile so a map installed by the init or update method is seen, without locking, by the
     * Netty event-loop threads that read it in each callback.
     */
    private volatile IPersistentMap __clojureFnMap;

    public ChannelInboundHandlerAdapter$ff19274a() {
    }

    public void __initClojureFnMappings(IPersistentMap map) {
        __clojureFnMap = map;
    }

    public void __updateClojureFnMappings(IPersistentMap map) {
        // Consing a map onto a persistent map merges its entries: a new function replaces one
        // under the same name, and other names are kept. __initClojureFnMappings must run first,
        // because a null field makes this call throw NullPointerException.
        __clojureFnMap = (IPersistentMap) ((IPersistentCollection) __clojureFnMap).cons(map);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelReadComplete");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelReadComplete(ctx);
    }

    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelInactive");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelInactive(ctx);
    }

    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "handlerRemoved");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.handlerRemoved(ctx);
    }

    public boolean equals(Object other) {
        Object fn = RT.get(__clojureFnMap, "equals");
        // The mapped function must return a Boolean: nil throws NullPointerException at
        // booleanValue, and any other type throws ClassCastException.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this, other)).booleanValue() : super.equals(other);
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        Object fn = RT.get(__clojureFnMap, "clone");
        return fn != null ? ((IFn) fn).invoke(this) : super.clone();
    }

    public int hashCode() {
        Object fn = RT.get(__clojureFnMap, "hashCode");
        // Any Number is accepted and narrowed by intValue, so a Long 4294967297 becomes the hash
        // 1.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelActive");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelActive(ctx);
    }

    public boolean isSharable() {
        Object fn = RT.get(__clojureFnMap, "isSharable");
        // Netty checks this before adding one instance to more than one pipeline, and a mapped
        // function replaces the default test for the @Sharable annotation.
        return fn != null ? ((Boolean) ((IFn) fn).invoke(this)).booleanValue() : super.isSharable();
    }

    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        Object fn = RT.get(__clojureFnMap, "userEventTriggered");
        if (fn != null) ((IFn) fn).invoke(this, ctx, evt);
        else super.userEventTriggered(ctx, evt);
    }

    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Object fn = RT.get(__clojureFnMap, "exceptionCaught");
        if (fn != null) ((IFn) fn).invoke(this, ctx, cause);
        else super.exceptionCaught(ctx, cause);
    }

    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "handlerAdded");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.handlerAdded(ctx);
    }

    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelRead");
        // With no mapped function, the superclass forwards msg to the next handler, so a mapped
        // function that should pass msg on must call ctx.fireChannelRead itself.
        if (fn != null) ((IFn) fn).invoke(this, ctx, msg);
        else super.channelRead(ctx, msg);
    }

    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelUnregistered");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelUnregistered(ctx);
    }

    public String toString() {
        Object fn = RT.get(__clojureFnMap, "toString");
        // The result is cast to String, so nil yields null and any non-string throws
        // ClassCastException.
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelWritabilityChanged");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelWritabilityChanged(ctx);
    }

    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelRegistered");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelRegistered(ctx);
    }
}
