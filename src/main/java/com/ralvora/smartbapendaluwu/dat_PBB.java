/*
 * Gson target for a PBB record. ListDetailPBB holds the per-year rows the detail adapter shows,
 * and it stays null when the key is absent.
 */
package com.ralvora.smartbapendaluwu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class dat_PBB {

    @SerializedName("NamaWP")
    public String NamaWP;
    @SerializedName("NOP")
    public String NOP;
    @SerializedName("AlamatOP")
    public String AlamatOP;
    @SerializedName("ListDetailPBB")
    public List<dat_Detail_PBB> ListDetailPBB;
}
