/*
 * Subclasses the javax.mail MimeMessage so that each overridden method can be replaced at run time
 * by a Clojure function held in a per-instance map keyed by the method's name. Every override
 * looks its own name up in that map. When a function is found, it is invoked with this object
 * followed by the call's arguments; otherwise the MimeMessage implementation runs. The map is
 * installed by __initClojureFnMappings, extended by __updateClojureFnMappings and read by
 * __getClojureFnMappings, and it is the only state the class adds. Primitive arguments are boxed
 * before the call, and results are cast or unboxed to the declared return type.
 */
package postal.message.proxy$javax.mail.internet;

import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeMessage;
import javax.mail.search.SearchTerm;

/**
 * Overloads share one map key. For example, all three setText methods look up "setText", so a
 * function registered under that name receives two, three or four arguments (this included),
 * depending on the overload called, and must accept every arity it can be reached with.
 */
public class MimeMessage$ff19274a extends MimeMessage implements IProxy {
	/**
	 * Each constructor only delegates to the matching MimeMessage constructor. The map field is
	 * still null while the superclass constructor runs, so any overridden method that constructor
	 * calls reaches the MimeMessage code rather than a mapped function.
	 */
	public MimeMessage$ff19274a(Session session) {
		super(session);
	}

	public MimeMessage$ff19274a(Session session, InputStream is) throws MessagingException {
		super(session, is);
	}

	public MimeMessage$ff19274a(MimeMessage source) throws MessagingException {
		super(source);
	}

	public MimeMessage$ff19274a(Folder folder, InternetHeaders headers, byte[] content, int msgnum) throws MessagingException {
		super(folder, headers, content, msgnum);
	}

	public MimeMessage$ff19274a(Folder folder, InputStream is, int msgnum) throws MessagingException {
		super(folder, is, msgnum);
	}

	public MimeMessage$ff19274a(Folder folder, int msgnum) {
		super(folder, msgnum);
	}

	/**
	 * Replaces the whole map and discards earlier entries. Until this is called the field is null,
	 * lookups through RT.get find nothing, and every method behaves exactly as in MimeMessage.
	 */
	public void __initClojureFnMappings(IPersistentMap mappings) {
		this.__clojureFnMap = mappings;
	}

	/**
	 * Merges the given map into the current one through the persistent map's cons, so new keys are
	 * added and keys already present take the new function. For example, {"getSubject" f} updated
	 * with {"getSubject" g, "toString" h} ends with g and h. The field must already hold a map
	 * from __initClojureFnMappings, because cons is called on it directly.
	 */
	public void __updateClojureFnMappings(IPersistentMap mappings) {
		this.__clojureFnMap = (IPersistentMap)((IPersistentCollection)this.__clojureFnMap).cons(mappings);
	}

	/**
	 * Returns the persistent map itself. Assoc or cons on it by a caller yields a new map and
	 * changes this instance's dispatch only if passed back through one of the two setters.
	 */
	public IPersistentMap __getClojureFnMappings() {
		return this.__clojureFnMap;
	}

