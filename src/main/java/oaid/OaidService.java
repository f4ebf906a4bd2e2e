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

        /**
         * Returns null for a null binder; an in-process object registered under the descriptor is
         * used directly, and anything else is wrapped in a Proxy.
         */
        public static OaidService asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
            if(iinterface != null && (iinterface instanceof OaidService))
                return (OaidService)iinterface;
            else
                return new Proxy(ibinder);
        }

        /**
         * Holds only the remote binder and hands it back from asBinder.
         */
        public static class Proxy
            implements OaidService
        {

            @Override
            public IBinder asBinder() {
				return this.remote;
			}

            public IBinder remote;

            public Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

    }

}
