/*
 * Mutable named point that also carries route flags and a center name; the constructor sets only
 * x, y and name.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

public class Coords {
    public float x;
    public float y;
    public String name;
    public boolean stepNode;
    public boolean continueNode;
    public String center;

    /**
     * stepNode and continueNode start false and center starts null until a caller assigns them.
     */
    public Coords(float x, float y, String name) {
        this.x = x;
        this.y = y;
        this.name = name;
    }

    /**
     * The text leaves out stepNode, continueNode and center.
     */
    @Override
    public String toString() {
        return "Coords{" +
                "x=" + x +
                ", y=" + y +
                ", name='" + name + '\'' +
                '}';
    }
}
