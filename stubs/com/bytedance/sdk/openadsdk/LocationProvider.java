// Stand-in for the Pangle SDK's location source that a custom controller can hand over.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
