// Stand-in for the Huawei verifier hook's obfuscated class b_2: the hook only matters on Huawei's runtime, so a(context) does nothing.
package com.llew.huawei.verifier;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }
}
