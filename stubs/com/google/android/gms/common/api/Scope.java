// Stand-in for Google Play services (com.google.android.gms): an OAuth scope.
package com.google.android.gms.common.api;

public record Scope(String scopeUri) {
}
