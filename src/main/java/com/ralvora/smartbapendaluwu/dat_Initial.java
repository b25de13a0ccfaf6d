/*
 * Gson target for version info. Absent keys leave versi_terbaru at 0 and versi_mandatory false.
 */
package com.ralvora.smartbapendaluwu;

import com.google.gson.annotations.SerializedName;

public class dat_Initial {

    @SerializedName("versi_terbaru")
    public int versi_terbaru;
    @SerializedName("versi_mandatory")
    public boolean versi_mandatory;
}
