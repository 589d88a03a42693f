/*
 * Four data groups; a new project has a settings entry for each one.
 */
package com.calnobex.linkexchange.data.util;

/** The groups of data kept for each prospect. */
public enum ProspectDataGroup {
    PROSPECT_PAGE,
    BACKLINK_PAGE,
    CONTACTS,
    LINK_CHECK
}
