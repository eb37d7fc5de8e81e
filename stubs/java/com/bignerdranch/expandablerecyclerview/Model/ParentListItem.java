// Stand-in for expandablerecyclerview (com.bignerdranch.expandablerecyclerview): a top-level row that may hold child rows.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    /** The child rows, or null when there are none. */
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
