/*
 * Marker interface with no methods; a prospect's status is returned as this type.
 */
package com.calnobex.linkexchange.data.api;

public interface IStatus {
}
