// Stand-in for Fabric (io.fabric.sdk.android), the crash reporting service's SDK, which is not
// served here: with() accepts the kits and does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) { }
}
