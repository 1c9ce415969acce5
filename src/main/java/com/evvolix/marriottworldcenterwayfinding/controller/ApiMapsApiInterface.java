/*
 * Declares the maps API's JSON calls, made through ApiClient.getMapsApiClient. Each request
 * carries the property id as its propertyid query value.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Maps API (JSON). Every call names the property, e.g. 10.
 */
public interface ApiMapsApiInterface {

    @GET("get_categories")
    Call<ResponseGetCategories> get_categories(@Query("propertyid") int propertyId);

    @GET("get_locations")
    Call<ResponseGetLocations> get_locations(@Query("propertyid") int propertyId);

    @GET("get_beacons")
    Call<ResponseGetBeacons> get_beacons(@Query("propertyid") int propertyId);

    @GET("get_simple_beacon")
    Call<ResponseSimpleBeacon> get_simple_beacon(@Query("propertyid") int propertyId, @Query("identifier") String identifier);

    /**
     * Retrofit URL-encodes slug as a query value, so it may contain spaces or other reserved
     * characters.
     */
    @GET("get_location_member")
    Call<ResponseGetLocationMember> get_location_member(@Query("propertyid") int propertyId, @Query("slug") String slug);
}
