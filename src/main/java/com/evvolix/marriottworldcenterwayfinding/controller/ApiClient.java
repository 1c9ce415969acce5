/*
 * Keeps one lazily built Retrofit per backend in static fields, so every caller of a getter shares
 * that instance and its converters. The deploy client has no converter factory, and the maps
 * client reads JSON with Gson. The wayfinding client picks SimpleXML or Gson for each reply from
 * the reply's type.
 */
package com.evvolix.marriottworldcenterwayfinding.controller;

import org.simpleframework.xml.Root;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds each service's Retrofit once and hands the same instance to every caller.
 */
public class ApiClient {

    // Base URLs
    private static final String DEPLOY_BASE_URL = "http://deploy.example/";
    private static final String MAPS_API_BASE_URL = "http://maps-api.example/api/";
    private static final String WAY_FINDING_PRO_BASE_URL = "http://wayfinding.example/api/";

    /**
     * Each field is null until its getter first runs; after that the getter returns the stored
     * client unchanged.
     */
    private static Retrofit deployClient = null;
    private static Retrofit mapsApiClient = null;
    private static Retrofit wayFindingProClient = null;

    /**
     * With no converter factory, calls on this client can only return Retrofit's built-in body
     * types, such as ResponseBody or Void.
     */
    public static Retrofit getDeployClient() {
        if (deployClient == null) {
            deployClient = new Retrofit.Builder()
                    .baseUrl(DEPLOY_BASE_URL)
                    .build();
        }
        return deployClient;
    }

    public static Retrofit getMapsApiClient() {
        if (mapsApiClient == null) {
            mapsApiClient = new Retrofit.Builder()
                    .baseUrl(MAPS_API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mapsApiClient;
    }

    /**
     * The wayfinding service answers in XML and in JSON: classes annotated with SimpleXML's @Root
     * are read as XML, all others as JSON.
     */
    public static Retrofit getWayFindingProClient() {
        if (wayFindingProClient == null) {
            wayFindingProClient = new Retrofit.Builder()
                    .baseUrl(WAY_FINDING_PRO_BASE_URL)
                    .addConverterFactory(new Converter.Factory() {
                        // Both delegates are built once per client, not per request.
                        private final Converter.Factory xml = SimpleXmlConverterFactory.create();
                        private final Converter.Factory json = GsonConverterFactory.create();

                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                            // Parameterized types such as List<X> are not Class objects, so they
                            // always go to Gson, even if X carries @Root.
                            boolean isXml = type instanceof Class && ((Class<?>) type).isAnnotationPresent(Root.class);
                            // Gson accepts any type, so the routing has to happen before
                            // delegating. For example, ResponseGetPath carries @Root and goes to
                            // SimpleXML, while ResponseGetDestinations has none and goes to Gson.
                            // ResponseBody replies are served by Retrofit's built-in converter,
                            // which is consulted ahead of this factory.
                            return (isXml ? xml : json).responseBodyConverter(type, annotations, retrofit);
                        }
                    })
                    .build();
        }
        return wayFindingProClient;
    }
}
