/*
 * Routes a Netty message decoder's callbacks to Clojure functions held in a persistent map keyed
 * by method name. Each overridden method looks its own name up in __clojureFnMap on every call. If
 * a function is found, it is invoked with this followed by the method's arguments; if not, the
 * superclass method runs instead. decode is the one exception, since it has no superclass body to
 * fall back on. The map is set with __initClojureFnMappings and can later be extended with
 * __updateClojureFnMappings; because the field is volatile, a later call sees the newest map.
 */
package riemann.transport.graphite.proxy$io.netty.handler.codec;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

public class MessageToMessageDecoder$ff19274a extends MessageToMessageDecoder implements IProxy 
{
  // Clojure fns keyed by method name; methods without an entry fall back to the superclass.
  private volatile IPersistentMap __clojureFnMap;
  
  public MessageToMessageDecoder$ff19274a()
  {
  }
  
  /**
   * messageType goes to the superclass, whose default acceptInboundMessage accepts only messages
   * of that type; that default applies only while no acceptInboundMessage function is mapped.
   */
  public MessageToMessageDecoder$ff19274a(Class messageType)
  {
    super(messageType);
  }
  
  /**
   * Replaces the whole map, so it has to run before __updateClojureFnMappings, which calls cons on
   * the current field. Until it runs, RT.get on the null field returns null, and every callback
   * takes its fallback.
   */
  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }
  
  public void __updateClojureFnMappings(IPersistentMap map)
  {
    // Consing a map onto a map adds each of its entries, and a same-named key replaces the old
    // function; the result is stored as a new map reference, so a lookup in progress uses either
    // the old map or the new one.
    this.__clojureFnMap = ((IPersistentMap)this.__clojureFnMap.cons(map));
  }
  
  public IPersistentMap __getClojureFnMappings()
  {
    return this.__clojureFnMap;
  }
  
  public void channelReadComplete(ChannelHandlerContext ctx)
    throws Exception
  {
    // The lookup happens on each call rather than once, so functions added later through
    // __updateClojureFnMappings take effect on the next event.
    Object fn = RT.get(this.__clojureFnMap, "channelReadComplete");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelReadComplete(ctx);
    }
  }
  
  public void channelInactive(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelInactive");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelInactive(ctx);
    }
  }
  
  public void handlerRemoved(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "handlerRemoved");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.handlerRemoved(ctx);
    }
  }
  
  public boolean equals(Object other)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    // The function's result is cast to Boolean, so it must return a real Boolean; any other value
    // fails here with a ClassCastException.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, other)).booleanValue() : super.equals(other);
  }
  
  public boolean acceptInboundMessage(Object msg)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "acceptInboundMessage");
    // The superclass's channelRead uses this answer to choose between calling decode and passing
    // the message on unchanged.
    return fn != null ? ((Boolean)((IFn)fn).invoke(this, msg)).booleanValue() : super.acceptInboundMessage(msg);
  }
  
  public Object clone()
    throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    return fn != null ? ((IFn)fn).invoke(this) : super.clone();
  }
  
  public int hashCode()
  {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    // Any Number is accepted and narrowed with intValue, so a Long of 4294967297 becomes the int
    // 1.
    return fn != null ? ((Number)((IFn)fn).invoke(this)).intValue() : super.hashCode();
  }
  
  public void channelActive(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelActive");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelActive(ctx);
    }
  }
  
  public boolean isSharable()
  {
    Object fn = RT.get(this.__clojureFnMap, "isSharable");
    return fn != null ? ((Boolean)((IFn)fn).invoke(this)).booleanValue() : super.isSharable();
  }
  
  public void userEventTriggered(ChannelHandlerContext ctx, Object evt)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "userEventTriggered");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx, evt);
    } else {
      super.userEventTriggered(ctx, evt);
    }
  }
  
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "exceptionCaught");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx, cause);
    } else {
      super.exceptionCaught(ctx, cause);
    }
  }
  
  public void handlerAdded(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "handlerAdded");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.handlerAdded(ctx);
    }
  }
  
  public void channelRead(ChannelHandlerContext ctx, Object msg)
    throws Exception
  {
    // A mapped channelRead replaces the superclass's, which is the code that tests
    // acceptInboundMessage, calls decode and forwards what lands in out; with such a function,
    // decode runs only if that function calls it.
    Object fn = RT.get(this.__clojureFnMap, "channelRead");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx, msg);
    } else {
      super.channelRead(ctx, msg);
    }
  }
  
  public void channelUnregistered(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelUnregistered");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelUnregistered(ctx);
    }
  }
  
  public String toString()
  {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    return (String)(fn != null ? ((IFn)fn).invoke(this) : super.toString());
  }
  
  public void channelWritabilityChanged(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelWritabilityChanged");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelWritabilityChanged(ctx);
    }
  }
  
  public void channelRegistered(ChannelHandlerContext ctx)
    throws Exception
  {
    Object fn = RT.get(this.__clojureFnMap, "channelRegistered");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx);
    } else {
      super.channelRegistered(ctx);
    }
  }
  
  public void decode(ChannelHandlerContext ctx, Object msg, List out)
  {
    Object fn = RT.get(this.__clojureFnMap, "decode");
    if (fn != null) {
      ((IFn)fn).invoke(this, ctx, msg, out);
    } else {
      // The superclass leaves decode abstract, so with no mapped function there is nothing to
      // delegate to; the message names the missing key.
      throw new UnsupportedOperationException("decode");
    }
  }
}
