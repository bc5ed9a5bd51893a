package com.ixlelia.nb.vo;

import java.util.List;

/**
 * One page of a paged list.
 */
public class ResultList<T> {

    private List<T> list;

    /**
     * Null, not an empty list, when the data has no list.
     */
    public List<T> getList() {
        return list;
    }
}
