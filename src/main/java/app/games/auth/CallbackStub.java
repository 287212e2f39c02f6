/*
 * Receives binder transactions for one of two callback interfaces and completes one shared
 * ResultCallback from them. The constructor picks the interface descriptor from type, and zza
 * picks how to read the parcel from callbackType. Each handled code reads parcelables, calls
 * enforceNoDataAvail, and then sets either a result or an exception on callback. Codes that are
 * not handled return false without touching the callback.
 */
package app.games.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.RecallAccess;

import tasks.ResultCallback;

public final class CallbackStub extends BinderStub {
    public final int callbackType;
    public final ResultCallback callback;

    public CallbackStub(ResultCallback resultCallback, int type) {
        // Type 1 selects the connect descriptor. Every other type, including 0, selects the recall
        // descriptor.
        super(type == 1
                ? "com.google.android.gms.games.internal.connect.IGamesConnectCallbacks"
                : "com.google.android.gms.games.internal.recall.IRecallCallbacks");
        this.callbackType = type;
        this.callback = resultCallback;
    }

    @Override
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) {
        // Only 0 takes the recall branch. Any other value, such as 1 or 2, reaches the connect
        // branch under default.
        switch (callbackType) {
            case 0:
                // Recall callbacks: code 2 carries the access data, code 3 a failure status.
                if (code == 2) {
                    RecallData recallData = (RecallData) ParcelUtil.readParcelable(parcel, RecallData.CREATOR);
                    ParcelUtil.enforceNoDataAvail(parcel);
                    callback.setResult(RecallAccess.zza(recallData));
                    return true;
                }
                // On the recall branch, any code other than 2 or 3 returns false, so the
                // transaction stays unhandled.
                if (code != 3) {
                    return false;
                }
                Status status = (Status) ParcelUtil.readParcelable(parcel, Status.CREATOR);
                ParcelUtil.enforceNoDataAvail(parcel);
                // The failure Status is wrapped in g_2 and delivered through setException, not
                // setResult.
                com.google.android.gms.common.api.g_2 apiException = new com.google.android.gms.common.api.g_2(status);
                callback.setException(apiException);
                return true;

            default:
                if (code != 2) {
                    return false;
                }
                Status connectStatus = (Status) ParcelUtil.readParcelable(parcel, Status.CREATOR);
                // The connect reply carries a Status followed by a ConnectResult, and they are
                // read in that order.
                ConnectResult connectResult = (ConnectResult) ParcelUtil.readParcelable(parcel, ConnectResult.CREATOR);
                ParcelUtil.enforceNoDataAvail(parcel);
                // A null ConnectResult counts as failure, so the Status read before it becomes the
                // exception. Otherwise the Status is dropped and only the result is delivered.
                if (connectResult == null) {
                    callback.setException(new com.google.android.gms.common.api.g_2(connectStatus));
                } else {
                    callback.setResult(connectResult);
                }
                return true;
        }
    }
}
