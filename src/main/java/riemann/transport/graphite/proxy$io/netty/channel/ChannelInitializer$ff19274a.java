/*
 * Adapts Netty's ChannelInitializer so that Clojure functions can supply its behaviour at run
 * time, through Clojure's IProxy interface. Each overridden method looks up a function under its
 * own method name in a shared persistent map. If one is found, it is called with this instance
 * first, followed by the method's own arguments. If none is found, the method falls back to the
 * superclass, except initChannel, which has nothing to fall back to. The map must be installed
 * through __initClojureFnMappings before events arrive, and it can later be extended with
 * __updateClojureFnMappings.
 */
package riemann.transport.graphite.proxy$io.netty.channel;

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
     * Keys are exact method-name strings and values are IFn. The field is volatile, so a map
     * swapped in on one thread is seen by Netty event-loop threads. Each method reads it once per
     * call.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(IPersistentMap m) {
        // Replaces every previous mapping; any method left out of m reverts to superclass
        // behaviour.
        __clojureFnMap = m;
    }

    public void __updateClojureFnMappings(IPersistentMap m) {
        // Consing a map onto a persistent map merges the two, and entries in m win. For example,
        // {"channelRead" f} updated with {"channelRead" g, "toString" h} yields g for reads and h
        // for toString.
        __clojureFnMap = (IPersistentMap)((IPersistentCollection)this.__clojureFnMap).cons(m);
    }

    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        // A mapped function replaces the superclass call entirely; super is not invoked as well.
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelReadComplete");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.channelReadComplete(ctx);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelInactive");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.channelInactive(ctx);
        }
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "handlerRemoved");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.handlerRemoved(ctx);
        }
    }

    @Override
    public boolean equals(Object other) {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "equals");
        // The function's result is cast to Boolean and unboxed, so returning a non-Boolean raises
        // ClassCastException.
        return fun != null ? (Boolean)fun.invoke(this, other) : super.equals(other);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "clone");
        return fun != null ? fun.invoke(this) : super.clone();
    }

    @Override
    public int hashCode() {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "hashCode");
        // Any Number is accepted and narrowed with intValue, so a Long of 4294967297 becomes 1.
        return fun != null ? ((Number)fun.invoke(this)).intValue() : super.hashCode();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelActive");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.channelActive(ctx);
        }
    }

    @Override
    public boolean isSharable() {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "isSharable");
        // Netty checks this before letting the same instance be added to more than one pipeline,
        // so a mapped answer controls that reuse.
        return fun != null ? (Boolean)fun.invoke(this) : super.isSharable();
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object event) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "userEventTriggered");
        if (fun != null) {
            // The user event is passed through untouched as the function's third argument.
            fun.invoke(this, ctx, event);
        } else {
            super.userEventTriggered(ctx, event);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "exceptionCaught");
        if (fun != null) {
            fun.invoke(this, ctx, cause);
        } else {
            super.exceptionCaught(ctx, cause);
        }
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "handlerAdded");
        // A mapping here also displaces the superclass handlerAdded, along with whatever channel
        // setup it performs.
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.handlerAdded(ctx);
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object arg) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelRead");
        if (fun != null) {
            fun.invoke(this, ctx, arg);
        } else {
            super.channelRead(ctx, arg);
        }
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelUnregistered");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.channelUnregistered(ctx);
        }
    }

    @Override
    public String toString() {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "toString");
        // The result must be a String or nil, otherwise the cast fails.
        return fun != null ? (String)fun.invoke(this) : super.toString();
    }

    @Override
    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "channelWritabilityChanged");
        if (fun != null) {
            fun.invoke(this, ctx);
        } else {
            super.channelWritabilityChanged(ctx);
        }
    }

    @Override
    public void initChannel(Channel ch) {
        // initChannel is abstract in ChannelInitializer, so a mapping under "initChannel" is
        // required. Without one, every call throws UnsupportedOperationException carrying the
        // method name.
        IFn fun = (IFn)RT.get(this.__clojureFnMap, "initChannel");
        if (fun != null) {
            fun.invoke(this, ch);
        } else {
            throw new UnsupportedOperationException("initChannel");
        }
    }
}
