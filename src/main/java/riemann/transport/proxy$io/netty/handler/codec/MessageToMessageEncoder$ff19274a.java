/*
 * Adapts Netty's MessageToMessageEncoder so that each overridable inbound, outbound and Object
 * method can be replaced at run time by a Clojure function, through clojure.lang.IProxy. Each
 * override looks up its method name as a string key in one shared map. A function found there is
 * called with this instance plus the original arguments; with no entry, the superclass method
 * runs. The map is set once with __initClojureFnMappings and can then be extended. Every call
 * looks it up again, so extensions apply to the next event.
 */
package riemann.transport.proxy$io.netty.handler.codec;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.net.SocketAddress;
import java.util.List;

public class MessageToMessageEncoder$ff19274a extends MessageToMessageEncoder
  implements IProxy {
  
  /**
   * Method-name strings mapped to IFn values. It is volatile so that replacements made from
   * another thread are visible on the event loop.
   */
  private volatile IPersistentMap __clojureFnMap;
  
  public MessageToMessageEncoder$ff19274a() { }
  
  /**
   * Netty's default acceptOutboundMessage then matches only instances of this type.
   */
  public MessageToMessageEncoder$ff19274a(Class outboundMessageType) { super(outboundMessageType); }
  
  public void __initClojureFnMappings(IPersistentMap m) { __clojureFnMap = m; }
  
  /**
   * Entries in m replace same-named ones and the rest are kept. The existing map must already be
   * set, since cons is called on it.
   */
  public void __updateClojureFnMappings(IPersistentMap m) { __clojureFnMap = ((IPersistentMap)((IPersistentCollection)__clojureFnMap).cons(m)); }
  
  public IPersistentMap __getClojureFnMappings() { return __clojureFnMap; }
  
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
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this, obj)).booleanValue() : super.equals(obj);
  }
  
  /**
   * By default, close, disconnect, deregister, bind and connect pass the call and its promise to
   * the next outbound handler. A mapped function takes over that duty, so the operation and its
   * promise go no further unless the function forwards or completes them.
   */
  public void close(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "close");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, promise);
    }
    else {
      super.close(ctx, promise);
    }
  }
  
  public Object clone() throws CloneNotSupportedException {
    Object f1 = RT.get(__clojureFnMap, "clone");
    return f1 != null ? ((IFn)f1).invoke(this) : super.clone();
  }
  
  /**
   * The superclass write tests acceptOutboundMessage, calls encode and writes each element of out
   * onward. A mapped "write" bypasses all of that, so encode runs only if the function calls it.
   */
  public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "write");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, msg, promise);
    }
    else {
      super.write(ctx, msg, promise);
    }
  }
  
  public int hashCode() {
    Object f1 = RT.get(__clojureFnMap, "hashCode");
    // The result may be any Number and is cut down by intValue; for example, a Long of 4294967298
    // becomes 2.
    return f1 != null ? ((Number)((IFn)f1).invoke(this)).intValue() : super.hashCode();
  }
  
  public void connect(ChannelHandlerContext ctx, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "connect");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, remoteAddress, localAddress, promise);
    }
    else {
      super.connect(ctx, remoteAddress, localAddress, promise);
    }
  }
  
  public boolean isSharable() {
    Object f1 = RT.get(__clojureFnMap, "isSharable");
    // Netty refuses to add one instance to a second pipeline unless this returns true. A mapped
    // function replaces the answer the superclass derives from the @Sharable annotation. It must
    // return a Boolean, not nil.
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this)).booleanValue() : super.isSharable();
  }
  
  public void read(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "read");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.read(ctx);
    }
  }
  
  public boolean acceptOutboundMessage(Object msg) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "acceptOutboundMessage");
    return f1 != null ? ((Boolean)((IFn)f1).invoke(this, msg)).booleanValue() : super.acceptOutboundMessage(msg);
  }
  
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "exceptionCaught");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, cause);
    }
    else {
      super.exceptionCaught(ctx, cause);
    }
  }
  
  public void disconnect(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "disconnect");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, promise);
    }
    else {
      super.disconnect(ctx, promise);
    }
  }
  
  public void deregister(ChannelHandlerContext ctx, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "deregister");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, promise);
    }
    else {
      super.deregister(ctx, promise);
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
  
  public void flush(ChannelHandlerContext ctx) throws Exception {
    Object f1 = RT.get(__clojureFnMap, "flush");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx);
    }
    else {
      super.flush(ctx);
    }
  }
  
  public String toString() {
    Object f1 = RT.get(__clojureFnMap, "toString");
    return f1 != null ? (String)((IFn)f1).invoke(this) : super.toString();
  }
  
  public void bind(ChannelHandlerContext ctx, SocketAddress localAddress, ChannelPromise promise) throws Exception
  {
    Object f1 = RT.get(__clojureFnMap, "bind");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, localAddress, promise);
    }
    else {
      super.bind(ctx, localAddress, promise);
    }
  }
  
  /**
   * Has no superclass fallback, so a message accepted for encoding without an "encode" entry
   * throws UnsupportedOperationException. Results are taken only from what the function adds to
   * out.
   */
  public void encode(ChannelHandlerContext ctx, Object msg, List out)
  {
    Object f1 = RT.get(__clojureFnMap, "encode");
    if (f1 != null) {
      ((IFn)f1).invoke(this, ctx, msg, out);
    } else {
      throw new UnsupportedOperationException("encode");
    }
  }
}
