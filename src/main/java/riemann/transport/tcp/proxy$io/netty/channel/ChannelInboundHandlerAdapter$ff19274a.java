/*
 * Lets each inbound event and Object method of a Netty ChannelInboundHandlerAdapter be replaced at
 * run time by a Clojure function, through clojure.lang.IProxy. Each method looks up its own name
 * in a shared map of string keys. A found function is called with this instance and the event's
 * arguments; otherwise the adapter's default runs, which passes the event to the next handler
 * through the context's fire methods. A mapped function therefore decides whether the event
 * travels further. The map is read on every call, so updates apply to the next event.
 */
package riemann.transport.tcp.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class ChannelInboundHandlerAdapter$ff19274a
  extends ChannelInboundHandlerAdapter
  implements IProxy
{
  /**
   * Method-name strings mapped to IFn values. It is volatile so that a map installed from another
   * thread is seen by the event loop.
   */
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap m)
  {
    this.__clojureFnMap = m;
  }

  public void __updateClojureFnMappings(IPersistentMap m) {
    // Conjoins m, so its entries replace same-named ones. It needs the map set by
    // __initClojureFnMappings first.
    this.__clojureFnMap = ((IPersistentMap)((IPersistentCollection)this.__clojureFnMap).cons(m));
  }
  public IPersistentMap __getClojureFnMappings() {
    return this.__clojureFnMap;
  }

  public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelReadComplete");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelReadComplete(ctx);
  }

  public void channelInactive(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelInactive");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelInactive(ctx);
  }

  public void handlerRemoved(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "handlerRemoved");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.handlerRemoved(ctx);
  }

  public boolean equals(Object obj)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    // The function must yield a Boolean; nil fails on unboxing and other types fail with a
    // ClassCastException. The Object contract ties this to hashCode.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, obj)).booleanValue() : super.equals(obj);
  }

  public Object clone() throws CloneNotSupportedException {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    return fn != null ? ((IFn)fn).invoke(this) : super.clone();
  }

  public int hashCode() {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // A Long result of 4294967297 truncates to 1 through intValue.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
  }

  public void channelActive(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelActive");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelActive(ctx);
  }

  public boolean isSharable() {
    Object fn = RT.get(this.__clojureFnMap, "isSharable");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isSharable();
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "userEventTriggered");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, evt);
    else
      super.userEventTriggered(ctx, evt);
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "exceptionCaught");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, cause);
    else
      super.exceptionCaught(ctx, cause);
  }

  public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "handlerAdded");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.handlerAdded(ctx);
  }

  /**
   * The superclass hands msg to the next handler with ctx.fireChannelRead. A mapped function that
   * does not do so ends the message's trip here, and any reference-counted message is then left
   * for it to release.
   */
  public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelRead");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, msg);
    else
      super.channelRead(ctx, msg);
  }

  public void channelUnregistered(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelUnregistered");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelUnregistered(ctx);
  }

  public String toString() {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    // The function's result is cast to String, so returning nil gives null.
    return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelWritabilityChanged(ctx);
  }

  public void channelRegistered(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelRegistered");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx);
    else
      super.channelRegistered(ctx);
  }
}
