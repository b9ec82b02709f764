/*
 * Adapts Netty's MessageToMessageDecoder so that its handler methods can be supplied at run time
 * as Clojure functions, through clojure.lang.IProxy. Each override looks up its own method name as
 * a string key in one shared map. If a function is found, the override calls it with this instance
 * followed by the original arguments; otherwise it runs the superclass behaviour. The map must be
 * installed with __initClojureFnMappings before events arrive. Because the lookup happens on every
 * call, later changes through __updateClojureFnMappings apply from the next call on.
 */
package riemann.transport.proxy$io.netty.handler.codec;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class MessageToMessageDecoder$ff19274a extends MessageToMessageDecoder
  implements IProxy {
  
  /**
   * Maps method-name strings such as "decode" to IFn values. It is volatile so that a map replaced
   * from another thread is seen by the event-loop thread on its next lookup.
   */
  private volatile IPersistentMap __clojureFnMap;
  
  public MessageToMessageDecoder$ff19274a() { }
  
  
  /**
   * Passes the type to Netty, whose default acceptInboundMessage then accepts only instances of
   * that type.
   */
  public MessageToMessageDecoder$ff19274a(Class inboundMessageType) {
    super(inboundMessageType);
  }
  
  public void __initClojureFnMappings(IPersistentMap m) { __clojureFnMap = m; }
  
  /**
   * Conjoins m onto the current map, so entries in m replace same-named ones and all other entries
   * stay. It calls cons on the existing map, so __initClojureFnMappings has to run first.
   */
  public void __updateClojureFnMappings(IPersistentMap m) { __clojureFnMap = ((IPersistentMap)((IPersistentCollection)__clojureFnMap).cons(m)); }
  
  public IPersistentMap __getClojureFnMappings() { return __clojureFnMap; }
  
  public void channelReadComplete(ChannelHandlerContext ctx)
    throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "channelReadComplete");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelReadComplete(ctx);
    }
  }
  
  public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelInactive");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelInactive(ctx);
    }
  }
  
  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "handlerRemoved");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.handlerRemoved(ctx);
    }
  }
  
  public boolean equals(Object obj) {
    Object f1 = RT.get(__clojureFnMap, "equals");
    // The mapped function must return a Boolean: nil fails with a NullPointerException when
    // unboxed, and any other type fails with a ClassCastException.
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this, obj)).booleanValue() : super.equals(obj);
  }
  
  
  public boolean acceptInboundMessage(Object msg) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "acceptInboundMessage");
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this, msg)).booleanValue() : super.acceptInboundMessage(msg);
  }
  
  
  
  public Object clone() throws CloneNotSupportedException {
    Object f1 = RT.get(__clojureFnMap, "clone");
    return f1 != null ? ((IFn)f1).invoke(this) : super.clone();
  }
  
  public int hashCode() {
    Object f1 = RT.get(__clojureFnMap, "hashCode");
    // Any Number is accepted and truncated by intValue, so a function returning the Long
    // 4294967297 yields 1.
    return f1 != null ? ((Number)((IFn)f1).invoke(this)).intValue() : super.hashCode();
  }
  
  
  
  public void channelActive(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelActive");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelActive(ctx);
    }
  }
  
  public boolean isSharable() {
    Object f1 = RT.get(__clojureFnMap, "isSharable");
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this)).booleanValue() : super.isSharable();
  }
  
  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "userEventTriggered");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, evt);
    }
    else {
      super.userEventTriggered(ctx, evt);
    }
  }
  
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "exceptionCaught");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, cause);
    }
    else {
      super.exceptionCaught(ctx, cause);
    }
  }
  
  public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "handlerAdded");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.handlerAdded(ctx);
    }
  }
  
  /**
   * In Netty, the superclass channelRead tests acceptInboundMessage, calls decode and passes each
   * element added to out down the pipeline. A mapped "channelRead" replaces that whole path, so
   * decode runs only if the function calls it.
   */
  public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelRead");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, msg);
    }
    else {
      super.channelRead(ctx, msg);
    }
  }
  
  public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelUnregistered");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelUnregistered(ctx);
    }
  }
  
  public String toString() {
    Object f1 = RT.get(__clojureFnMap, "toString");
    return f1 != null ? (String)((IFn)f1).invoke(this) : super.toString();
  }
  
  
  
  public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelWritabilityChanged");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelWritabilityChanged(ctx);
    }
  }
  
  public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "channelRegistered");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.channelRegistered(ctx);
    }
  }
  
  
  /**
   * There is no superclass body to fall back on, so without a "decode" entry every accepted
   * message throws UnsupportedOperationException naming the method. The function's return value is
   * dropped, so decoded results reach the pipeline only through out.
   */
  public void decode(ChannelHandlerContext ctx, Object msg, List out) {
    Object f1 = RT.get(__clojureFnMap, "decode");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, msg, out);
    } else {
      throw new UnsupportedOperationException("decode");
    }
  }
}
