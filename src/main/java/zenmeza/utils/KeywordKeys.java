package zenmeza.utils;

/**
 * The interface of the protocol clj-campfire.utils/KeywordKeys. A type that implements it answers
 * keyword-keys through its own method.
 */
public interface KeywordKeys {
    Object keyword_keys();
}
