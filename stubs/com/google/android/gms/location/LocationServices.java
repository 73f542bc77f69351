// Play-services stand-in: the location service's API and settings.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServices {
    public static final Api<?> API = new Api<>("LocationServices.API", zzaz::new);
    public static final SettingsApi SettingsApi = new SettingsApi();
}
