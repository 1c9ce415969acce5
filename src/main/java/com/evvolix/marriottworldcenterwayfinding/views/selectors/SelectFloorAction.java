/*
 * Callback that receives the floor number picked by the user.
 */
package com.evvolix.marriottworldcenterwayfinding.views.selectors;

public interface SelectFloorAction {

    void onSelectedFloor(int floorNumber);

}
