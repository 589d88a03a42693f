// Stand-in for the maker's link info module: a record that has a link assigned to it.
package com.calnobex.commons.application.modules.linkinfo.data;

public interface AssignedLinkInfoContainer {
    LinkInfo getAssignedLinkInfo();
}
