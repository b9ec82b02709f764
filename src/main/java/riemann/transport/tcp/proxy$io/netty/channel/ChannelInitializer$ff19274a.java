/*
 * Lets a Netty ChannelInitializer take initChannel and its other handler methods from Clojure
 * functions, through clojure.lang.IProxy. Every method looks up its own name as a string key in
 * one shared map. It calls the function found there with this instance and the arguments, or else
 * the superclass method. channelRegistered is not overridden, so ChannelInitializer's own
 * registration handling, which calls initChannel, always runs. initChannel then dispatches to the
 * mapped "initChannel" function. The map must be set by __initClojureFnMappings before the
 * initializer is added to a pipeline.
 */
package riemann.transport.tcp.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;

public class ChannelInitializer$ff19274a
  extends ChannelInitializer
  implements IProxy
{
  /**
   * Method-name strings mapped to IFn values. It is volatile so that replacements are seen by the
   * event-loop thread on the next lookup.
   */
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap m)
  {
    this.__clojureFnMap = m;
  }

  public void __updateClojureFnMappings(IPersistentMap m) {
    // Entries in m replace same-named ones. It relies on the map already set by
    // __initClojureFnMappings.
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
    // Needs a Boolean from the function; a nil or non-Boolean result throws.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, obj)).booleanValue() : super.equals(obj);
  }

  public Object clone() throws CloneNotSupportedException {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    return fn != null ? ((IFn)fn).invoke(this) : super.clone();
  }

  public int hashCode() {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // intValue truncates the Number returned, so a Long of 4294967296 becomes 0.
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
    // Netty refuses to add an instance to a second pipeline unless this is true. The superclass
    // answer comes from ChannelInitializer's @Sharable annotation, and a mapped function replaces
    // it.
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
    // The function's result is cast to String, so a non-string throws a ClassCastException.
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

  /**
   * Called by ChannelInitializer for each newly registered channel. With no "initChannel" entry it
   * throws UnsupportedOperationException. The function receives this and the channel, and its
   * return value is ignored.
   */
  public void initChannel(Channel channel)
  {
    Object fn = RT.get(this.__clojureFnMap, "initChannel");
    if (fn != null)
      ((IFn)fn).invoke(this, channel);
    else
      throw new UnsupportedOperationException("initChannel");
  }
}
