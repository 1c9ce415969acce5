/*
 * Simple XML binding that gathers repeated string elements into one list; DataPath uses it for its
 * PathNodes element.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ArrayOfStringXML {

    /**
     * inline=true means each string entry sits directly inside this root element, with no extra
     * wrapping list element.
     */
    @ElementList(entry="string", inline=true)
    private ArrayList<String> list;

    public ArrayList<String> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "ArrayOfStringXML{" +
                "list=" + list +
                '}';
    }
}
