/*
 * Checks two parsing rules of the models. The first is that an XML route reply, read through the
 * converter of ApiClient's wayfinding client, becomes DataPath entries typed by their xsi:type.
 * The second is that a DataBeacon built from JSON maps its fk_mapid to a floor number, with some
 * known ids and any unknown id giving 0.
 */
package com.evvolix.marriottworldcenterwayfinding.models;

import com.evvolix.marriottworldcenterwayfinding.controller.ApiClient;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetPath;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

/** The route reply as the wayfinding client reads it, and the beacon's floor. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    @Test
    public void pathReplyReadFromXml() throws Exception {
        // The reply mixes two entry types. A Directions entry keeps its semicolon-separated steps
        // as one Text string. A FloorPathInfo entry has an Extra element that the assertions
        // ignore, and its path nodes are string elements.
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<ArrayOfAnyType xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<anyType xsi:type=\"Directions\"><Text>Exit Lobby and walk;Turn left to Cafe</Text></anyType>"
                + "<anyType xsi:type=\"FloorPathInfo\"><FloorNumber>2</FloorNumber><Extra>x</Extra>"
                + "<PathNodes><string>[60;150;2]</string><string>[300;60;2]</string></PathNodes></anyType>"
                + "</ArrayOfAnyType>";
        // Going through the client's own responseBodyConverter runs the same parsing the app's
        // calls use, with no network round trip.
        ResponseGetPath reply = (ResponseGetPath) ApiClient.getWayFindingProClient()
                .responseBodyConverter(ResponseGetPath.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("text/xml"), xml));
        List<DataPath> paths = reply.getDataPaths();
        assertEquals(2, paths.size());
        assertEquals("Directions", paths.get(0).getType());
        assertEquals("Exit Lobby and walk;Turn left to Cafe", paths.get(0).getDirection());
        assertEquals("FloorPathInfo", paths.get(1).getType());
        assertEquals(2, paths.get(1).getFloorNumber());
        // The PathNodes strings come back unparsed and in document order.
        assertEquals(Arrays.asList("[60;150;2]", "[300;60;2]"), paths.get(1).getArr().getList());
    }

    /**
     * Builds a DataBeacon from JSON with only fk_mapid set, so getFloor depends on that id alone.
     */
    private static int floor(String mapId) {
        return new Gson().fromJson("{'fk_mapid':'" + mapId + "'}", DataBeacon.class).getFloor();
    }

    @Test
    public void beaconFloorFromMapId() {
        // known ids; ids sharing floor 1; ids that give 0; an unknown id
        String[] ids = {"100", "103", "102", "84", "36", "89", "106", "35", "124", "107", "101", "34", "123", "108", "999"};
        // Each floors entry is the expected floor for the id at the same index. The id is the
        // assertion message, so a failure names the id.
        int[] floors = {1, 2, 3, -2, -1, 19, 12, 1, 1, 1, 0, 0, 0, 0, 0};
        for (int i = 0; i < ids.length; i++) assertEquals(ids[i], floors[i], floor(ids[i]));
    }
}
