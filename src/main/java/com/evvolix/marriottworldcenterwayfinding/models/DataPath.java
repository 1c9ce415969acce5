/*
 * Simple XML binding for a route response rooted at anyType, holding direction text, a nodes
 * string, a floor number, an elevator flag and path node lists. strict=false lets the reader skip
 * elements not listed here instead of failing.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "anyType", strict = false)
public class DataPath {

    /**
     * Every element is optional, so an absent FloorNumber reads as 0 and an absent
     * isSingleElevatorPathUsed reads as false.
     */
    @Element(name = "Text", required=false)
    private String direction;
    @Element(name = "Nodes", required=false)
    private String nodes;
    @Element(name = "FloorNumber", required = false)
    private int floorNumber;
    @Attribute(required = false)
    @Namespace(reference ="xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
    private String type;
    @Element(name = "isSingleElevatorPathUsed", required=false)
    private boolean isSingleElevatorPathUsed;

    /**
     * Path nodes can arrive in two ways: string elements placed directly under the root fill
     * pathNodes, while a PathNodes wrapper element fills arr through ArrayOfStringXML.
     */
    @ElementList(inline = true, name = "string", required = false)
    private ArrayList<String> pathNodes;

    @Element(name = "PathNodes", required = false)
    private ArrayOfStringXML arr;

    public ArrayList<String> getPathNodes() {
        return pathNodes;
    }

    public String getDirection() {
        return direction;
    }

    public String getNodes() {
        return nodes;
    }

    public boolean isSingleElevatorPathUsed() {
        return isSingleElevatorPathUsed;
    }

    public String getType() {
        return type;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public ArrayOfStringXML getArr() {
        return arr;
    }
}
