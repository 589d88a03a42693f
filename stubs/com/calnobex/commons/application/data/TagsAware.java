// Stand-in for the maker's application framework: a record that has tags.
package com.calnobex.commons.application.data;

public interface TagsAware {
}
