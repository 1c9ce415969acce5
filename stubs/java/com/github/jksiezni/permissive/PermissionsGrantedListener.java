/*
 * Stand-in for the Permissive library (com.github.jksiezni:permissive), own code: that library is
 * not served here.
 */
package com.github.jksiezni.permissive;

/**
 * Hears that every permission of a Permissive.Request is held.
 */
public interface PermissionsGrantedListener {

    void onPermissionsGranted(String[] permissions) throws SecurityException;
}