	/**
	 * Arguments follow this in declaration order, so the function sees (this text charset). Its
	 * return value is dropped, as in every void override.
	 */
	public void setText(String text, String charset) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setText");
		if(fn != null) {
			((IFn)fn).invoke(this, text, charset);
		} else {
			super.setText(text, charset);
		}
	}

	/**
	 * The function's result is cast to Enumeration. A result of another type throws
	 * ClassCastException here, while nil passes through as a null return.
	 */
	public Enumeration getAllHeaderLines() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getAllHeaderLines");
		return fn != null?(Enumeration)((IFn)fn).invoke(this):super.getAllHeaderLines();
	}

	public InputStream getInputStream() throws IOException, MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getInputStream");
		return fn != null?(InputStream)((IFn)fn).invoke(this):super.getInputStream();
	}

	public Folder getFolder() {
		Object fn = RT.get(this.__clojureFnMap, "getFolder");
		return fn != null?(Folder)((IFn)fn).invoke(this):super.getFolder();
	}

	/**
	 * MimeMessage declares MessagingException on saveChanges, but this override declares no
	 * checked exception. The body therefore catches every Throwable and hands it to rethrow, which
	 * lets it leave unchanged, checked or not, without wrapping.
	 */
	public void saveChanges() {
		try {
			Object fn = RT.get(this.__clojureFnMap, "saveChanges");
			if(fn != null) {
				((IFn)fn).invoke(this);
				// Returning here keeps the MimeMessage version from also running, so a mapped
				// function replaces the inherited behaviour rather than adding to it.
				return;
			}

			super.saveChanges();
		} catch (Throwable thrown) {
			// The throw keyword only tells the compiler the branch ends; rethrow itself throws and
			// never returns a value.
			throw rethrow(thrown);
		}
	}

	public void setText(String text, String charset, String subtype) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setText");
		if(fn != null) {
			((IFn)fn).invoke(this, text, charset, subtype);
		} else {
			super.setText(text, charset, subtype);
		}
	}

	public void setHeader(String name, String value) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setHeader");
		if(fn != null) {
			((IFn)fn).invoke(this, name, value);
		} else {
			super.setHeader(name, value);
		}
	}

	public void setContentLanguage(String[] languages) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setContentLanguage");
		if(fn != null) {
			((IFn)fn).invoke(this, languages);
		} else {
			super.setContentLanguage(languages);
		}
	}

	/**
	 * Shares the "writeTo" key with the one-argument writeTo below, so the same function is
	 * invoked with three arguments here and two there.
	 */
	public void writeTo(OutputStream os, String[] ignoreList) throws IOException, MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "writeTo");
		if(fn != null) {
			((IFn)fn).invoke(this, os, ignoreList);
		} else {
			super.writeTo(os, ignoreList);
		}
	}

	public Flags getFlags() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getFlags");
		return fn != null?(Flags)((IFn)fn).invoke(this):super.getFlags();
	}

	public void addFrom(Address[] addresses) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "addFrom");
		if(fn != null) {
			((IFn)fn).invoke(this, addresses);
		} else {
			super.addFrom(addresses);
		}
	}

	/**
	 * Shares "setRecipients" with the String overload further down. The function can tell the two
	 * apart only by whether its third argument is an Address array or a String.
	 */
	public void setRecipients(Message.RecipientType type, Address[] addresses) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setRecipients");
		if(fn != null) {
			((IFn)fn).invoke(this, type, addresses);
		} else {
			super.setRecipients(type, addresses);
		}
	}

	/**
	 * Invokes a "setFrom" function with this alone. The setFrom(Address) overload uses the same
	 * key and adds the address.
	 */
	public void setFrom() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setFrom");
		if(fn != null) {
			((IFn)fn).invoke(this);
		} else {
			super.setFrom();
		}
	}

	public Address[] getFrom() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getFrom");
		return fn != null?(Address[])((IFn)fn).invoke(this):super.getFrom();
	}

	public void setContentMD5(String md5) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setContentMD5");
		if(fn != null) {
			((IFn)fn).invoke(this, md5);
		} else {
			super.setContentMD5(md5);
		}
	}

	/**
	 * The result must be a Boolean: a function returning nil fails with NullPointerException on
	 * unboxing, and any other type fails with ClassCastException. equals and hashCode are looked
	 * up under separate keys, so mapping only one leaves the other on MimeMessage's behaviour.
	 */
	public boolean equals(Object other) {
		Object fn = RT.get(this.__clojureFnMap, "equals");
		return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
	}

	/**
	 * Any Number result is accepted and narrowed with intValue. A Long 42 becomes 42, while a Long
	 * 4294967297 becomes 1, because only the low 32 bits are kept.
	 */
	public int getSize() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getSize");
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.getSize();
	}

	public void updateMessageID() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "updateMessageID");
		if(fn != null) {
			((IFn)fn).invoke(this);
		} else {
			super.updateMessageID();
		}
	}

	/**
	 * Single-argument setText, so a "setText" function is called with (this text) here, unlike the
	 * two longer forms above.
	 */
	public void setText(String text) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setText");
		if(fn != null) {
			((IFn)fn).invoke(this, text);
		} else {
			super.setText(text);
		}
	}

	public void writeTo(OutputStream os) throws IOException, MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "writeTo");
		if(fn != null) {
			((IFn)fn).invoke(this, os);
		} else {
			super.writeTo(os);
		}
	}

	public String[] getContentLanguage() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContentLanguage");
		return fn != null?(String[])((IFn)fn).invoke(this):super.getContentLanguage();
	}

	public String getContentID() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContentID");
		return fn != null?(String)((IFn)fn).invoke(this):super.getContentID();
	}

	public Address[] getReplyTo() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getReplyTo");
		return fn != null?(Address[])((IFn)fn).invoke(this):super.getReplyTo();
	}

	public void setSubject(String subject) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setSubject");
		if(fn != null) {
			((IFn)fn).invoke(this, subject);
		} else {
			super.setSubject(subject);
		}
	}

	public String getMessageID() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getMessageID");
		return fn != null?(String)((IFn)fn).invoke(this):super.getMessageID();
	}

	public void setRecipients(Message.RecipientType type, String addresses) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setRecipients");
		if(fn != null) {
			((IFn)fn).invoke(this, type, addresses);
		} else {
			super.setRecipients(type, addresses);
		}
	}

	public void setRecipient(Message.RecipientType type, Address address) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setRecipient");
		if(fn != null) {
			((IFn)fn).invoke(this, type, address);
		} else {
			super.setRecipient(type, address);
		}
	}

	public boolean isMimeType(String mimeType) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "isMimeType");
		return fn != null?((Boolean)((IFn)fn).invoke(this, mimeType)).booleanValue():super.isMimeType(mimeType);
	}

	public Address getSender() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getSender");
		return fn != null?(Address)((IFn)fn).invoke(this):super.getSender();
	}

	/**
	 * The boolean is passed as the shared Boolean.TRUE or Boolean.FALSE instance, since IFn.invoke
	 * takes only objects.
	 */
	public void setFlags(Flags flags, boolean set) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setFlags");
		if(fn != null) {
			((IFn)fn).invoke(this, flags, set ? Boolean.TRUE : Boolean.FALSE);
		} else {
			super.setFlags(flags, set);
		}
	}

	/**
	 * The function's result is returned without any cast, so nothing forces it to be a MimeMessage
	 * or even a copy of this one.
	 */
	public Object clone() throws CloneNotSupportedException {
		Object fn = RT.get(this.__clojureFnMap, "clone");
		return fn != null?((IFn)fn).invoke(this):super.clone();
	}

	public void addRecipients(Message.RecipientType type, Address[] addresses) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "addRecipients");
		if(fn != null) {
			((IFn)fn).invoke(this, type, addresses);
		} else {
			super.addRecipients(type, addresses);
		}
	}

	public boolean isExpunged() {
		Object fn = RT.get(this.__clojureFnMap, "isExpunged");
		return fn != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.isExpunged();
	}

	public int getLineCount() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getLineCount");
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.getLineCount();
	}

	public DataHandler getDataHandler() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getDataHandler");
		return fn != null?(DataHandler)((IFn)fn).invoke(this):super.getDataHandler();
	}

	/**
	 * The result is cast to InternetHeaders, so a mapped function must return that type or a
	 * subclass of it.
	 */
	public InternetHeaders createInternetHeaders(InputStream is) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "createInternetHeaders");
		return fn != null?(InternetHeaders)((IFn)fn).invoke(this, is):super.createInternetHeaders(is);
	}

	public Enumeration getNonMatchingHeaders(String[] names) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getNonMatchingHeaders");
		return fn != null?(Enumeration)((IFn)fn).invoke(this, names):super.getNonMatchingHeaders(names);
	}

	public InputStream getRawInputStream() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getRawInputStream");
		return fn != null?(InputStream)((IFn)fn).invoke(this):super.getRawInputStream();
	}

	/**
	 * Same catch-and-rethrow shape as saveChanges: this override declares no checked exception,
	 * yet MessagingException from the superclass or the function still propagates as thrown.
	 */
	public void setReplyTo(Address[] addresses) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "setReplyTo");
			if(fn != null) {
				((IFn)fn).invoke(this, addresses);
				return;
			}

			super.setReplyTo(addresses);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public InputStream getContentStream() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContentStream");
		return fn != null?(InputStream)((IFn)fn).invoke(this):super.getContentStream();
	}

	public void setFileName(String filename) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setFileName");
		if(fn != null) {
			((IFn)fn).invoke(this, filename);
		} else {
			super.setFileName(filename);
		}
	}

	/**
	 * Wrapped for the same reason as saveChanges. The function gets (this name value), while
	 * setHeader, under its own key, gets the same argument shape.
	 */
	public void addHeader(String name, String value) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "addHeader");
			if(fn != null) {
				((IFn)fn).invoke(this, name, value);
				return;
			}

			super.addHeader(name, value);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Wrapped like saveChanges. A nil date is passed to the function or to MimeMessage as is.
	 */
	public void setSentDate(Date date) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "setSentDate");
			if(fn != null) {
				((IFn)fn).invoke(this, date);
				return;
			}

			super.setSentDate(date);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public Address[] getAllRecipients() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getAllRecipients");
		return fn != null?(Address[])((IFn)fn).invoke(this):super.getAllRecipients();
	}

	/**
	 * The result is cast to MimeMessage, so a mapped function may return this class or any other
	 * MimeMessage subclass.
	 */
	public MimeMessage createMimeMessage(Session session) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "createMimeMessage");
		return fn != null?(MimeMessage)((IFn)fn).invoke(this, session):super.createMimeMessage(session);
	}

	public void setSender(Address address) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setSender");
		if(fn != null) {
			((IFn)fn).invoke(this, address);
		} else {
			super.setSender(address);
		}
	}

	public void setContentID(String cid) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setContentID");
		if(fn != null) {
			((IFn)fn).invoke(this, cid);
		} else {
			super.setContentID(cid);
		}
	}

	/**
	 * Narrowed with intValue exactly like getSize. A mapped hashCode needs to agree with any
	 * mapped equals, since hash-based collections rely on both.
	 */
	public int hashCode() {
		Object fn = RT.get(this.__clojureFnMap, "hashCode");
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}

	public Enumeration getMatchingHeaders(String[] names) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getMatchingHeaders");
		return fn != null?(Enumeration)((IFn)fn).invoke(this, names):super.getMatchingHeaders(names);
	}

	/**
	 * Same Boolean rule as equals: nil or a non-Boolean result fails at the cast or the unboxing.
	 */
	public boolean isSet(Flags.Flag flag) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "isSet");
		return fn != null?((Boolean)((IFn)fn).invoke(this, flag)).booleanValue():super.isSet(flag);
	}

	public String getSubject() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getSubject");
		return fn != null?(String)((IFn)fn).invoke(this):super.getSubject();
	}

	public void setDescription(String description) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setDescription");
		if(fn != null) {
			((IFn)fn).invoke(this, description);
		} else {
			super.setDescription(description);
		}
	}

	public Address[] getRecipients(Message.RecipientType type) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getRecipients");
		return fn != null?(Address[])((IFn)fn).invoke(this, type):super.getRecipients(type);
	}

	/**
	 * The flag is boxed to Boolean.TRUE or Boolean.FALSE before the call, as in setFlags.
	 */
	public void setExpunged(boolean expunged) {
		Object fn = RT.get(this.__clojureFnMap, "setExpunged");
		if(fn != null) {
			((IFn)fn).invoke(this, expunged ? Boolean.TRUE : Boolean.FALSE);
		} else {
			super.setExpunged(expunged);
		}
	}

	public Date getSentDate() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getSentDate");
		return fn != null?(Date)((IFn)fn).invoke(this):super.getSentDate();
	}

	public Enumeration getNonMatchingHeaderLines(String[] names) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getNonMatchingHeaderLines");
		return fn != null?(Enumeration)((IFn)fn).invoke(this, names):super.getNonMatchingHeaderLines(names);
	}

	/**
	 * Shares "getHeader" with the two-argument overload below, which casts to String where this
	 * one casts to String[]. One function must return the matching type for each arity.
	 */
	public String[] getHeader(String name) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getHeader");
		return fn != null?(String[])((IFn)fn).invoke(this, name):super.getHeader(name);
	}

	/**
	 * With (this name delimiter) the function must return a String. Returning the String[]
	 * expected by the one-argument form would fail the cast.
	 */
	public String getHeader(String name, String delimiter) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getHeader");
		return fn != null?(String)((IFn)fn).invoke(this, name, delimiter):super.getHeader(name, delimiter);
	}

	public Enumeration getMatchingHeaderLines(String[] names) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getMatchingHeaderLines");
		return fn != null?(Enumeration)((IFn)fn).invoke(this, names):super.getMatchingHeaderLines(names);
	}

	public void setDescription(String description, String charset) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setDescription");
		if(fn != null) {
			((IFn)fn).invoke(this, description, charset);
		} else {
			super.setDescription(description, charset);
		}
	}

	/**
	 * The boolean is boxed as in setFlags, and the result is cast to Message, so any Message
	 * subtype is accepted.
	 */
	public Message reply(boolean replyToAll) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "reply");
		return fn != null?(Message)((IFn)fn).invoke(this, replyToAll?Boolean.TRUE:Boolean.FALSE):super.reply(replyToAll);
	}

	/**
	 * The int is boxed with Integer.valueOf, so the function receives an Integer rather than a
	 * Long.
	 */
	public void setMessageNumber(int msgnum) {
		Object fn = RT.get(this.__clojureFnMap, "setMessageNumber");
		if(fn != null) {
			((IFn)fn).invoke(this, Integer.valueOf(msgnum));
		} else {
			super.setMessageNumber(msgnum);
		}
	}

	/**
	 * Shares "setContent" with setContent(Object, String), so the function gets (this multipart)
	 * here and (this content type) from the other overload.
	 */
	public void setContent(Multipart multipart) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setContent");
		if(fn != null) {
			((IFn)fn).invoke(this, multipart);
		} else {
			super.setContent(multipart);
		}
	}

	public void addHeaderLine(String line) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "addHeaderLine");
		if(fn != null) {
			((IFn)fn).invoke(this, line);
		} else {
			super.addHeaderLine(line);
		}
	}

	public void parse(InputStream is) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "parse");
		if(fn != null) {
			((IFn)fn).invoke(this, is);
		} else {
			super.parse(is);
		}
	}

	public void setFlag(Flags.Flag flag, boolean set) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setFlag");
		if(fn != null) {
			((IFn)fn).invoke(this, flag, set ? Boolean.TRUE : Boolean.FALSE);
		} else {
			super.setFlag(flag, set);
		}
	}

	public String getEncoding() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getEncoding");
		return fn != null?(String)((IFn)fn).invoke(this):super.getEncoding();
	}

	/**
	 * Two-argument setContent under the same key as the Multipart overload. The function must tell
	 * the arities apart.
	 */
	public void setContent(Object content, String type) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setContent");
		if(fn != null) {
			((IFn)fn).invoke(this, content, type);
		} else {
			super.setContent(content, type);
		}
	}

	public void removeHeader(String name) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "removeHeader");
		if(fn != null) {
			((IFn)fn).invoke(this, name);
		} else {
			super.removeHeader(name);
		}
	}

	public void setDisposition(String disposition) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setDisposition");
		if(fn != null) {
			((IFn)fn).invoke(this, disposition);
		} else {
			super.setDisposition(disposition);
		}
	}

	public Date getReceivedDate() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getReceivedDate");
		return fn != null?(Date)((IFn)fn).invoke(this):super.getReceivedDate();
	}

	public String getDescription() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getDescription");
		return fn != null?(String)((IFn)fn).invoke(this):super.getDescription();
	}

	public Enumeration getAllHeaders() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getAllHeaders");
		return fn != null?(Enumeration)((IFn)fn).invoke(this):super.getAllHeaders();
	}

	public void updateHeaders() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "updateHeaders");
		if(fn != null) {
			((IFn)fn).invoke(this);
		} else {
			super.updateHeaders();
		}
	}

	/**
	 * The result is cast to String. Because string concatenation calls toString implicitly, a
	 * mapped function that returns another type breaks such expressions too.
	 */
	public String toString() {
		Object fn = RT.get(this.__clojureFnMap, "toString");
		return fn != null?(String)((IFn)fn).invoke(this):super.toString();
	}

	/**
	 * Shares "setFrom" with the no-argument setFrom, so the function gets (this address) here. It
	 * is wrapped like saveChanges because this override declares no checked exception.
	 */
	public void setFrom(Address address) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "setFrom");
			if(fn != null) {
				((IFn)fn).invoke(this, address);
				return;
			}

			super.setFrom(address);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The function's result is returned uncast, so any object, including nil, is handed to the
	 * caller as the content.
	 */
	public Object getContent() throws IOException, MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContent");
		return fn != null?((IFn)fn).invoke(this):super.getContent();
	}

	/**
	 * Same Boolean requirement as equals and isSet.
	 */
	public boolean match(SearchTerm term) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "match");
		return fn != null?((Boolean)((IFn)fn).invoke(this, term)).booleanValue():super.match(term);
	}

	public String getContentType() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContentType");
		return fn != null?(String)((IFn)fn).invoke(this):super.getContentType();
	}

	public void setDataHandler(DataHandler handler) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "setDataHandler");
		if(fn != null) {
			((IFn)fn).invoke(this, handler);
		} else {
			super.setDataHandler(handler);
		}
	}

	public String getFileName() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getFileName");
		return fn != null?(String)((IFn)fn).invoke(this):super.getFileName();
	}

	/**
	 * Shares "setSubject" with the one-argument form, so the function receives (this subject
	 * charset) here. It is wrapped like saveChanges because this override declares no checked
	 * exception.
	 */
	public void setSubject(String subject, String charset) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "setSubject");
			if(fn != null) {
				((IFn)fn).invoke(this, subject, charset);
				return;
			}

			super.setSubject(subject, charset);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public String getDisposition() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getDisposition");
		return fn != null?(String)((IFn)fn).invoke(this):super.getDisposition();
	}

	public void addRecipients(Message.RecipientType type, String addresses) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "addRecipients");
		if(fn != null) {
			((IFn)fn).invoke(this, type, addresses);
		} else {
			super.addRecipients(type, addresses);
		}
	}

	public void addRecipient(Message.RecipientType type, Address address) throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "addRecipient");
		if(fn != null) {
			((IFn)fn).invoke(this, type, address);
		} else {
			super.addRecipient(type, address);
		}
	}

	/**
	 * Narrowed with intValue like getSize, so an out-of-range Long wraps rather than failing.
	 */
	public int getMessageNumber() {
		Object fn = RT.get(this.__clojureFnMap, "getMessageNumber");
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.getMessageNumber();
	}

	public String getContentMD5() throws MessagingException {
		Object fn = RT.get(this.__clojureFnMap, "getContentMD5");
		return fn != null?(String)((IFn)fn).invoke(this):super.getContentMD5();
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to the type variable is erased at run time, so the original object is thrown as
		// it is. At each call site T is inferred as RuntimeException, which is why callers need
		// neither declare nor catch checked exceptions.
		throw (T)thrown;
	}

	/**
	 * Volatile, so a map installed by one thread is seen by later calls on other threads. Each
	 * override reads the field once per call, so a single call always works from one map even if
	 * it is replaced meanwhile.
	 */
	private volatile IPersistentMap __clojureFnMap;

}
