/*
 * Holds one constant, which is the type a newly created partner starts with.
 */
package com.calnobex.linkexchange.data.util;

/** How a link is exchanged with a partner. */
public enum LinkType {
    LINK_TYPE_RECIPROCAL
}
