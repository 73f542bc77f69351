// Play-services stand-in: an OAuth scope.
package com.google.android.gms.common.api;

/**
 * A record here, so its accessor is scopeUri(), not the library's getScopeUri().
 */
public record Scope(String scopeUri) {
}
