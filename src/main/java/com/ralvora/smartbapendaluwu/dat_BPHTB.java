/*
 * Gson fills these fields from JSON keys named by SerializedName. If TotalTerutang is absent, it
 * stays 0.0, and an absent string stays null.
 */
package com.ralvora.smartbapendaluwu;

import com.google.gson.annotations.SerializedName;

public class dat_BPHTB {

    @SerializedName("NamaWP")
    public String NamaWP;
    @SerializedName("AlamatOP")
    public String AlamatOP;
    @SerializedName("TotalTerutang")
    public double TotalTerutang;
    @SerializedName("NOP")
    public String NOP;
    @SerializedName("Status")
    public String Status;
}
