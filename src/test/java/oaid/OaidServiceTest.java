/*
 * Checks the three ways OaidService.Stub.asInterface answers: null for null, the same object for a
 * binder that holds a local interface under the service descriptor, and a Proxy over any other
 * binder.
 */
package oaid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OaidServiceTest {
    @Test
    public void asInterfaceTellsNullLocalAndRemote() {
        assertNull(OaidService.Stub.asInterface(null));

        OaidService.Stub local = new OaidService.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        // asInterface must find local under this exact descriptor string, or it would wrap it in a
        // Proxy instead.
        local.attachInterface(local, "com.hihonor.cloudservice.oaid.IOAIDService");
        assertSame(local, OaidService.Stub.asInterface(local));

        Binder remote = new Binder();
        OaidService proxy = OaidService.Stub.asInterface(remote);
        assertTrue(proxy instanceof OaidService.Stub.Proxy);
        assertSame(remote, proxy.asBinder());
    }
}
