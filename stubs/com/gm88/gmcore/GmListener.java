// Stand-in for the gmcore module that loads this adapter: the game's callback for every result.
package com.gm88.gmcore;

import android.os.Message;

public interface GmListener {
    void onCallBack(Message msg);
}
