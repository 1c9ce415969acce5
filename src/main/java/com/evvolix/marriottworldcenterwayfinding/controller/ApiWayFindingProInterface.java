package com.evvolix.marriottworldcenterwayfinding.controller;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Wayfinding service: the path comes as XML, the destinations as JSON and the map image list as
 * text with a JSON array inside.
 */
public interface ApiWayFindingProInterface {

    /**
     * Each end is a floor number and an "x,y" string; the last argument asks for a route without
     * escalators.
     */
    @GET("get_path")
    Call<ResponseGetPath> get_path(@Query("token") String token,
                                   @Query("buildingid") int buildingId,
                                   @Query("startfloor") int startFloor,
                                   @Query("startxy") String startXY,
                                   @Query("endfloor") int endFloor,
                                   @Query("endxy") String endXY,
                                   @Query("accessible") boolean accessible);

    @GET("get_destinations")
    Call<ResponseGetDestinations> get_destinations(@Query("token") String token, @Query("buildingid") int buildingId);

    @GET("get_map_image_urls")
    Call<ResponseBody> get_map_image_urls(@Query("token") String token);
}
