/*
 * One tax-year row of PBB detail filled by Gson. The adapter shows all three string values exactly
 * as received.
 */
package com.ralvora.smartbapendaluwu;

import com.google.gson.annotations.SerializedName;

public class dat_Detail_PBB {

    @SerializedName("TahunPajak")
    public String TahunPajak;
    @SerializedName("JumlahPBB")
    public String JumlahPBB;
    @SerializedName("StatusPembayaran")
    public String StatusPembayaran;
}
