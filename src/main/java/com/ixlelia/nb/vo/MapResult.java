/*
 * Generic wrapper whose single map field holds a payload of type T. getMap returns null if nothing
 * was set.
 */
package com.ixlelia.nb.vo;

public class MapResult<T> {

    private T map;

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }

}
