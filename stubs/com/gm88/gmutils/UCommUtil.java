// Stand-in for the gmutils module that loads this adapter: resource look-ups by name.
package com.gm88.gmutils;

import android.content.Context;
import android.content.res.Configuration;

public class UCommUtil {

    /**
     * The id of the resource of that name and type in the context's package, 0 when there is none.
     */
    public static int readResources(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static boolean getIsLandScape(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
