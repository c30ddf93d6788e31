package com.seldania.luban;

/**
 * Decides whether a picture is compressed at all; a rejected one is dropped without a callback.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
