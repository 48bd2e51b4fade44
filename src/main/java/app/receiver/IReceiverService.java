/*
 * Declares a Binder interface with a single call, sendBundle, that hands a Bundle across a process
 * boundary and returns an int. Callers convert an IBinder with Stub.asInterface, which returns the
 * local object when one is registered under the descriptor and otherwise wraps the binder in a
 * Proxy. The Proxy writes the descriptor and the Bundle into a Parcel and sends it as transaction
 * code 1.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IReceiverService {
        /**
         * A null binder yields null, and a local implementation is returned directly, so no Parcel
         * marshalling happens in-process.
         */
        public static IReceiverService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IReceiverService)) ? new Proxy(iBinder) : (IReceiverService) queryLocalInterface;
        }

        public static IReceiverService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IReceiverService {
            public static IReceiverService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // app.receiver.IReceiverService
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The leading 1 or 0 tells the receiving side whether a Bundle follows, so a
                    // null Bundle is distinguishable from an empty one.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // When transact returns false and a default implementation is set, the call is
                    // delegated to it instead.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendBundle(bundle);
                    }
                    // Rethrows any exception the remote side recorded before the int result is
                    // read.
                    obtain2.readException();
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
