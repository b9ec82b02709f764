/*
 * Routes a Netty channel initializer's callbacks to Clojure functions kept in a persistent map
 * keyed by method name. On each call a method fetches the function stored under its own name. If
 * one is present, it is invoked with this followed by the original arguments; otherwise the
 * ChannelInitializer behaviour runs. initChannel has no inherited body, so it either runs its
 * mapped function or throws. The map must be installed with __initClojureFnMappings before
 * __updateClojureFnMappings is used.
 */
package riemann.transport.opentsdb.proxy$io.netty.channel;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;

public class ChannelInitializer$ff19274a extends ChannelInitializer
  implements IProxy
{
  // Clojure fns keyed by method name; methods without an entry fall back to the superclass.
  private volatile IPersistentMap __clojureFnMap;

  /**
   * Installs the initial map outright. Until this runs, RT.get on the null field returns null, so
   * each callback uses its superclass version and initChannel throws.
   */
  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map) {
    // cons adds the given map's entries onto the current one, with later functions replacing
    // earlier ones of the same name. It dereferences the field, so it depends on
    // __initClojureFnMappings having run first.
    this.__clojureFnMap = ((IPersistentMap)this.__clojureFnMap.cons(map));
  }

  public IPersistentMap __getClojureFnMappings() {
    return this.__clojureFnMap;
  }

  public void channelReadComplete(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelReadComplete");
    // Bypassing super here means the event is not passed on to later handlers unless the mapped
    // function forwards it through ctx.
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.channelReadComplete(ctx);
  }

  public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelInactive");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.channelInactive(ctx);
  }

  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "handlerRemoved");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.handlerRemoved(ctx);
  }

  public boolean equals(Object other) {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    // The mapped function must return a Boolean; the cast fails on any other result.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : super.equals(other);
  }

  public Object clone()
    throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    return fn != null ? ((IFn)fn).invoke(this) : super.clone();
  }

  public int hashCode() {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // intValue keeps only the low 32 bits, so a function returning 4294967297 yields a hash of 1.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
  }

  public void channelActive(ChannelHandlerContext ctx) throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelActive");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.channelActive(ctx);
  }

  public boolean isSharable()
  {
    Object fn = RT.get(this.__clojureFnMap, "isSharable");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isSharable();
  }

  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "userEventTriggered");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, evt); else
      super.userEventTriggered(ctx, evt);
  }

  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "exceptionCaught");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, cause); else
      super.exceptionCaught(ctx, cause);
  }

  public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "handlerAdded");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.handlerAdded(ctx);
  }

  public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelRead");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx, msg); else
      super.channelRead(ctx, msg);
  }

  public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelUnregistered");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.channelUnregistered(ctx);
  }

  public String toString() {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    // The mapped result is cast to String, so a function that returns another type fails here.
    return fn != null ? (String)((IFn)fn).invoke(this) : super.toString();
  }

  public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
    Object fn = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
    if (fn != null)
      ((IFn)fn).invoke(this, ctx); else
      super.channelWritabilityChanged(ctx);
  }

  public void initChannel(Channel channel)
  {
    // ChannelInitializer calls this with the newly set-up channel, so the mapped function receives
    // this and that channel and is where handlers are added to its pipeline.
    Object fn = RT.get(this.__clojureFnMap, "initChannel");
    if (fn != null)
      ((IFn)fn).invoke(this, channel); else
      throw new UnsupportedOperationException("initChannel");
  }
}
