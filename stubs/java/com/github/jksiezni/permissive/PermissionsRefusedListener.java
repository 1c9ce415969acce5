/*
 * Stand-in for the Permissive library (com.github.jksiezni:permissive), own code: that library is
 * not served here.
 */
package com.github.jksiezni.permissive;

/**
 * Hears which permissions of a Permissive.Request the user refused.
 */
public interface PermissionsRefusedListener {

    void onPermissionsRefused(String[] permissions);
}
