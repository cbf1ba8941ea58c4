// Stand-in for the JPush client SDK (cn.jpush.android), a host service (push), written from the
// project's calls: the service JPush keeps its connection in. There is no push connection here, so it
// only runs when started and binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
