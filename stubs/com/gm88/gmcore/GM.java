// Stand-in for the gmcore module that loads this adapter: its quit dialog.
package com.gm88.gmcore;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.gm88.thirdskeleton.SDKCentral;

public class GM {

    /**
     * Confirming calls SDKCentral.quit() (code 500); cancelling only closes the dialog.
     */
    public static void showQuitDialg() {
        new AlertDialog.Builder(SDKCentral.getActivity())
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SDKCentral.getInstance().quit();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
