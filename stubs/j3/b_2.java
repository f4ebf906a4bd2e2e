// Stand-in for SmartRefreshLayout's obfuscated default-header creator type.
package j3;

import android.content.Context;

public interface b_2 {
    g_2 a(Context context, j_2 layout);
}
