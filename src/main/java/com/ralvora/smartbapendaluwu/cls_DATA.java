/*
 * Static holders for initial, PBB and BPHTB data that any code in the process can read; each is
 * null until assigned.
 */
package com.ralvora.smartbapendaluwu;

import android.view.View;

public class cls_DATA {

    public static dat_Initial   data_initial                = null;
    public static dat_PBB       data_pbb                    = null;
    public static dat_BPHTB     data_bphtb                  = null;

    public static void requestFocus(View view)
    {
        view.requestFocus();
    }
}
