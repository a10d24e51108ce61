/* Stand-in for the AppBrain SDK: no network, so no ad is ready. */
package com.appbrain;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() { return INSTANCE; }
    public boolean a(Context context) { return false; }
    public void b(Context context) { }
}
