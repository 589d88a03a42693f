// Stand-in for the maker's link validator: a link as the validator sees it.
package com.calnobex.commons.io.searchengine.validator;

public interface ILinkInfo {
    String getName();
}
