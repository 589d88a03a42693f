/*
 * A category seen only through its full path name.
 */
package com.calnobex.linkexchange.data.api;

public interface ICategory {
    String getFullName();
}
