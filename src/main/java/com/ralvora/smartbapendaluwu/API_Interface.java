/*
 * Declares the server's three form-encoded POST endpoints. Retrofit builds an implementation of
 * this interface, and each method returns a Call that has not been sent yet.
 */
package com.ralvora.smartbapendaluwu;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface API_Interface {

	@FormUrlEncoded
	@POST("index.php?page=initial")
	Call<dat_Initial> ambil_data_initial(@Field("versi_client") int versi_client);

	@FormUrlEncoded
	@POST("index.php?page=informasi&aksi=pbb_terutang")
	Call<dat_PBB> cek_pbb(@Field("NOP") String NOP);

	@FormUrlEncoded
	@POST("index.php?page=informasi&aksi=bphtb_terutang")
	Call<dat_BPHTB> cek_bphtb(@Field("NOP") String NOP);
}
