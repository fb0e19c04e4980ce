/*
 * Full-screen, title-less dialog that shows a splash image and closes itself after three seconds.
 * The constructor looks up its style by name. initView picks the layout, the image view id and a
 * landscape or portrait drawable by name through UCommUtil, based on the current orientation.
 * start shows the dialog and schedules the dismissal on a Timer.
 */
package com.gm88.thirdskeleton;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gm88.gmutils.UCommUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SDKSplashDialog extends Dialog {

    private Context mContext;
    private Timer mTimer;


    public SDKSplashDialog(Context context) {
        super(context, UCommUtil.readResources(context, "sdk_dialog", "style"));
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested here, before initView calls setContentView, because Android only accepts
        // window features that are requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    private void initView(){
        setContentView(UCommUtil.readResources(mContext,"sdk_splash","layout"));
        ImageView img = findViewById(UCommUtil.readResources(mContext,"sdk_imageView","id"));
        // Orientation is checked once, when the dialog is created; a later rotation does not swap
        // the image.
        if (UCommUtil.getIsLandScape(mContext)) {
            img.setImageResource(UCommUtil.readResources(mContext,"splash_landscape","drawable"));
        } else {
            img.setImageResource(UCommUtil.readResources(mContext,"splash_portrait","drawable"));
        }
    }


    /**
     * dismiss() runs on the Timer thread 3000 ms after show(); the Timer is then cancelled, so
     * its thread ends.
     */
    public void start() {
       show();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
                mTimer.cancel();
            }
        }, 3000);
    }


}
