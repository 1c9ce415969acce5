package com.evvolix.marriottworldcenterwayfinding.controller;

import com.evvolix.marriottworldcenterwayfinding.models.DataPath;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The path reply: an ArrayOfAnyType whose anyType entries are told apart by their xsi:type,
 * e.g. Directions or FloorPathInfo.
 */
@Root(name = "ArrayOfAnyType", strict = false)
public class ResponseGetPath {

    @ElementList(entry = "anyType", inline = true, required = false)
    private ArrayList<DataPath> dataPaths;

    public ArrayList<DataPath> getDataPaths() {
        return dataPaths;
    }
}
