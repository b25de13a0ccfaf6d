/*
 * Holds one Retrofit client, built on first use and shared by every screen, for creating
 * API_Interface calls whose replies Gson decodes.
 */
package com.ralvora.smartbapendaluwu;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API_Service {

	public static final String LOKAL_URL = "http://tax-service.example:10777/interkoneksi/";
	public static final String ONLINE_URL = "http://tax-service.example:10777/interkoneksi/";

	private static Retrofit retrofit = null;

	public static Retrofit createClient() {

		if (retrofit == null) {

			// Retrofit requires the base URL to end in a slash so that relative endpoint paths are
			// appended to it.
			retrofit = new Retrofit.Builder().baseUrl(ONLINE_URL).addConverterFactory(GsonConverterFactory.create()).build();
		}

		return retrofit;
	}
}
