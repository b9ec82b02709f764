/*
 * Sends Netty channel-initializer callbacks, and equals, hashCode, toString, clone and isSharable,
 * to Clojure functions looked up by method name in a persistent map, passing this instance
 * followed by the method's arguments. A name with no function falls back to ChannelInitializer,
 * whose own handlerAdded and channelRegistered paths call initChannel. initChannel has no
 * superclass body, so its fallback throws instead, and the map needs an initChannel function
 * before Netty sets up the channel. __initClojureFnMappings installs the map and
 * __updateClojureFnMappings extends it.
 */
package riemann.transport.udp.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;

public class ChannelInitializer$ff19274a extends ChannelInitializer implements IProxy {

    /**
     * Volatile so that a replaced map is visible to every event-loop thread that dispatches
     * through it.
     */
    private volatile IPersistentMap __clojureFnMap;

    public ChannelInitializer$ff19274a() {
    }

    public void __initClojureFnMappings(IPersistentMap map) {
        __clojureFnMap = map;
    }

    public void __updateClojureFnMappings(IPersistentMap map) {
        // Merges the new entries over the current ones, with same-named functions replaced. It
        // throws NullPointerException if __initClojureFnMappings has not run yet.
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
        // The function's result is unboxed as a Boolean, so nil or a non-Boolean result throws
        // instead of returning false.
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
        // The result may be any Number; intValue keeps its low 32 bits.
        return fn != null ? ((Number) ((IFn) fn).invoke(this)).intValue() : super.hashCode();
    }

    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelActive");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelActive(ctx);
    }

    public boolean isSharable() {
        Object fn = RT.get(__clojureFnMap, "isSharable");
        // ChannelInitializer carries @Sharable, so unless a function is mapped, Netty lets one
        // instance sit in many pipelines.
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
        // Mapping handlerAdded or channelRegistered bypasses the superclass code that calls
        // initChannel, so the mapped function becomes responsible for setting up the channel.
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.handlerAdded(ctx);
    }

    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelRead");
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
        return fn != null ? (String) ((IFn) fn).invoke(this) : super.toString();
    }

    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        Object fn = RT.get(__clojureFnMap, "channelWritabilityChanged");
        if (fn != null) ((IFn) fn).invoke(this, ctx);
        else super.channelWritabilityChanged(ctx);
    }

    public void initChannel(Channel channel) {
        Object fn = RT.get(__clojureFnMap, "initChannel");
        // The mapped function receives this instance and the Channel. With no mapping, the
        // exception message names the missing key.
        if (fn != null) ((IFn) fn).invoke(this, channel);
        else throw new UnsupportedOperationException("initChannel");
    }
}
