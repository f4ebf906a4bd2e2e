/*
 * Binder interface whose Stub.asInterface turns an IBinder into an OaidService. A null binder
 * gives null; a local object found under the descriptor string that is already an OaidService is
 * returned as is; anything else is wrapped in a Proxy. Proxy keeps the binder in remote and hands
 * it back from asBinder.
 */
package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OaidService
    extends IInterface
{

    public static abstract class Stub extends Binder
        implements OaidService
    {

        public static OaidService asInterface(IBinder binder)
        {
            if(binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
            if(localInterface != null && (localInterface instanceof OaidService))
                return (OaidService)localInterface;
            else
                return new Proxy(binder);
        }

        public static class Proxy
            implements OaidService
        {

            @Override
            public IBinder asBinder() {
				return this.remote;
			}

            public IBinder remote;

            public Proxy(IBinder binder)
            {
                remote = binder;
            }
        }

    }

}
