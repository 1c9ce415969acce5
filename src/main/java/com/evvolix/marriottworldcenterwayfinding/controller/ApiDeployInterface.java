package com.evvolix.marriottworldcenterwayfinding.controller;

/**
 * Deploy service: created at start, no call is made through it.
 */
public interface ApiDeployInterface {
}
