// Stand-in for a Play services client connection, completed when the service is done with it.
package client;

import com.google.android.gms.common.internal.e_2;

public class ClientConnector implements e_2 {
    public e_2 client = this;
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
